/* Stand-in (Minecraft 1.12.2): the particle layers. Each tick updates every particle, drops the expired
 * ones and files the new ones, dropping the oldest of a layer at the cap of 16384; each frame renders
 * every particle. */
package net.minecraft.client.particle;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;

public class ParticleManager {
    @SuppressWarnings("unchecked")
    private final ArrayDeque<Particle>[][] field_78876_b = new ArrayDeque[4][2];
    private final Queue<Particle> field_187241_h = new ArrayDeque<>();

    public ParticleManager() {
        for (ArrayDeque<Particle>[] layer : field_78876_b) {
            for (int j = 0; j < 2; j++) layer[j] = new ArrayDeque<>();
        }
    }

    public void func_78873_a(Particle particle) {
        if (particle != null) field_187241_h.add(particle);
    }

    public void func_78868_a() {
        for (ArrayDeque<Particle>[] layer : field_78876_b) {
            for (ArrayDeque<Particle> queue : layer) {
                for (Particle particle : queue) particle.func_189213_a();
                queue.removeIf(particle -> !particle.func_187113_k());
            }
        }
        for (Particle particle = field_187241_h.poll(); particle != null; particle = field_187241_h.poll()) {
            ArrayDeque<Particle> queue = field_78876_b[particle.func_70537_b()][particle.func_187111_c() ? 0 : 1];
            if (queue.size() >= 16384) queue.removeFirst();
            queue.add(particle);
        }
    }

    public void func_78874_a(Entity entity, float partialTicks) {
        // Uses the viewer's current position; the game interpolates between the last and current
        // tick positions by partialTicks.
        Particle.field_70556_an = entity.field_70165_t;
        Particle.field_70554_ao = entity.field_70163_u;
        Particle.field_70555_ap = entity.field_70161_v;
        BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
        double yaw = Math.toRadians(entity.field_70177_z), pitch = Math.toRadians(entity.field_70125_A);
        for (ArrayDeque<Particle>[] layer : field_78876_b) {
            for (ArrayDeque<Particle> queue : layer) {
                for (Particle particle : queue) {
                    // Every particle gets a buffer that this method never begins or draws, whereas
                    // the game begins and draws that buffer around the particles itself.
                    particle.func_180434_a(buffer, entity, partialTicks, (float) Math.cos(yaw), (float) Math.cos(pitch),
                            (float) Math.sin(yaw), (float) (-Math.sin(yaw) * Math.sin(pitch)), (float) (Math.cos(yaw) * Math.sin(pitch)));
                }
            }
        }
    }
}
