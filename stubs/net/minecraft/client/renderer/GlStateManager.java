/* Stand-in (Minecraft 1.12.2): GL state that the game sets; the renderer being a stand-in, it keeps the
 * fog (start, end, colour) and the clear colour in its public fields. */
package net.minecraft.client.renderer;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {
    public static float fogStart, fogEnd = 1.0F;
    public static final float[] fogColor = new float[4], clearColor = new float[4];

    public static void func_179102_b(float start) { fogStart = start; }
    public static void func_179153_c(float end) { fogEnd = end; }

    public static void func_187402_b(int pname, FloatBuffer params) {
        if (pname == GL11.GL_FOG_COLOR) params.get(fogColor, 0, 4);
    }

    public static void func_179082_a(float red, float green, float blue, float alpha) {
        clearColor[0] = red;
        clearColor[1] = green;
        clearColor[2] = blue;
        clearColor[3] = alpha;
    }
}
