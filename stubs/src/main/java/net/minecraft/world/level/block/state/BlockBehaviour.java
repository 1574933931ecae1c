// Stand-in for Minecraft's BlockBehaviour: what a block does when used and when replaced.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {
    }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** Removes the block entity when the block changes. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_60734_() instanceof EntityBlock && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }

    /** Strength and tool needs matter only to mining and rendering, which the stand-in does not do. */
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60978_(float strength) { return this; }

        public Properties m_60955_() { return this; }

        public Properties m_60999_() { return this; }
    }
}
