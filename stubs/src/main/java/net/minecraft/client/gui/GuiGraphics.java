// Stand-in for Minecraft's GuiGraphics: records each texture drawn, and whether the loaded mods' assets have it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int width, int height, boolean found) {
    }

    public final List<Blit> blits = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        boolean found = texture.m_135827_().equals("minecraft")
                || GuiGraphics.class.getResource("/assets/" + texture.m_135827_() + "/" + texture.m_135815_()) != null;
        blits.add(new Blit(texture, x, y, width, height, found));
    }
}
