/* Stand-in (Minecraft 1.12.2): a baked quad. */
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
}
