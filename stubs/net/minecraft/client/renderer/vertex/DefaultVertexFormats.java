/* Stand-in (Minecraft 1.12.2). */
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /**
     * Has no elements.
     */
    public static final VertexFormat field_181709_i = new VertexFormat();
}
