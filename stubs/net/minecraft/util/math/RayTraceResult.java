/* Stand-in (Minecraft 1.12.2): what a ray hit: a block's face or an entity, and where. */
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    private final BlockPos field_178783_e;
    public final Type field_72313_a;
    public final EnumFacing field_178784_b;
    public final Vec3d field_72307_f;
    public Entity field_72308_g;

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this.field_72313_a = type;
        this.field_72307_f = hitVec;
        this.field_178784_b = side;
        this.field_178783_e = pos;
    }

    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) { this(Type.BLOCK, hitVec, side, pos); }
    public RayTraceResult(Vec3d hitVec, EnumFacing side) { this(Type.BLOCK, hitVec, side, BlockPos.field_177992_a); }

    /**
     * An entity hit stores the origin as its block position in this stub, while Minecraft leaves
     * that position null.
     */
    public RayTraceResult(Entity entity, Vec3d hitVec) {
        this(Type.ENTITY, hitVec, null, BlockPos.field_177992_a);
        this.field_72308_g = entity;
    }

    public BlockPos func_178782_a() { return field_178783_e; }

    public enum Type { MISS, BLOCK, ENTITY }
}
