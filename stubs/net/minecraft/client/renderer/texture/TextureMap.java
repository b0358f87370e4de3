/* Stand-in (Minecraft 1.12.2 with Forge): the block atlas. Stitching loads each sprite: through its
 * custom loader when it has one, else from assets/<domain>/textures/<path>.png on the class path; a
 * sprite that fails is reported and the stitch goes on. A name with no sprite gives the missing sprite. */
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureMap {
    private final Map<String, TextureAtlasSprite> field_110574_e = new LinkedHashMap<>();
    private final TextureAtlasSprite field_94249_f = TextureAtlasSprite.func_176604_a(new ResourceLocation("missingno"));

    public boolean setTextureEntry(TextureAtlasSprite entry) {
        return field_110574_e.putIfAbsent(entry.func_94215_i(), entry) == null;
    }

    public TextureAtlasSprite func_174942_a(ResourceLocation location) {
        return field_110574_e.computeIfAbsent(location.toString(), name -> TextureAtlasSprite.func_176604_a(location));
    }

    public TextureAtlasSprite func_110572_b(String name) { return field_110574_e.getOrDefault(name, field_94249_f); }

    public TextureAtlasSprite func_174944_f() { return field_94249_f; }

    /**
     * Reads images from the class path, not the resource manager, and packs nothing; the game
     * packs all sprites into one atlas texture.
     */
    public void func_110571_b(IResourceManager manager) {
        for (TextureAtlasSprite sprite : field_110574_e.values()) {
            ResourceLocation location = new ResourceLocation(sprite.func_94215_i());
            try {
                if (sprite.hasCustomLoader(manager, location)) {
                    sprite.load(manager, location, l -> field_110574_e.get(l.toString()));
                    continue;
                }
                String path = "/assets/" + location.func_110624_b() + "/textures/" + location.func_110623_a() + ".png";
                try (InputStream in = TextureMap.class.getResourceAsStream(path)) {
                    BufferedImage image = ImageIO.read(in);
                    List<int[][]> frames = new ArrayList<>();
                    // Keeps one frame and one mip level; the game also builds animation frames and
                    // mipmaps.
                    frames.add(new int[][]{image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())});
                    sprite.func_110968_a(frames);
                    sprite.field_130223_c = image.getWidth();
                    sprite.field_130224_d = image.getHeight();
                }
            } catch (Exception e) {
                System.err.println("Failed to load sprite " + location + ": " + e);
            }
        }
    }
}
