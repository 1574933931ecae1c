// Stand-in for Minecraft's BlockItem. The stand-in game places blocks by id, so the block is not kept.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public BlockItem(Block block, Item.Properties properties) { super(properties); }
}
