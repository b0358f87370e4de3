/*
 * Client-side hook that, after the world has rendered each frame, drains the custom particle
 * queues inside a named profiler section. It can also strip one item's particles out of the
 * vanilla particle manager by reflection.
 */
package com.fenrotix.LIDAR;

import com.fenrotix.LIDAR.items.ItemLidar;

import java.lang.reflect.Field;
import java.util.Queue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.profiler.Profiler;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(Side.CLIENT)
public class ParticleHandler {
    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        Profiler profiler = Minecraft.func_71410_x().field_71424_I;
        // The start and end calls bracket the dispatch, so its time is reported under
        // "lidar-particles".
        profiler.func_76320_a("lidar-particles");
        ParticleRenderDispatcher.dispatch();
        profiler.func_76319_b();
    }

    public static void clearParticlesFor(ItemLidar owner) {
        try {
            ParticleManager mgr = Minecraft.func_71410_x().field_71452_i;
            // findField tries the development name and then the SRG name, so the lookup works in
            // both environments.
            Field fxLayersField = ReflectionHelper.findField(
                    ParticleManager.class, "fxLayers", "field_78876_b"
            );
            fxLayersField.setAccessible(true);

            @SuppressWarnings("unchecked")
            Queue<Particle>[][] fxLayers =
                    (Queue<Particle>[][]) fxLayersField.get(mgr);

            // Walks every layer and queue of the manager and removes particles whose creator is
            // this exact item. Null queues are skipped, and any Throwable is printed, leaving the
            // particles in place.
            for (Queue<Particle>[] layerGroup : fxLayers) {
                for (Queue<Particle> queue : layerGroup) {
                    if (queue != null) {
                        queue.removeIf(p ->
                                p instanceof ParticleCustom &&
                                        ((ParticleCustom) p).creator == owner
                        );
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
