/* Stand-in (Minecraft 1.12.2 with Forge): a sprite of the atlas: its frames (each an int[mip][argb]),
 * size, place, animation metadata, and Forge's custom loader hooks. */
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.data.AnimationMetadataSection;
import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite {
    private final String field_110984_i;
    protected List<int[][]> field_110976_a = new ArrayList<>();
    protected int field_130223_c, field_130224_d, field_110975_c, field_110974_d;
    protected boolean field_130222_e;
    private AnimationMetadataSection animationMetadata;

    protected TextureAtlasSprite(String spriteName) { this.field_110984_i = spriteName; }

    public static TextureAtlasSprite func_176604_a(ResourceLocation location) { return new TextureAtlasSprite(location.toString()); }

    public String func_94215_i() { return field_110984_i; }
    public int func_94211_a() { return field_130223_c; }
    public int func_94216_b() { return field_130224_d; }
    public int func_110970_k() { return field_110976_a.size(); }
    public int[][] func_147965_a(int index) { return field_110976_a.get(index); }
    public void func_130103_l() { field_110976_a = new ArrayList<>(); }

    /** Sets the frames; the size follows the first frame, taken as square. */
    public void func_110968_a(List<int[][]> frames) {
        field_110976_a = frames;
        // The game's setter only stores the frames; working out width and height here is this
        // stub's own.
        field_130223_c = field_130224_d = (int) Math.sqrt(frames.get(0)[0].length);
    }

    /**
     * Ignores the atlas size; the game's also works out the UV bounds from it.
     */
    public void func_110971_a(int inX, int inY, int originInX, int originInY, boolean rotatedIn) {
        field_110975_c = originInX;
        field_110974_d = originInY;
        field_130222_e = rotatedIn;
    }

    public boolean hasCustomLoader(IResourceManager manager, ResourceLocation location) { return false; }

    public boolean load(IResourceManager manager, ResourceLocation location, Function<ResourceLocation, TextureAtlasSprite> textureGetter) {
        return true;
    }
}
