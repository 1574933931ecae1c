package com.lemon.separation_box.inventory;

import com.lemon.separation_box.init.ModMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

public class PortMenu extends AbstractContainerMenu {
    private static final int PLAYER_SLOTS = 36;
    private final ContainerLevelAccess access;
    /** The block that stood there when the menu opened: the menu closes once it is gone. */
    private final Block block;

    // 客户端：从 openScreen 写入的方块坐标找到方块实体
    public PortMenu(int containerId, Inventory inv, FriendlyByteBuf data) {
        this(containerId, inv, inv.f_35978_.m_9236_().m_7702_(data.m_130135_()));
    }

    public PortMenu(int containerId, Inventory inv, BlockEntity entity) {
        // The nine slots sit in the 3×3 grid of the dispenser background.
        this(ModMenuTypes.PORT_MENU.get(), containerId, inv, entity, 3, 62, 17);
    }

    /**
     * The block's slots form a side × side grid from (x, y), then come the player's 27 inventory
     * slots and 9 hotbar slots.
     */
    protected PortMenu(MenuType<?> type, int containerId, Inventory inv, BlockEntity entity, int side, int x, int y) {
        super(type, containerId);
        this.access = ContainerLevelAccess.m_39289_(entity.m_58904_(), entity.m_58899_());
        this.block = entity.m_58900_().m_60734_();
        entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handler -> {
            for (int i = 0; i < side * side; i++) {
                this.m_38897_(new SlotItemHandler(handler, i, x + 18 * (i % side), y + 18 * (i / side)));
            }
        });
        for (int i = 0; i < 27; i++) {
            this.m_38897_(new Slot(inv, i + 9, 8 + 18 * (i % 9), 84 + 18 * (i / 9)));
        }
        for (int i = 0; i < 9; i++) {
            this.m_38897_(new Slot(inv, i, 8 + 18 * i, 142));
        }
    }

    // Shift-click: block slots go to the player's, the player's go to the block's.
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack before = stack.m_41777_();
        int blockSlots = this.f_38839_.size() - PLAYER_SLOTS;
        boolean moved = index < blockSlots
                ? this.m_38903_(stack, blockSlots, this.f_38839_.size(), true)
                : this.m_38903_(stack, 0, blockSlots, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return before;
    }

    @Override
    public boolean m_6875_(Player player) {
        return AbstractContainerMenu.m_38889_(access, player, block);
    }
}
