package com.fenrotix.LIDAR;

/**
 * A unit quaternion (w, x, y, z) that stands for a rotation.
 */
public class Quat {
    public double w;
    public double x;
    public double y;
    public double z;

    public Quat(double w, double x, double y, double z) {
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * A right-handed turn by angle radians about the axis, which need not be of unit length.
     */
    public static Quat aroundAxis(double ax, double ay, double az, double angle) {
        double length = Math.sqrt(ax * ax + ay * ay + az * az);
        double s = length == 0 ? 0 : Math.sin(angle / 2) / length;
        return new Quat(Math.cos(angle / 2), ax * s, ay * s, az * s);
    }

    public static Quat aroundAxis(Vector3 axis, double angle) {
        return aroundAxis(axis.x, axis.y, axis.z, angle);
    }

    /**
     * Sets this to this·q, so that turning by the result applies q first, then the old this.
     */
    public Quat rightMultiply(Quat q) {
        double nw = w * q.w - x * q.x - y * q.y - z * q.z;
        double nx = w * q.x + x * q.w + y * q.z - z * q.y;
        double ny = w * q.y - x * q.z + y * q.w + z * q.x;
        double nz = w * q.z + x * q.y - y * q.x + z * q.w;
        w = nw;
        x = nx;
        y = ny;
        z = nz;
        return this;
    }

    /**
     * Returns v turned by this rotation (q v q*); v itself is left as it is.
     */
    public Vector3 rotate(Vector3 v) {
        Vector3 axis = new Vector3(x, y, z);
        Vector3 t = axis.copy().crossProduct(v);
        t.x *= 2;
        t.y *= 2;
        t.z *= 2;
        Vector3 u = axis.crossProduct(t);
        return new Vector3(v.x + w * t.x + u.x, v.y + w * t.y + u.y, v.z + w * t.z + u.z);
    }
}
