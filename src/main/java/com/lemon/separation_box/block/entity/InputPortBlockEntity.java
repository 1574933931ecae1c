/*
 * Handles the receiving end of the port network. Each tick, while enabled, the entity takes one
 * item from each neighbouring relay or output port into its nine slots. It then pushes its stacks
 * into neighbouring item handlers that are not ports. The same ItemStackHandler backs the
 * capability on every side, the PortMenu, the NBT data and the block's drop loop. The isEnabled
 * flag is saved with the inventory, and a missing flag loads as true.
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

//输入传送门
public class InputPortBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Each content change calls m_6596_, the same call toggleEnabled makes, so both slot edits and
     * the flag are marked for saving.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(9) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    /**
     * One LazyOptional wraps the inventory and is returned for every side, including a null side.
     */
    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> inventory);
    /**
     * While this is false, tick returns at once and neither pulls nor pushes.
     */
    private boolean isEnabled = true;

    public InputPortBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.INPUT_PORT_BE.get(), pos, state);
    }

    public void toggleEnabled() {
        isEnabled = !isEnabled;
        m_6596_();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.input_port");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        return new PortMenu(containerId, playerInventory, this);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, InputPortBlockEntity blockEntity) {
        // The enabled check comes before any neighbour lookup, so a disabled port does no
        // capability queries.
        if (!blockEntity.isEnabled) return;

        //从相邻的中继/输出端口各拉取一个物品
        for (Direction dir : Direction.values()) {
            // Neighbours are visited in Direction.values() order, one position per direction from
            // pos.m_121945_.
            BlockEntity neighbor = level.m_7702_(pos.m_121945_(dir));
            // Only RelayPortBlockEntity and OutputPortBlockEntity are pulled from. Other input
            // ports and plain containers are not, so items enter only from the port network.
            if (neighbor instanceof RelayPortBlockEntity || neighbor instanceof OutputPortBlockEntity) {
                // The capability is asked for with dir.m_122424_() as the side, but the port
                // entities shown here return the same handler for any side.
                neighbor.getCapability(ForgeCapabilities.ITEM_HANDLER, dir.m_122424_()).ifPresent(itemHandler -> {
                    for (int i = 0; i < itemHandler.getSlots(); i++) {
                        // The extraction is simulated first, so the neighbour loses nothing until
                        // the insert below has accepted the item.
                        ItemStack simulated = itemHandler.extractItem(i, 1, true);
                        if (!simulated.m_41619_()) {
                            // The insert is real and is made before the real extraction.
                            // ItemHandlerHelper.insertItemStacked may merge the item into an
                            // existing matching stack.
                            ItemStack remainder = ItemHandlerHelper.insertItemStacked(blockEntity.inventory, simulated, false);
                            if (remainder.m_41619_()) {
                                // The item is taken from the neighbour only after it was fully
                                // accepted. If the inventory was full, the loop moves on to the
                                // neighbour's next slot.
                                itemHandler.extractItem(i, 1, false);
                                // The break limits the pull to one item per neighbour per tick:
                                // with three port neighbours, at most three items arrive.
                                break;
                            }
                        }
                    }
                });
            }
        }

        //把库存推送到相邻的非端口容器
        for (int i = 0; i < blockEntity.inventory.getSlots(); i++) {
            ItemStack stack = blockEntity.inventory.getStackInSlot(i);
            if (stack.m_41619_()) continue;

            for (Direction dir : Direction.values()) {
                BlockEntity neighbor = level.m_7702_(pos.m_121945_(dir));
                // Port entities are excluded, so pushing never sends items back into the port
                // network. Any other non-null block entity that offers ITEM_HANDLER on that side
                // receives items.
                if (neighbor != null && !(neighbor instanceof InputPortBlockEntity) && !(neighbor instanceof RelayPortBlockEntity) && !(neighbor instanceof OutputPortBlockEntity)) {
                    // The lambda needs an effectively final copy of the loop index.
                    int finalI = i;
                    neighbor.getCapability(ForgeCapabilities.ITEM_HANDLER, dir.m_122424_()).ifPresent(itemHandler -> {
                        // The slot is read again inside each direction, because an earlier
                        // direction may already have drained it this tick.
                        ItemStack current = blockEntity.inventory.getStackInSlot(finalI);
                        // A copy of the stack is inserted for real, and the leftover comes back.
                        // For example, 10 items into a neighbour with room for 6 leaves 4.
                        ItemStack remaining = ItemHandlerHelper.insertItemStacked(itemHandler, current.m_41777_(), false);
                        // The slot is replaced by whatever the neighbour did not accept. That
                        // leftover is then offered to the following directions in the same loop.
                        blockEntity.inventory.setStackInSlot(finalI, remaining);
                    });
                }
            }
        }
    }

    @Override
    public <T> @NotNull LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Only ITEM_HANDLER is answered here, and the side is ignored. Every other capability goes
        // to super.
        if (cap == ForgeCapabilities.ITEM_HANDLER) return handler.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Super runs first, then the shared handler is invalidated, so holders of the LazyOptional
        // see it become unavailable.
        handler.invalidate();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        inventory.deserializeNBT(tag.m_128469_("inventory"));
        // When the Enabled key is absent, the port loads as enabled, which matches the field's
        // default.
        isEnabled = tag.m_128441_("Enabled") ? tag.m_128471_("Enabled") : true;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // The keys "inventory" and "Enabled" must match those read in m_142466_.
        tag.m_128365_("inventory", inventory.serializeNBT());
        tag.m_128379_("Enabled", isEnabled);
        super.m_183515_(tag);
    }

    /**
     * This returns the live handler, not a copy. InputPortBlock reads every slot from it when the
     * block is replaced.
     */
    public ItemStackHandler getInventory() {
        return inventory;
    }
}
