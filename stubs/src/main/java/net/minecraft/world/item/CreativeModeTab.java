// Stand-in for Minecraft's CreativeModeTab: only its key is used, so it holds nothing.
package net.minecraft.world.item;

public class CreativeModeTab {
}
