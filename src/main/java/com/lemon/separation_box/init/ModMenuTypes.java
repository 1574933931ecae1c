/*
 * Registers the mod's two menu types in a deferred menu registry, one for the separation box and
 * one shared by all the port blocks.
 */
package com.lemon.separation_box.init;

import com.lemon.separation_box.inventory.PortMenu;
import com.lemon.separation_box.inventory.SeparationBoxMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "separation_box");

    /**
     * IForgeMenuType.create yields a factory that also receives the extra buffer sent when the
     * menu is opened, and the menu constructor takes that buffer on the client.
     */
    public static final RegistryObject<MenuType<SeparationBoxMenu>> SEPARATION_BOX_MENU = MENUS.register("separation_box_menu",
            () -> IForgeMenuType.create((windowId, inv, data) -> new SeparationBoxMenu(windowId, inv, data)));

    public static final RegistryObject<MenuType<PortMenu>> PORT_MENU = MENUS.register("port_menu",
            () -> IForgeMenuType.create((windowId, inv, data) -> new PortMenu(windowId, inv, data)));
}
