// Stand-in for Minecraft's NBT Tag: what a CompoundTag holds.
package net.minecraft.nbt;

public interface Tag {
}
