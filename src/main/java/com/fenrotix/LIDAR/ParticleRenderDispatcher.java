package com.fenrotix.LIDAR;

import com.fenrotix.LIDAR.util.ParticleComparator;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.opengl.GL11;

/**
 * Draws the queued custom particles in two batches per frame after world rendering. The
 * depth-tested queue is drawn first with additive blending, then the depth-ignoring queue is
 * sorted and drawn with normal alpha blending. It sets GL state and binds the particle texture
 * first, then restores blend, depth mask and alpha test at the end.
 */
public class ParticleRenderDispatcher {
    /**
     * Incremented by renderQueued for every particle drawn and never reset here, so they grow
     * across frames.
     */
    public static int wispFxCount = 0;
    public static int depthIgnoringWispFxCount = 0;

    public static void dispatch() {
        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buf = tess.func_178180_c();

        // With the depth mask off, particles do not write depth, so they neither hide each other
        // nor occlude later geometry.
        GL11.glDepthMask(false);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        // The alpha test drops only fully transparent fragments. The last line restores the
        // threshold to 0.1.
        GL11.glAlphaFunc(GL11.GL_GEQUAL, 1f / 255f);
        GL11.glDisable(GL11.GL_LIGHTING);
        Minecraft.func_71410_x()
                 .func_110434_K()
                 .func_110577_a(ParticleCustom.particles);

        if (!ParticleCustom.queuedRenders.isEmpty()) {
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            // Each particle emits the four vertices of one quad.
            buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);
            // Polling empties the queue, so each particle is drawn once per queuing; it is queued
            // again by its next vanilla render call.
            while (!ParticleCustom.queuedRenders.isEmpty()) {
                ParticleCustom p = ParticleCustom.queuedRenders.poll();
                p.renderQueued(buf, false);
            }
            tess.func_78381_a();
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_CULL_FACE);
        }

        if (!ParticleCustom.queuedDepthIgnoringRenders.isEmpty()) {
            // The second batch switches to standard alpha blending with depth testing off, so
            // these quads draw over the world.
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA,
                             GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);
            // Blended, so drawn far to near. The comparator keeps the player position it was made
            // with, so each frame sorts with a new one.
            List<ParticleCustom> sorted = new ArrayList<>(ParticleCustom.queuedDepthIgnoringRenders);
            sorted.sort(new ParticleComparator());
            // The static queue is replaced by a new deque in sorted order and then drained.
            ParticleCustom.queuedDepthIgnoringRenders = new ArrayDeque<>(sorted);
            while (!ParticleCustom.queuedDepthIgnoringRenders.isEmpty()) {
                ParticleCustom p =
                        ParticleCustom.queuedDepthIgnoringRenders.poll();
                p.renderQueued(buf, false);
            }
            tess.func_78381_a();
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_CULL_FACE);
        }

        // Restores the depth mask, disables blending and resets the blend function for the
        // rendering that follows.
        GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA,
                         GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glAlphaFunc(GL11.GL_GEQUAL, 0.1F);
    }
}
