/* Stand-in (Minecraft 1.12.2): a particle: position, motion, age and size. */
package net.minecraft.client.particle;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class Particle {
    public static double field_70556_an, field_70554_ao, field_70555_ap;
    protected World field_187122_b;
    protected double field_187123_c, field_187124_d, field_187125_e;
    protected double field_187126_f, field_187127_g, field_187128_h;
    protected double field_187129_i, field_187130_j, field_187131_k;
    protected boolean field_190017_n = true;
    protected float field_70545_g;
    protected int field_70546_d;
    protected int field_70547_e;
    protected float field_187134_w = 0.6F, field_187135_x = 1.8F;
    protected boolean field_187133_m;

    protected Particle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        field_187122_b = world;
        field_187123_c = field_187126_f = x;
        field_187124_d = field_187127_g = y;
        field_187125_e = field_187128_h = z;
        // Motion is kept as given; the game's particle adds a random spread to it and rescales it.
        field_187129_i = motionX;
        field_187130_j = motionY;
        field_187131_k = motionZ;
        field_70547_e = (int) (4.0F / (Math.random() * 0.9F + 0.1F));
    }

    public void func_187115_a(float width, float height) {
        field_187134_w = width;
        field_187135_x = height;
    }

    public void func_187112_i() { field_187133_m = true; }
    public boolean func_187113_k() { return !field_187133_m; }
    public int func_70537_b() { return 0; }
    public boolean func_187111_c() { return false; }

    public void func_189213_a() {
        field_187123_c = field_187126_f;
        field_187124_d = field_187127_g;
        field_187125_e = field_187128_h;
        if (field_70546_d++ >= field_70547_e) func_187112_i();
        // This moves by the motion only; the game's update also applies gravity, collides with
        // blocks and slows the motion.
        field_187126_f += field_187129_i;
        field_187127_g += field_187130_j;
        field_187128_h += field_187131_k;
    }

    /**
     * Draws nothing, unlike the game's particle, which adds a textured quad to the buffer.
     */
    public void func_180434_a(BufferBuilder buffer, Entity entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
    }
}
