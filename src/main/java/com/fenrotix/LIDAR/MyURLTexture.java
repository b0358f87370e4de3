/*
 * A texture atlas sprite whose pixels can come from a URL instead of a resource pack. When a URL
 * is set, it claims a custom loader, downloads the image, sizes the sprite to it, stores it as one
 * frame of ARGB pixels, and writes single-frame animation metadata into the parent's private field
 * by reflection. With no URL, both hooks defer to the normal sprite loading.
 */
package com.fenrotix.LIDAR;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.data.AnimationFrame;
import net.minecraft.client.resources.data.AnimationMetadataSection;
import net.minecraft.util.ResourceLocation;

public class MyURLTexture extends TextureAtlasSprite {
    /**
     * Null means the sprite loads the normal way; any non-null URL switches both hasCustomLoader
     * and load to the download path.
     */
    public URL itemTextureURL;

    public MyURLTexture(String name, URL textureURL) {
        super(name);
        this.itemTextureURL = textureURL;
    }

    @Override
    public boolean hasCustomLoader(IResourceManager manager, ResourceLocation location) {
        return this.itemTextureURL != null || super.hasCustomLoader(manager, location);
    }

    @Override
    public boolean load(IResourceManager manager, ResourceLocation location,
                        Function<ResourceLocation, TextureAtlasSprite> textureGetter) {
        if (this.itemTextureURL == null) {
            return super.load(manager, location, textureGetter);
        }

        this.func_130103_l();
        try {
            BufferedImage image = loadImageFromURL(this.itemTextureURL);
            // ImageIO.read returns null when no installed reader understands the stream, so that
            // case is turned into an IOException and handled by the same catch as network errors.
            if (image == null) throw new IOException("No readable image at " + this.itemTextureURL);
            this.field_130223_c = image.getWidth();
            this.field_130224_d = image.getHeight();
            this.func_110971_a(this.field_130223_c, this.field_130224_d, 0, 0, false);
            // loadSpriteFromBufferedImages below clears this list before adding the frame again,
            // so the sprite still ends with exactly one frame.
            this.field_110976_a.add(getImgData(image));

            List<AnimationFrame> frames = new ArrayList<>();
            frames.add(new AnimationFrame(0));
            AnimationMetadataSection meta =
                    new AnimationMetadataSection(frames,
                                                 this.field_130223_c,
                                                 this.field_130224_d,
                                                 0, false);
            this.loadSpriteFromBufferedImages(
                    new BufferedImage[]{ image }, meta, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // true is returned whether the download succeeded or an IOException was caught and
        // printed.
        return true;
    }

    private BufferedImage loadImageFromURL(URL url) throws IOException {
        URLConnection c = url.openConnection();
        c.setRequestProperty("User-Agent", "Mozilla/5.0");
        try (InputStream in = c.getInputStream()) {
            return ImageIO.read(in);
        } finally {
            // The finally block disconnects HTTP connections even when reading throws; non-HTTP
            // URLs such as file: skip this.
            if (c instanceof HttpURLConnection) {
                ((HttpURLConnection) c).disconnect();
            }
        }
    }

    /**
     * Flattens the pixels row by row into a single frame of getRGB values, length w*h. Example:
     * for a 16x16 image, pixel x=3, y=2 lands at index 2*16+3 = 35.
     */
    private int[][] getImgData(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[][] data = new int[1][w * h];
        int i = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                data[0][i++] = img.getRGB(x, y);
            }
        }
        return data;
    }

    /**
     * Rebuilds the frame list from the given images, then sets the metadata through the field
     * named animationMetadata. If that lookup or set throws, the error is printed and the frames
     * stay without the new metadata.
     */
    private void loadSpriteFromBufferedImages(BufferedImage[] images,
                                              AnimationMetadataSection meta,
                                              boolean flag) {
        this.field_110976_a.clear();
        for (BufferedImage img : images) {
            this.field_110976_a.add(getImgData(img));
        }
        try {
            Field field = TextureAtlasSprite.class
                    .getDeclaredField("animationMetadata");
            field.setAccessible(true);
            field.set(this, meta);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
