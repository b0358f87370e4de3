/* Stand-in (Minecraft 1.12.2 with Forge): renders a frame of the world: the fog colour and a plain fog
 * from the view distance, the particles, then RenderWorldLastEvent. */
package net.minecraft.client.renderer;

import java.nio.FloatBuffer;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

public class EntityRenderer {
    private final Minecraft field_78531_r;
    private float field_78530_s;
    private float field_175080_Q, field_175082_R, field_175081_S;

    public EntityRenderer(Minecraft mc) { this.field_78531_r = mc; }

    public void func_78471_a(float partialTicks, long finishTimeNano) {
        field_78530_s = field_78531_r.field_71474_y.field_151451_c * 16;
        func_78466_h(partialTicks);
        func_78468_a(0, partialTicks);
        field_78531_r.field_71452_i.func_78874_a(field_78531_r.func_175606_aa(), partialTicks);
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
    }

    /** A daylight sky colour. */
    private void func_78466_h(float partialTicks) {
        // Fixed here; the game derives it from the sky and the viewer, then posts Forge's
        // FogColors event.
        field_175080_Q = 0.75F;
        field_175082_R = 0.85F;
        field_175081_S = 1.0F;
        GlStateManager.func_179082_a(field_175080_Q, field_175082_R, field_175081_S, 0.0F);
    }

    private void func_78468_a(int startCoords, float partialTicks) {
        GlStateManager.func_187402_b(GL11.GL_FOG_COLOR, FloatBuffer.wrap(new float[]{field_175080_Q, field_175082_R, field_175081_S, 1.0F}));
        // The game also shortens this fog for blindness.
        GlStateManager.func_179102_b(field_78530_s * 0.75F);
        GlStateManager.func_179153_c(field_78530_s);
    }
}
