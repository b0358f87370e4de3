package com.fenrotix.LIDAR.util;

public class MathUtil {

	/**
	 * Maps value linearly from [inMin, inMax] onto [outMin, outMax], without clamping.
	 */
	public static float map(float inMin, float inMax, float outMin, float outMax, float value) {
		return outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin);
	}
}
