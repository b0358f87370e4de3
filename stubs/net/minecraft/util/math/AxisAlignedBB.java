/* Stand-in (Minecraft 1.12.2): an axis-aligned box. */
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {
    private static final EnumFacing[] FACES = {EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH};
    public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_72340_a = Math.min(x1, x2);
        field_72338_b = Math.min(y1, y2);
        field_72339_c = Math.min(z1, z2);
        field_72336_d = Math.max(x1, x2);
        field_72337_e = Math.max(y1, y2);
        field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    /** Stretches the box toward the sign of each value. */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0),
                field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
    }

    public AxisAlignedBB func_186662_g(double d) {
        return new AxisAlignedBB(field_72340_a - d, field_72338_b - d, field_72339_c - d, field_72336_d + d, field_72337_e + d, field_72334_f + d);
    }

    public boolean func_72326_a(AxisAlignedBB o) {
        return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a && field_72338_b < o.field_72337_e
                && field_72337_e > o.field_72338_b && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
    }

    /** The nearest point where the segment from a to b meets a face of the box, with that face, or null. */
    public RayTraceResult func_72327_a(Vec3d a, Vec3d b) {
        double[] lo = {field_72340_a, field_72338_b, field_72339_c}, hi = {field_72336_d, field_72337_e, field_72334_f};
        double[] s = {a.field_72450_a, a.field_72448_b, a.field_72449_c};
        double[] d = {b.field_72450_a - s[0], b.field_72448_b - s[1], b.field_72449_c - s[2]};
        double best = Double.MAX_VALUE;
        int face = -1;
        for (int i = 0; i < 6; i++) {
            int axis = i / 2;
            // Skips only an exact zero; the game also treats a component whose square is under
            // 1.0E-7 as parallel.
            if (d[axis] == 0) continue;
            double t = ((i % 2 == 0 ? lo : hi)[axis] - s[axis]) / d[axis];
            if (t < 0 || t > 1 || t >= best) continue;
            boolean onFace = true;
            for (int k = 0; k < 3; k++) {
                double p = s[k] + d[k] * t;
                if (k != axis && (p < lo[k] || p > hi[k])) onFace = false;
            }
            if (onFace) {
                best = t;
                face = i;
            }
        }
        return face < 0 ? null : new RayTraceResult(new Vec3d(s[0] + d[0] * best, s[1] + d[1] * best, s[2] + d[2] * best), FACES[face]);
    }
}
