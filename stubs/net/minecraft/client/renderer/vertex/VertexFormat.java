/* Stand-in (Minecraft 1.12.2): a vertex format. */
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
