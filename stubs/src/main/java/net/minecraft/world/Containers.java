// Stand-in for Minecraft's Containers: a dropped stack is kept in the level's list of drops.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        if (stack.m_41619_()) return;
        level.drops.add(new Level.Drop(x, y, z, stack.m_41777_()));
        stack.m_41764_(0);
    }
}
