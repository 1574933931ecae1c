/*
 * Connects the output port block to its OutputPortBlockEntity, following the same pattern as the
 * input port. Using the block opens the entity's screen through NetworkHooks on the side where
 * level.f_46443_ is false. Replacing it with another block drops every stack in the entity's
 * handler. The ticker is built only on that same side and forwards each tick to
 * OutputPortBlockEntity.tick, which pulls items from nearby containers.
 */
package com.lemon.separation_box.block;

import com.lemon.separation_box.block.entity.OutputPortBlockEntity;
import com.lemon.separation_box.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class OutputPortBlock extends BaseEntityBlock {
    public OutputPortBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                    Player player, InteractionHand hand, BlockHitResult hit) {
        // The cast to ServerPlayer below is reached only inside this branch, which is where
        // NetworkHooks.openScreen is meant to run.
        if (!level.f_46443_) {
            BlockEntity be = level.m_7702_(pos);
            // If the entity at pos is absent or of another type, no screen opens and no exception
            // is thrown.
            if (be instanceof OutputPortBlockEntity output) {
                NetworkHooks.openScreen((ServerPlayer) player, output, pos);
            }
        }
        // The same result is returned whether or not a menu was opened.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /**
     * As for the relay port: when the block really changes, every slot is dropped at pos before super.
     */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // If state.m_60713_ accepts the new state's m_60734_, the whole method is skipped,
        // including super, so the stored items survive.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof OutputPortBlockEntity output) {
                // The loop bound comes from getSlots on each pass, so it follows the handler's
                // size rather than a fixed nine.
                for (int i = 0; i < output.getInventory().getSlots(); i++) {
                    Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), output.getInventory().getStackInSlot(i));
                }
            }
            // Super is called only after every slot has been passed to Containers.m_18992_.
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new OutputPortBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                BlockEntityType<T> blockEntityType) {
        // The ticker exists only where level.f_46443_ is false. m_152132_ matches the requested
        // type against OUTPUT_PORT_BE and wraps OutputPortBlockEntity.tick in a lambda.
        return level.f_46443_ ? null :
                m_152132_(blockEntityType, ModBlockEntities.OUTPUT_PORT_BE.get(),
                        (tickLevel, pos, tickState, be) -> OutputPortBlockEntity.tick(tickLevel, pos, tickState, be));
    }
}
