/*
 * Forge constructs this class once when it loads the mod with id separation_box. The constructor
 * hands the mod event bus to the block, item, block entity and menu type registers, so that their
 * entries are added when the game's registries fill.
 */
package com.lemon.separation_box;

import com.lemon.separation_box.init.ModBlockEntities;
import com.lemon.separation_box.init.ModBlocks;
import com.lemon.separation_box.init.ModItems;
import com.lemon.separation_box.init.ModMenuTypes;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("separation_box")
public class SeparationBox {
    public SeparationBox() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
    }
}
