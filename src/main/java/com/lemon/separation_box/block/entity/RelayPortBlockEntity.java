/*
 * Keeps a nine-slot item buffer that, while enabled, pulls single items each tick from
 * neighbouring input, relay and output port block entities. The static tick reads the flag that
 * toggleEnabled flips. Both the flag toggle and every buffer change mark the entity changed, so
 * the save method writes the buffer under "inventory" and the flag under "Enabled". The same
 * buffer is offered through the item-handler capability on every side and is passed, through this
 * entity, to PortMenu for the GUI.
 */
package com.lemon.separation_box.block.entity;

import com.lemon.separation_box.init.ModBlockEntities;
import com.lemon.separation_box.inventory.PortMenu;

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

public class RelayPortBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Any insert or extract made through this handler, whether by the tick loop, a neighbour or
     * the menu, runs onContentsChanged, so contents changes are saved without extra calls.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(9) {
        @Override
        protected void onContentsChanged(int slot) {
            RelayPortBlockEntity.this.m_6596_(); // setChanged()
        }
    };

    /**
     * Wraps the one inventory instance, so every capability caller shares it. invalidateCaps
     * invalidates it so holders of the optional stop using it once the entity is gone.
     */
    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> inventory);

    /**
     * Starts as true, and load also falls back to true when the tag has no "Enabled" key.
     */
    private boolean isEnabled = true;

    public RelayPortBlockEntity(BlockPos pPos, BlockState pState) {
        super(ModBlockEntities.RELAY_PORT_BE.get(), pPos, pState);
    }

    // --- MenuProvider 方法 ---
    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.relay_port");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        return new PortMenu(id, inv, this);
    }
    // -------------------------

    public void toggleEnabled() {
        this.isEnabled = !this.isEnabled;
        // Marks the entity changed so the flipped flag is written on the next save.
        this.m_6596_();
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    /**
     * For each of the six directions, finds a port block entity and asks for its item handler from
     * the side facing back at this block. Remote slots are scanned in order. One item is extracted
     * as a simulation and then inserted for real here, so at most one item moves per neighbour per
     * tick. Example: with an input port above and an output port to the east, one tick moves at
     * most two items.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, RelayPortBlockEntity be) {
        if (!be.isEnabled) {
            return;
        }

        // 从相邻的端口方块拉取物品，每个方向每 tick 最多一个
        for (Direction dir : Direction.values()) {
            BlockEntity target = level.m_7702_(pos.m_121945_(dir));
            // Only these three port types are pulled from, and other containers are ignored.
            // Relays are included, so a neighbouring relay may pull items back from this one.
            if (target instanceof InputPortBlockEntity || target instanceof RelayPortBlockEntity || target instanceof OutputPortBlockEntity) {
                // The opposite direction is the neighbour's face that touches this block.
                target.getCapability(ForgeCapabilities.ITEM_HANDLER, dir.m_122424_()).ifPresent(remote -> {
                    for (int i = 0; i < remote.getSlots(); i++) {
                        ItemStack extracted = remote.extractItem(i, 1, true);
                        if (!extracted.m_41619_()) {
                            // Only one item is offered, so the remainder is either empty
                            // (inserted) or the whole item (nothing inserted), and no partial
                            // insert needs undoing.
                            ItemStack remainder = ItemHandlerHelper.insertItemStacked(be.inventory, extracted, false);
                            if (remainder.m_41619_()) {
                                // The real extraction follows a successful insert, so a failed
                                // insert leaves the neighbour untouched. The return leaves the
                                // lambda and ends this neighbour's scan.
                                remote.extractItem(i, 1, false);
                                return;
                            }
                        }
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
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        inventory.deserializeNBT(nbt.m_128469_("inventory"));
        // A missing key means enabled, which matches the field default.
        this.isEnabled = nbt.m_128441_("Enabled") ? nbt.m_128471_("Enabled") : true;
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        nbt.m_128365_("inventory", inventory.serializeNBT());
        nbt.m_128379_("Enabled", this.isEnabled);
        super.m_183515_(nbt);
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }
}
