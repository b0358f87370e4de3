/* Stand-in (Minecraft 1.12.2): a sprite's animation metadata. */
package net.minecraft.client.resources.data;

import java.util.List;

public class AnimationMetadataSection {
    private final List<AnimationFrame> field_110478_d;
    private final int field_110476_b, field_110477_c, field_110475_e;
    private final boolean field_177220_e;

    public AnimationMetadataSection(List<AnimationFrame> frames, int width, int height, int frameTime, boolean interpolate) {
        field_110478_d = frames;
        field_110476_b = width;
        field_110477_c = height;
        field_110475_e = frameTime;
        field_177220_e = interpolate;
    }
}
