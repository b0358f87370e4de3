/*
 * Checks that, for a level look with yaw 0.7, turning the look by quaternions about RotUtil's
 * local axes gives the same ray as adding the pitch and yaw offsets to the look's own angles. The
 * offsets run over a grid from -0.7 in steps of 0.35, and the two results must agree within 1e-5.
 */
package com.fenrotix.LIDAR;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fenrotix.LIDAR.util.RotUtil;

import net.minecraft.util.math.Vec3d;
import org.junit.jupiter.api.Test;

class RotationTest {
    /** ItemLidar's two ways of turning a ray by a row's pitch and a column's yaw meet for a level look. */
    @Test
    void bothRotationModesCastTheSameRaysForALevelLook() {
        Vec3d look = RotUtil.getVec3FromPitchYaw(0, 0.7f);
        Vector3[] axes = RotUtil.getLocalAxiss(look);
        for (float pitch = -0.7f; pitch <= 0.7f; pitch += 0.35f) {
            for (float yawOffset = -0.7f; yawOffset <= 0.7f; yawOffset += 0.35f) {
                Quat yaw = Quat.aroundAxis(axes[1], yawOffset);
                // rightMultiply makes the pitch turn about axes[0] apply first, then the yaw turn
                // about axes[1]. Pitch is negated to match the plain path, which subtracts it.
                yaw.rightMultiply(Quat.aroundAxis(axes[0], -pitch));
                Vec3d normal = RotUtil.toVec3(yaw.rotate(RotUtil.toVector3(look)));
                Vec3d plain = RotUtil.getVec3FromPitchYaw(RotUtil.getPitchFromVec3(look) - pitch, RotUtil.getYawFromVec3(look) + yawOffset);
                assertEquals(0, normal.func_72438_d(plain), 1e-5, pitch + " " + yawOffset);
            }
        }
    }
}
