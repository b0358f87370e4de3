package com.fenrotix.LIDAR;

/**
 * A mutable 3D vector: crossProduct and normalize change this vector and return it.
 */
public class Vector3 {
    public double x;
    public double y;
    public double z;

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3 copy() {
        return new Vector3(x, y, z);
    }

    /**
     * Sets this vector to this × v.
     */
    public Vector3 crossProduct(Vector3 v) {
        double cx = y * v.z - z * v.y;
        double cy = z * v.x - x * v.z;
        double cz = x * v.y - y * v.x;
        x = cx;
        y = cy;
        z = cz;
        return this;
    }

    public Vector3 normalize() {
        double length = Math.sqrt(x * x + y * y + z * z);
        if (length != 0) {
            x /= length;
            y /= length;
            z /= length;
        }
        return this;
    }
}
