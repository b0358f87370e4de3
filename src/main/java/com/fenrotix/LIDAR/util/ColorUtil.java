/*
 * Derives particle colors on the client: a hue from a point's distance to the player, or a block's
 * color from its tint multiplier or the first opaque pixel of its model's sprite, cached by sprite
 * name. It also maps 0–255 channels to and from floats and parses decimal, #hex or 0x hex strings
 * into opaque ARGB ints.
 */
package com.fenrotix.LIDAR.util;

import java.awt.Color;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ColorUtil {

	/**
	 * Maps a sprite name to its color; entries are never removed.
	 */
	static Map<String, Color> savedColors = new HashMap<>();
	

	public static Color getColorDependsOnPlayerPosition(double x, double y, double z) {
		Vec3d playerPos = Minecraft.func_71410_x().field_71439_g.func_174791_d();
		Vec3d particlePosition = new Vec3d(x, y, z);

		// distancia desde el jugador hasta la partícula
		double distance = playerPos.func_72438_d(particlePosition);

		float saturation = 100.0f;
		float value = 100.0f;

		// The next line clamps hue to 0–240 degrees. Dividing by 360 fits getHSBColor's fractional
		// hue, as dividing by 100 turns saturation and value into 1.0.
		float hue = MathUtil.map(0, 10, 0, 240, (float) distance-2);
		hue = MathHelper.func_76131_a(hue, 0, 240);

		// Convertir HSV a RGB
		return Color.getHSBColor(hue/360, saturation/100, value/100);
	}

	public static Color getBlockColor(World world, int x, int y, int z, int side) {

		BlockPos pos = new BlockPos(x, y, z);

		try {
			BlockColors blockColors = Minecraft.func_71410_x().func_184125_al();
			BlockModelShapes shapes = Minecraft.func_71410_x().func_175602_ab().func_175023_a();

			EnumFacing.func_82600_a(side);

			int rgb = blockColors.func_186724_a(world.func_180495_p(pos), world, pos, 0);

			// -1 means there is no multiplier for tint index 0; OR-ing 0xff000000 makes the
			// returned color fully opaque.
			if (rgb != -1) return new Color(rgb|0xff000000, true);

			TextureAtlasSprite texture = shapes.func_178122_a(world.func_180495_p(pos));

			if (texture != null) {

				String key = texture.func_94215_i();
				if (savedColors.containsKey(key))
					return savedColors.get(key);

				int[][] pixels = texture.func_147965_a(0);

				if (pixels == null || pixels.length <= 0 || pixels[0].length <= 0)
					return new Color(0xffffffff, true);

				// If every pixel of frame 0 is transparent, nothing is cached and white is
				// returned below.
				for (int i : pixels[0]) {
					Color c = new Color(i, true);
					if (c.getAlpha() == 0) continue;
					savedColors.put(key, c);
					return c;
				}
			}
		} catch (Exception e) { e.printStackTrace(); }

		return new Color(0xffffffff, true);
	}

	public static float normalizeToFloat(int colorValue) {
		return colorValue / 255.0f;
	}

	public static int normalizeToInt(float colorValue) {
		// Truncates, so 0.5f gives 127, not 128.
		return (int)(colorValue * 255.0f);
	}

	public static Integer parseStringToColor(String str) {
		if (str == null || str.isEmpty()) return null;

		int rgb = parseColorString(str);

		Color c = new Color(rgb|0xff000000, true);
		return c.getRGB();
	}
	public static int parseColorString(String str) {

		str = str.replace("_", "");
		// Hex parses through Long so eight digits such as #80FF0000 fit, and the int cast keeps
		// the low 32 bits. Underscores are already gone, so #FF_00_00 works.
		if (str.startsWith("#"))
			return (int) Long.parseLong(str.substring(1), 16); // hex

		if (str.toLowerCase(Locale.ROOT).startsWith("0x"))
			return (int) Long.parseLong(str.substring(2), 16); // hex

		return Integer.parseInt(str); // int
	}
}
