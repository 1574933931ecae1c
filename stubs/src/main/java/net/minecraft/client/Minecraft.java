// Stand-in for Minecraft's client: holds the open screen. No window, rendering or sound.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    @Nullable
    public Screen f_91080_;

    public static Minecraft m_91087_() { return instance; }

    public void m_91152_(@Nullable Screen screen) { f_91080_ = screen; }
}
