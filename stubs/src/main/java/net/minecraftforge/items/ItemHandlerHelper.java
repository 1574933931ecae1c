// Stand-in for Forge's ItemHandlerHelper.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    public static boolean canItemStacksStack(ItemStack first, ItemStack second) {
        return !first.m_41619_() && !second.m_41619_() && ItemStack.m_150942_(first, second);
    }

    /** Fills stacks of the same item first, then empty slots; returns what did not fit. */
    public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < inventory.getSlots() && !stack.m_41619_(); i++) {
                ItemStack there = inventory.getStackInSlot(i);
                if (pass == 0 ? canItemStacksStack(there, stack) : there.m_41619_()) stack = inventory.insertItem(i, stack, simulate);
            }
        }
        return stack;
    }
}
