/*
 * Registers the mod's items in a deferred item registry: a plain BlockItem for each block in
 * ModBlocks, under the same path as its block, and a separate config stick built from
 * ConfigStickItem.
 */
package com.lemon.separation_box.init;

import com.lemon.separation_box.item.ConfigStickItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "separation_box");

    /**
     * The block is fetched inside the supplier, so it is looked up during item registration, after
     * ModBlocks has registered it.
     */
    public static final RegistryObject<Item> SEPARATION_BOX_ITEM = ITEMS.register("separation_box",
            () -> new BlockItem(ModBlocks.SEPARATION_BOX.get(), new Item.Properties()));

    public static final RegistryObject<Item> INPUT_PORT_ITEM = ITEMS.register("input_port",
            () -> new BlockItem(ModBlocks.INPUT_PORT.get(), new Item.Properties()));

    public static final RegistryObject<Item> OUTPUT_PORT_ITEM = ITEMS.register("output_port",
            () -> new BlockItem(ModBlocks.OUTPUT_PORT.get(), new Item.Properties()));

    public static final RegistryObject<Item> RELAY_PORT_ITEM = ITEMS.register("relay_port",
            () -> new BlockItem(ModBlocks.RELAY_PORT.get(), new Item.Properties()));

    /**
     * The stick places nothing; its behaviour lives in ConfigStickItem's use handler.
     */
    public static final RegistryObject<Item> CONFIG_STICK = ITEMS.register("config_stick",
            () -> new ConfigStickItem(new Item.Properties().m_41487_(1)));

}
