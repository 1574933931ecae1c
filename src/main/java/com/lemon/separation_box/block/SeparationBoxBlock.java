/*
 * Connects the separation box block to its SeparationBoxBlockEntity. On use, it opens that entity
 * as a menu through NetworkHooks. Unlike the port blocks, it treats a wrong or missing entity as
 * an error. When replaced by a block of a different m_60734_, it drops the entity's stacks before
 * super. Ticking runs only where level.f_46443_ is false and calls SeparationBoxBlockEntity.tick.
 */
package com.lemon.separation_box.block;

import com.lemon.separation_box.block.entity.SeparationBoxBlockEntity;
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

public class SeparationBoxBlock extends BaseEntityBlock {
    public SeparationBoxBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    //打开ui函数
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
                                    Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {

        //只在服务端执行
        if (!pLevel.f_46443_) {
            //获取be
            BlockEntity entity = pLevel.m_7702_(pPos);
            // This check throws instead of skipping: a use on a separation box without its entity
            // fails with IllegalStateException on that side.
            if (!(entity instanceof SeparationBoxBlockEntity)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            //打开ui
            NetworkHooks.openScreen((ServerPlayer) pPlayer, (SeparationBoxBlockEntity) entity, pPos);
        }
        // This return is reached only when no exception was thrown above, and its value depends
        // only on level.f_46443_.
        return InteractionResult.m_19078_(pLevel.f_46443_);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new SeparationBoxBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState,
                                                                BlockEntityType<T> pBlockEntityType) {
        // Returning null here means SeparationBoxBlockEntity.tick is only set up where
        // level.f_46443_ is false.
        if (pLevel.f_46443_) {
            return null;
        }

        // m_152132_ is given the requested type, the SEPARATION_BOX_BE type and the tick lambda.
        return m_152132_(pBlockEntityType, ModBlockEntities.SEPARATION_BOX_BE.get(),
                (tickLevel, pos, tickState, be) -> SeparationBoxBlockEntity.tick(tickLevel, pos, tickState, be));
    }

    //破坏函数
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // This check compares the two states' m_60734_ values by reference, so states of the same
        // block skip the drop and the super call together.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof SeparationBoxBlockEntity be) {
                for (int i = 0; i < be.getInventory().getSlots(); i++) {
                    // Every slot index from 0 up to getSlots minus one is passed, in order, with
                    // the stack as getStackInSlot returns it.
                    Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), be.getInventory().getStackInSlot(i));
                }
            }
            // Super is called after the drops, inside the same check, so an unchanged m_60734_
            // never reaches it.
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

}
