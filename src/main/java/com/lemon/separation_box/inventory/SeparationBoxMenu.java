package com.lemon.separation_box.inventory;

import com.lemon.separation_box.block.entity.SeparationBoxBlockEntity;
import com.lemon.separation_box.init.ModMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The box's one slot at (80, 35) and the player's inventory; shift-click and the validity check
 * are the ports'.
 */
public class SeparationBoxMenu extends PortMenu {
    public SeparationBoxMenu(int containerId, Inventory inv, FriendlyByteBuf data) {
        this(containerId, inv, (SeparationBoxBlockEntity) inv.f_35978_.m_9236_().m_7702_(data.m_130135_()));
    }

    public SeparationBoxMenu(int containerId, Inventory inv, SeparationBoxBlockEntity entity) {
        super(ModMenuTypes.SEPARATION_BOX_MENU.get(), containerId, inv, entity, 1, 80, 35);
    }
}
