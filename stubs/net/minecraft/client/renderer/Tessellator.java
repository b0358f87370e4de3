/* Stand-in (Minecraft 1.12.2): draws what the buffer holds; the renderer being a stand-in, it keeps each
 * draw call's vertices in drawn, and whether the depth test was on in depthTested (the host clears both
 * every frame). */
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder field_178183_a = new BufferBuilder();
    public final List<List<double[]>> drawn = new ArrayList<>();
    public final List<Boolean> depthTested = new ArrayList<>();

    public static Tessellator func_178181_a() { return INSTANCE; }

    public BufferBuilder func_178180_c() { return field_178183_a; }

    public void func_78381_a() {
        drawn.add(field_178183_a.func_178977_d());
        depthTested.add(GL11.glIsEnabled(GL11.GL_DEPTH_TEST));
    }
}
