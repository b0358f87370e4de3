/* Stand-in (Minecraft 1.12.2): an entity: position, rotation in degrees, size and bounding box. */
package net.minecraft.entity;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Concrete here; the game's Entity is abstract.
 */
public class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public float field_70177_z, field_70125_A;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    private boolean sneaking;

    public Entity(World world) { this.field_70170_p = world; }

    /**
     * Only sets the coordinates; the game's also moves a stored bounding box, which func_174813_aQ
     * here builds anew.
     */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    /** The unit vector of the rotation: yaw 0 looks to +z, pitch 90 straight down. */
    public Vec3d func_70040_Z() {
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float func_70047_e() { return field_70131_O * 0.85F; }
    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }
    public Vec3d func_174791_d() { return new Vec3d(field_70165_t, field_70163_u, field_70161_v); }

    public double func_70011_f(double x, double y, double z) {
        return Math.sqrt((x - field_70165_t) * (x - field_70165_t) + (y - field_70163_u) * (y - field_70163_u) + (z - field_70161_v) * (z - field_70161_v));
    }

    public AxisAlignedBB func_174813_aQ() {
        double w = field_70130_N / 2;
        return new AxisAlignedBB(field_70165_t - w, field_70163_u, field_70161_v - w, field_70165_t + w, field_70163_u + field_70131_O, field_70161_v + w);
    }

    public boolean func_70067_L() { return false; }
    public float func_70111_Y() { return 0.0F; }

    /** onUpdate, once a tick. */
    public void func_70071_h_() {
    }
}
