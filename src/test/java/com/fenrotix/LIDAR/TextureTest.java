/*
 * Tests how a scanner's sprite and held-item texture are read from its own image file. boot writes
 * a 24×12 PNG with one marked pixel and a text file named .png, and binds them to two scanners
 * from Game.ray. The first test posts a texture stitch for a missing file and the wide file, then
 * checks the resulting atlas sprite. The second asks the inventory model for each scanner's held
 * model and checks the DynamicTexture it loads.
 */
package com.fenrotix.LIDAR;

import static org.junit.jupiter.api.Assertions.*;

import com.fenrotix.LIDAR.init.ModItems;
import com.fenrotix.LIDAR.items.ItemLidar;
import com.fenrotix.LIDAR.util.render.DynamicTextureModel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TextureTest {
    /**
     * Static, so boot can point them at files before any test runs.
     */
    static ItemLidar wide = Game.ray(), text = Game.ray();

    @BeforeAll
    static void boot() throws Exception {
        Game.boot();
        BufferedImage image = new BufferedImage(24, 12, BufferedImage.TYPE_INT_ARGB);
        // The marked pixel is at (5, 3), so its row-major index is 3 × 24 + 5 = 77.
        image.setRGB(5, 3, 0xff123456);
        File file = new File("LIDAR/wide.png");
        ImageIO.write(image, "png", file);
        wide.itemIdName = "wide";
        wide.itemTextureURL = file.toURI().toURL();
        Files.writeString(Path.of("LIDAR/text.png"), "not an image");
        text.itemIdName = "text";
        text.itemTextureURL = new File("LIDAR/text.png").toURI().toURL();
    }

    @Test
    void aScannerSpriteIsReadFromItsFileAtItsSizeAndAMissingOrUnreadableFileLeavesTheStitchGoing() throws Exception {
        ItemLidar missing = Game.ray();
        missing.itemTextureURL = new File("LIDAR/none.png").toURI().toURL();
        List<ItemLidar> items = ModItems.items;
        TextureMap atlas = new TextureMap();
        try {
            // ModItems.items is swapped only for the post, so the stitch handler sees these two,
            // then restored for the other tests.
            ModItems.items = List.of(missing, wide);
            MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(atlas));
        } finally {
            ModItems.items = items;
        }
        atlas.func_110571_b(null);
        TextureAtlasSprite sprite = atlas.func_110572_b("lidar:wide");
        // Width, height and frame count: the sprite keeps the image's own 24×12 size rather than
        // being made square.
        assertEquals(List.of(24, 12, 1), List.of(sprite.func_94211_a(), sprite.func_94216_b(), sprite.func_110970_k()));
        assertEquals(0xff123456, sprite.func_147965_a(0)[0][3 * 24 + 5]);
        // A scanner left out of this stitch keeps the icon it got at boot, 16 wide.
        assertEquals(16, ModItems.items.get(0).customIcon.func_94211_a());
        // Loading an unreadable file does not throw and leaves the sprite with zero frames.
        assertDoesNotThrow(() -> text.getOrCreateSprite().load(null, null, null));
        assertEquals(0, text.customIcon.func_110970_k());
    }

    @Test
    void theInventoryModelGivesAHeldScannerTheTextureOfItsFileReplacingTheLastOne() {
        IBakedModel model = Main.models.func_82594_a(Main.INVENTORY);
        assertInstanceOf(DynamicTextureModel.class, model);
        IBakedModel held = model.func_188617_f().handleItemState(model, new ItemStack(wide), null, null);
        assertNotSame(model, held);
        assertSame(model.func_177554_e(), held.func_177554_e(), "not in the atlas: the model's own sprite");
        Map<ResourceLocation, DynamicTexture> loaded = Minecraft.func_71410_x().func_110434_K().field_110585_a;
        List<DynamicTexture> textures = new ArrayList<>(loaded.values());
        // The newest loaded texture is taken as wide's, and it holds the image's 24 × 12 = 288
        // pixels.
        int[] data = textures.get(textures.size() - 1).func_110565_c();
        assertEquals(24 * 12, data.length);
        assertEquals(0xff123456, data[3 * 24 + 5]);
        int count = loaded.size();
        // The count does not change, so a second request for the same scanner replaces the texture
        // rather than adding another.
        model.func_188617_f().handleItemState(model, new ItemStack(wide), null, null);
        assertEquals(count, loaded.size());

        // An unreadable file gives a model that keeps the base sprite instead of throwing.
        held = assertDoesNotThrow(() -> model.func_188617_f().handleItemState(model, new ItemStack(text), null, null));
        assertSame(model.func_177554_e(), held.func_177554_e());
    }
}
