// Stand-in for Minecraft's GameRenderer: hands out its one position-texture shader.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance positionTexShader = new ShaderInstance();

    public static ShaderInstance m_172817_() { return positionTexShader; }
}
