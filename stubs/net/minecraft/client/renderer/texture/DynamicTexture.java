/* Stand-in (Minecraft 1.12.2): a texture made from an image in memory. */
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture {
    private final int[] field_110566_b;
    private final int field_94233_j, field_94234_k;

    /**
     * Keeps pixels only; the game's also uploads them to OpenGL.
     */
    public DynamicTexture(BufferedImage image) {
        field_94233_j = image.getWidth();
        field_94234_k = image.getHeight();
        field_110566_b = image.getRGB(0, 0, field_94233_j, field_94234_k, null, 0, field_94233_j);
    }

    public int[] func_110565_c() { return field_110566_b; }

    @Override public String toString() { return field_94233_j + "x" + field_94234_k; }
}
