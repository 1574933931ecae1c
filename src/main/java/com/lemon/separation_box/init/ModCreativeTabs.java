/*
 * Adds the mod's items to two vanilla creative tabs while Forge builds tab contents: the
 * separation box and three ports go to one tab, and the config stick goes to another.
 */
package com.lemon.separation_box.init;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation subscribes the static handler to the mod bus, so no manual listener registration
 * is needed.
 */
@Mod.EventBusSubscriber(modid = "separation_box", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCreativeTabs {

    // 在创造模式物品栏添加分离箱模块、接口方块及配置棒
    @SubscribeEvent
    public static void buildContents(BuildCreativeModeTabContentsEvent event) {
        // The order of the four accept calls sets the order the items appear in the tab.
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.m_246326_(ModItems.SEPARATION_BOX_ITEM.get());
            event.m_246326_(ModItems.INPUT_PORT_ITEM.get());
            event.m_246326_(ModItems.OUTPUT_PORT_ITEM.get());
            event.m_246326_(ModItems.RELAY_PORT_ITEM.get());
        }
        
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(ModItems.CONFIG_STICK.get());
        }
    }
}
