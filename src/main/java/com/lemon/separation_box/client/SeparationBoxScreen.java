/*
 * Client screen for SeparationBoxMenu. It binds the mod's own GUI texture and draws it centred in
 * the window. Render runs m_280273_, then the superclass drawing, then m_280072_, so each later
 * step paints over the earlier ones.
 */
package com.lemon.separation_box.client;

import com.lemon.separation_box.inventory.SeparationBoxMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SeparationBoxScreen extends AbstractContainerScreen<SeparationBoxMenu> {

    /**
     * Loaded from the mod's "separation_box" namespace. The image must exist at this path in the
     * mod's resources, or the background will not draw.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("separation_box", "textures/gui/separation_box_gui.png");

    public SeparationBoxScreen(SeparationBoxMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        // Only delegates, so screen setup is the superclass's own.
        super.m_7856_();
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // Centres the texture by halving the gap between window and panel sizes. Example: a window
        // 240 tall with a panel 166 tall gives y = 37.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // Called before the superclass draws, so whatever it produces stays beneath the screen's
        // content. m_280072_ runs last so its output is on top.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
