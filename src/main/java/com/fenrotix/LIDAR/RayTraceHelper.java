/*
 * Casts a segment from start to end against blocks and against entities near an excluded entity,
 * and returns the hit closer to start. A block wins a distance tie, and null means neither was
 * hit.
 */
package com.fenrotix.LIDAR;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class RayTraceHelper {


    public static RayTraceResult rayTraceBlocksAndEntities(World world, Entity exclude, Vec3d start, Vec3d end, boolean collideLiquids, boolean collidePlants) {

        // collidePlants is negated into the ignore flag that the world ray trace takes.
        RayTraceResult block = rayTraceBlocks(world, start, end, collideLiquids, !collidePlants, false);
        RayTraceResult entity = rayTraceEntities(world, exclude, start, end);

        if (block == null) {
            return entity;
        } else if (entity == null) {
            return block;
        } else {
            // Squared distances are compared, which orders hits the same as true distances. On
            // equality, db <= de keeps the block.
            double db = start.func_72436_e(block.field_72307_f);
            double de = start.func_72436_e(entity.field_72307_f);
            return db <= de ? block : entity;
        }
    }


    public static RayTraceResult rayTraceBlocks(World world, Vec3d start, Vec3d end, boolean collideLiquids, boolean ignorePlants, boolean returnLastUncollidableBlock) {
        return world.func_147447_a(start, end, collideLiquids, ignorePlants, returnLastUncollidableBlock);
    }

    public static RayTraceResult rayTraceEntities(World world, Entity exclude, Vec3d start, Vec3d end) {
        Vec3d delta = end.func_178788_d(start);
        // The search box is the excluded entity's box stretched along the segment and grown by 1
        // on each side. exclude is dereferenced here, so it must be non-null.
        AxisAlignedBB bounds = exclude.func_174813_aQ().func_72321_a(delta.field_72450_a, delta.field_72448_b, delta.field_72449_c).func_186662_g(1.0D);
        List<Entity> list = world.func_72839_b(exclude, bounds);
        RayTraceResult best = null;
        double bestDistSq = Double.POSITIVE_INFINITY;
        for (Entity e : list) {
            // Entities for which func_70067_L returns false are skipped.
            if (!e.func_70067_L()) continue;
            float f = e.func_70111_Y();
            // Each entity's box is grown by its own func_70111_Y margin before intersecting with
            // the segment.
            AxisAlignedBB bb = e.func_174813_aQ().func_186662_g(f);
            RayTraceResult res = bb.func_72327_a(start, end);
            if (res != null) {
                double d = start.func_72436_e(res.field_72307_f);
                // The comparison is strict, so among hits at equal distance the entity earlier in
                // the list is kept.
                if (d < bestDistSq) {
                    bestDistSq = d;
                    // encapsulate as RayTraceResult with entity hit
                    best = new RayTraceResult(e, res.field_72307_f);
                }
            }
        }
        return best;
    }
}
