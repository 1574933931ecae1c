/*
 * Holds one input slot and, on the server, hands its contents out one item at a time to randomly
 * chosen neighbours that expose an item handler on the touching face. Extraction through the
 * handler always yields nothing, so capability callers can only insert. The tick lowers the slot
 * by shrinking the stack directly. The slot is saved and loaded under "inventory", and the entity
 * is passed to SeparationBoxMenu for its GUI.
 */
package com.lemon.separation_box.block.entity;

import com.lemon.separation_box.init.ModBlockEntities;
import com.lemon.separation_box.inventory.SeparationBoxMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SeparationBoxBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * One slot. The extractItem override returns an empty stack for every slot, amount and
     * simulate flag.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
            return ItemStack.f_41583_;
        }

        @Override
        protected void onContentsChanged(int slot) {
            SeparationBoxBlockEntity.this.m_6596_();
        }
    };

    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> inventory);

    public SeparationBoxBlockEntity(BlockPos pPos, BlockState pState) {
        super(ModBlockEntities.SEPARATION_BOX_BE.get(), pPos, pState);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.separation_box");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        return new SeparationBoxMenu(pContainerId, pPlayerInventory, this);
    }

    // 将槽内物品逐个随机分发到相邻的物品容器
    public static void tick(Level level, BlockPos pos, BlockState state, SeparationBoxBlockEntity be) {
        // Runs only on the server side.
        if (level.f_46443_) return;

        ItemStack stackInSlot = be.inventory.getStackInSlot(0);
        if (stackInSlot.m_41619_()) return;

        // Gathers each direction whose neighbour offers an item handler on the face touching this
        // block. Any such block qualifies, including ports and other separation boxes.
        List<Direction> validOutputs = new ArrayList<>();
        for (Direction dir : Direction.values()) {
            BlockEntity targetBe = level.m_7702_(pos.m_121945_(dir));
            if (targetBe != null) {
                if (targetBe.getCapability(ForgeCapabilities.ITEM_HANDLER, dir.m_122424_()).isPresent()) {
                    validOutputs.add(dir);
                }
            }
        }

        int n = validOutputs.size();
        if (n == 0) return;

        // The count is taken once, so the loop makes exactly that many attempts. A failed attempt
        // is not retried, and its item waits for a later tick. Example: 3 items, 2 outputs, one of
        // them full; each attempt has an even chance of hitting the full one.
        int amountToTransfer = stackInSlot.m_41613_();

        for (int i = 0; i < amountToTransfer; i++) {
            // Each item gets its own random pick from the gathered directions, so the same side
            // can be picked repeatedly.
            Direction chosenDir = validOutputs.get(level.f_46441_.m_188503_(n));
            BlockEntity target = level.m_7702_(pos.m_121945_(chosenDir));

            if (target != null) {
                target.getCapability(ForgeCapabilities.ITEM_HANDLER, chosenDir.m_122424_()).ifPresent(outputHandler -> {
                    // Reads the live slot again on each pass, because earlier passes shrank it,
                    // and copies it down to a single item for the insert.
                    ItemStack singleItem = be.inventory.getStackInSlot(0).m_41777_();
                    singleItem.m_41764_(1);

                    ItemStack remainder = ItemHandlerHelper.insertItemStacked(outputHandler, singleItem, false);

                    if (remainder.m_41619_()) {
                        // Changing the returned stack in place does not run onContentsChanged, so
                        // the entity is marked changed explicitly.
                        be.inventory.getStackInSlot(0).m_41774_(1);
                        be.m_6596_();
                    }
                });
            }
        }
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return handler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        handler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        pTag.m_128365_("inventory", inventory.serializeNBT());
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        inventory.deserializeNBT(pTag.m_128469_("inventory"));
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }
}
