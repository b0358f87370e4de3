/*
 * Converts between direction vectors and pitch/yaw angles in radians and between Vec3d and the
 * mod's Vector3. It also builds two axes perpendicular to a facing direction, and rotate applies a
 * Quat around a given axis.
 */
package com.fenrotix.LIDAR.util;

import com.fenrotix.LIDAR.Quat;
import com.fenrotix.LIDAR.Vector3;

import net.minecraft.util.math.Vec3d;

public class RotUtil {

	public static float getPitchFromVec3(Vec3d vec) {
		double x = vec.field_72450_a;
		double y = vec.field_72448_b;
		double z = vec.field_72449_c;

		double horizontalDistance = Math.sqrt(x * x + z * z);
		return (float) Math.atan2(y, horizontalDistance);
	}

	public static float getYawFromVec3(Vec3d vec) {
		double x = vec.field_72450_a;
		double z = vec.field_72449_c;
		// Yaw 0 points along +z. The vector (-1,0,0) gives atan2(1,0) = π/2, and
		// getVec3FromPitchYaw(0, π/2) returns about (-1,0,0) again.
		return (float) Math.atan2(-x, z);
	}

	public static Vec3d getVec3FromPitchYaw(float pitch, float yaw) {

		double x = -Math.sin(yaw) * Math.cos(pitch);
		double y = Math.sin(pitch);
		double z = Math.cos(yaw) * Math.cos(pitch);

		return new Vec3d(x, y, z);
	}

	public static Vector3 toVector3(Vec3d vec) {
		return new Vector3(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	public static Vec3d toVec3(Vector3 vec) {
		return new Vec3d(vec.x, vec.y, vec.z);
	}

	public static Vector3 getLocalAxisX(Vector3 thiz) {
		Vector3 globalY = new Vector3(0, 1, 0);
		return globalY.crossProduct(thiz);
	}
    
    /**
     * Starts from up × vec, crosses that with vec for the second axis, then crosses again for the
     * first; both are normalized and perpendicular to vec.
     */
    public static Vector3[] getLocalAxiss(Vec3d thiz) {
		Vector3 vec = toVector3(thiz);
        Vector3 localAxisX = getLocalAxisX(vec);

        Vector3 localAxisY = localAxisX.copy().crossProduct(vec);
		localAxisY.normalize();

		localAxisX = localAxisY.copy().crossProduct(vec);
		localAxisX.normalize();

		return new Vector3[]{localAxisX, localAxisY};
    }

	public static Vec3d rotate(Vec3d thiz, Vector3 axis, float angle) {
		Quat quat = Quat.aroundAxis(axis.x, axis.y, axis.z, angle);
		return toVec3(quat.rotate(toVector3(thiz)));
	}

}
