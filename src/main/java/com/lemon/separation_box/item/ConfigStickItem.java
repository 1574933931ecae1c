/*
 * Cycles a port block through its three kinds when a sneaking player uses the config stick on it,
 * and carries the port's stored items across. The use handler reads the block, picks the next
 * kind, saves the old block entity's inventory as NBT, and replaces the block. It then loads that
 * NBT into the new block entity and tells the player what changed.
 */
package com.lemon.separation_box.item;

import com.lemon.separation_box.block.entity.InputPortBlockEntity;
import com.lemon.separation_box.block.entity.OutputPortBlockEntity;
import com.lemon.separation_box.block.entity.RelayPortBlockEntity;
import com.lemon.separation_box.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ConfigStickItem extends Item {
    public ConfigStickItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // With f_46443_ set, the stick reports success but changes nothing, so the swap and the
        // message happen only on the other side.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        Player player = context.m_43723_();
        // Without a player there is no one to message, so the use is passed on.
        if (player == null) return InteractionResult.PASS;
        
        BlockPos pos = context.m_8083_();
        BlockState currentState = level.m_8055_(pos);

        // Only process shift-right-clicking
        if (player.m_6144_()) {
            BlockState newState = null;
            String message = "";

            // The cycle runs Input to Relay to Output and back, so three uses on an input port
            // turn it back into an input port. Any other block leaves newState null and falls
            // through to PASS.
            if (currentState.m_60713_(ModBlocks.INPUT_PORT.get())) {
                newState = ModBlocks.RELAY_PORT.get().m_49966_();
                message = "§bInput Port §f-> §aRelay Port";
            } else if (currentState.m_60713_(ModBlocks.RELAY_PORT.get())) {
                newState = ModBlocks.OUTPUT_PORT.get().m_49966_();
                message = "§aRelay Port §f-> §cOutput Port";
            } else if (currentState.m_60713_(ModBlocks.OUTPUT_PORT.get())) {
                newState = ModBlocks.INPUT_PORT.get().m_49966_();
                message = "§cOutput Port §f-> §bInput Port";
            }

            if (newState != null) {
                // Save old inventory to transfer it to the new block entity
                CompoundTag inventoryTag = null;
                BlockEntity oldBe = level.m_7702_(pos);
                // The tag stays null when the old block entity is none of the three port types,
                // and then no transfer is attempted.
                if (oldBe instanceof InputPortBlockEntity inputBe) {
                    inventoryTag = inputBe.getInventory().serializeNBT();
                } else if (oldBe instanceof RelayPortBlockEntity relayBe) {
                    inventoryTag = relayBe.getInventory().serializeNBT();
                } else if (oldBe instanceof OutputPortBlockEntity outputBe) {
                    inventoryTag = outputBe.getInventory().serializeNBT();
                }

                // Removed first, so that the old port block's m_6810_ spills nothing that moves on.
                level.m_46747_(pos);
                level.m_7731_(pos, newState, 3);

                // Transfer inventory to new entity
                if (inventoryTag != null) {
                    // The block entity is looked up only after the new state is set, so it is the
                    // new port's entity, and its inventory is overwritten from the old entity's
                    // tag.
                    BlockEntity newBe = level.m_7702_(pos);
                    if (newBe instanceof InputPortBlockEntity newInputBe) {
                        newInputBe.getInventory().deserializeNBT(inventoryTag);
                    } else if (newBe instanceof RelayPortBlockEntity newRelayBe) {
                        newRelayBe.getInventory().deserializeNBT(inventoryTag);
                    } else if (newBe instanceof OutputPortBlockEntity newOutputBe) {
                        newOutputBe.getInventory().deserializeNBT(inventoryTag);
                    }
                }

                player.m_213846_(Component.m_237113_(message));
                return InteractionResult.SUCCESS;
            }
        }

        // Reached when the player is not sneaking or the block is not a port.
        return InteractionResult.PASS;
    }
}
