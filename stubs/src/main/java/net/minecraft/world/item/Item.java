// Stand-in for Minecraft's Item: its stack size, and a use on a block that does nothing unless overridden.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;

    public Item(Item.Properties properties) { this.maxStackSize = properties.maxStackSize; }

    public int m_41459_() { return maxStackSize; }

    @Override
    public Item m_5456_() { return this; }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /**
     * The game's Item prints only the path of its registry name; this prints the whole key through
     * String.valueOf.
     */
    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
