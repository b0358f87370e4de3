/* Stand-in (Minecraft 1.12.2): one frame of a sprite's animation. */
package net.minecraft.client.resources.data;

public class AnimationFrame {
    private final int field_110499_a;

    public AnimationFrame(int frameIndex) { this.field_110499_a = frameIndex; }
}
