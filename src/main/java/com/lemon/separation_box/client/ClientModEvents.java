/*
 * During client setup on the mod event bus, registers screen factories that pair
 * SEPARATION_BOX_MENU with SeparationBoxScreen and PORT_MENU with PortScreen. Opening either menu
 * on the client then builds the matching screen.
 */
package com.lemon.separation_box.client;

import com.lemon.separation_box.init.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "separation_box", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the registration on the main thread rather than on the parallel setup
        // thread.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.SEPARATION_BOX_MENU.get(),
                    (menu, inv, title) -> new SeparationBoxScreen(menu, inv, title));
            MenuScreens.m_96206_(ModMenuTypes.PORT_MENU.get(),
                    (menu, inv, title) -> new PortScreen(menu, inv, title));
        });
    }
}
