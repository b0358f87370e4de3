/*
 * Orders particles by squared distance from a position read once when the comparator is built,
 * farthest first; comparing squares keeps the same order without square roots.
 */
package com.fenrotix.LIDAR.util;

import com.fenrotix.LIDAR.ParticleCustom;

import java.util.Comparator;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.Vec3d;

public class ParticleComparator implements Comparator<ParticleCustom> {
    /**
     * Captured at construction, so a long-lived instance keeps sorting against a stale position.
     */
    Vec3d playerPos = Minecraft.func_71410_x().field_71439_g.func_174791_d();

    @Override
    public int compare(ParticleCustom p1, ParticleCustom p2) {
        return -Double.compare(dist2(p1.getX(),p1.getY(),p1.getZ()), dist2(p2.getX(),p2.getY(),p2.getZ()));
    }

    private double dist2(double x, double y, double z) {
        return (x - playerPos.field_72450_a) * (x - playerPos.field_72450_a) + (y - playerPos.field_72448_b) * (y - playerPos.field_72448_b) + (z - playerPos.field_72449_c) * (z - playerPos.field_72449_c);
    }
}
