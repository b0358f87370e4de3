package com.fenrotix.LIDAR;

import static org.junit.jupiter.api.Assertions.*;

import com.fenrotix.LIDAR.init.ModItems;
import com.fenrotix.LIDAR.items.ItemLidar;
import com.fenrotix.LIDAR.util.render.DynamicTextureModel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TextureTest {
    static ItemLidar wide = Game.ray();

    @BeforeAll
    static void boot() throws Exception {
        Game.boot();
        BufferedImage image = new BufferedImage(24, 12, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(5, 3, 0xff123456);
        File file = new File("LIDAR/wide.png");
        ImageIO.write(image, "png", file);
        wide.itemIdName = "wide";
        wide.itemTextureURL = file.toURI().toURL();
    }

    @Test
    void aScannerSpriteIsReadFromItsFileAtItsSizeAndAMissingFileLeavesTheStitchGoing() throws Exception {
        ItemLidar missing = Game.ray();
        missing.itemTextureURL = new File("LIDAR/none.png").toURI().toURL();
        List<ItemLidar> items = ModItems.items;
        TextureMap atlas = new TextureMap();
        try {
            ModItems.items = List.of(missing, wide);
            MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(atlas));
        } finally {
            ModItems.items = items;
        }
        atlas.func_110571_b(null);
        TextureAtlasSprite sprite = atlas.func_110572_b("lidar:wide");
        assertEquals(List.of(24, 12, 1), List.of(sprite.func_94211_a(), sprite.func_94216_b(), sprite.func_110970_k()));
        assertEquals(0xff123456, sprite.func_147965_a(0)[0][3 * 24 + 5]);
        assertEquals(16, ModItems.items.get(0).customIcon.func_94211_a());
    }

    @Test
    void theInventoryModelGivesAHeldScannerTheTextureOfItsFile() {
        IBakedModel model = Main.models.func_82594_a(Main.INVENTORY);
        assertInstanceOf(DynamicTextureModel.class, model);
        assertNotSame(model, model.func_188617_f().handleItemState(model, new ItemStack(wide), null, null));
        List<DynamicTexture> textures = new ArrayList<>(Minecraft.func_71410_x().func_110434_K().field_110585_a.values());
        int[] data = textures.get(textures.size() - 1).func_110565_c();
        assertEquals(24 * 12, data.length);
        assertEquals(0xff123456, data[3 * 24 + 5]);
    }
}
