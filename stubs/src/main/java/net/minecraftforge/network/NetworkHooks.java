// Stand-in for Forge's NetworkHooks: opens the server's menu, then does the client's part of the packet.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int containerCounter;

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        // Forge uses the player's counter, wrapping after 100; this one never wraps.
        int windowId = ++containerCounter;
        AbstractContainerMenu menu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
        // Forge first closes any open menu and afterwards posts an open event.
        player.f_36096_ = menu;
        openClientScreen(menu.m_6772_(), windowId, player.m_150109_(), containerSupplier.m_5446_(), new FriendlyByteBuf().m_130064_(pos));
    }

    private static <T extends AbstractContainerMenu> void openClientScreen(MenuType<T> type, int windowId, Inventory inventory,
                                                                          Component title, FriendlyByteBuf data) {
        Minecraft minecraft = Minecraft.m_91087_();
        MenuScreens.getScreenFactory(type, minecraft, windowId, title)
                .ifPresent(factory -> minecraft.m_91152_(factory.m_96214_(type.create(windowId, inventory, data), inventory, title)));
    }
}
