/*
 * Tests what the first start-up of the one client Game.boot runs per JVM leaves behind, and how
 * edited config files are read back. The checks cover LIDAR/LIDAR.cfg, a JSON array of scanner
 * entries, its two textures and config/lidar.cfg. The tests edit these files and reload them
 * through ConfigManager, ModConfig and the coremod. They restore the original text in finally,
 * because later test classes in the same JVM read the same files. The remaining tests check
 * registry keys, model and creative-tab wiring, and the item's display name.
 */
package com.fenrotix.LIDAR;

import static org.junit.jupiter.api.Assertions.*;

import com.fenrotix.LIDAR.configs.ConfigData;
import com.fenrotix.LIDAR.configs.ConfigManager;
import com.fenrotix.LIDAR.configs.ModConfig;
import com.fenrotix.LIDAR.init.ModItems;
import com.fenrotix.LIDAR.items.ItemLidar;
import com.fenrotix.LIDAR.util.ConfigDataToItemUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * The mixin config names, in the order getMixinConfigs lists them when both flags are on.
     */
    static final String FIXER = "mixins.lidar.early.particlefixer.json", BLINDNESS = "mixins.lidar.early.totalblindness.json";

    @BeforeAll
    static void boot() throws Exception {
        Game.boot();
    }

    @Test
    void firstLoadWritesTheDefaultsAndLaterLoadsFollowTheEditedFile() throws Exception {
        assertTrue(new File("LIDAR/texture1.png").isFile() && new File("LIDAR/texture2.png").isFile());
        // Items are built from the config entries in file order, so the two default entries give
        // lidar0 and lidar1.
        ItemLidar first = ModItems.items.get(0);
        assertEquals(2, ModItems.items.size());
        assertEquals(Math.PI / 2, first.maxAngleWidth, 1e-6);
        // Opaque red as an ARGB int, converted from the entry's colour string.
        assertEquals(0xffff0000, first.particleColorOnCollideMob);
        assertEquals(new File("LIDAR/texture1.png").getAbsoluteFile().toURI().toURL(), first.itemTextureURL);

        Path cfg = Path.of("LIDAR/LIDAR.cfg");
        String original = Files.readString(cfg);
        JsonArray entries = JsonParser.parseString(original).getAsJsonArray();
        // Editing the parsed JSON rather than the raw text keeps the other entries and their keys
        // as written.
        entries.get(0).getAsJsonObject().addProperty("length", 12);
        // A copy of entry 1 under a new id checks that an added entry becomes a third item.
        entries.add(entries.get(1).deepCopy());
        entries.get(2).getAsJsonObject().addProperty("itemIdName", "lidar2");
        // The original text goes back in finally even if an assertion fails.
        try {
            Files.writeString(cfg, entries.toString());
            ConfigData[] datas = ConfigManager.loadConfig();
            assertEquals(3, datas.length);
            assertEquals(12, ConfigDataToItemUtil.convert(datas[0]).length);
            assertEquals("lidar2", ConfigDataToItemUtil.convert(datas[2]).itemIdName);
            // An invalid hex colour fails only at convert, with NumberFormatException, not at
            // load.
            datas[2].particleColorOnCollideMob = "#ff00zz";
            assertThrows(NumberFormatException.class, () -> ConfigDataToItemUtil.convert(datas[2]));
        } finally {
            Files.writeString(cfg, original);
        }
    }

    @Test
    void modConfigWritesItsKeysAndTheCoremodListsTheConfigsWhoseFlagIsTrue() throws Exception {
        Path cfg = Path.of("config/lidar.cfg");
        String text = Files.readString(cfg);
        assertTrue(text.contains("    B:particleLimitFixer=true\n") && text.contains("    I:maxParticleNumber=65536\n")
                && text.contains("    B:enableTotalBlindness=true\n"), text);
        // The coremod reads config/lidar.cfg itself on each getMixinConfigs call, apart from
        // ModConfig, so file edits show up without any reload.
        LidarMixinCoremod coremod = new LidarMixinCoremod();
        assertEquals(List.of(FIXER, BLINDNESS), coremod.getMixinConfigs());
        try {
            // FALSE in capitals still counts as false.
            Files.writeString(cfg, text.replace("B:particleLimitFixer=true", "B:particleLimitFixer=FALSE"));
            assertEquals(List.of(BLINDNESS), coremod.getMixinConfigs());
            ModConfig.loadConfig(cfg.toFile());
            assertFalse(ModConfig.particleLimitFixer);
            // A key with no value is taken as true, and a deleted file gives both configs, so the
            // coremod falls back to true.
            Files.writeString(cfg, "general {\n    B:particleLimitFixer\n    B:enableTotalBlindness=false\n}\n");
            assertEquals(List.of(FIXER), coremod.getMixinConfigs());
            Files.delete(cfg);
            assertEquals(List.of(FIXER, BLINDNESS), coremod.getMixinConfigs());
        } finally {
            Files.writeString(cfg, text);
            // ModConfig's static fields were changed by the reload at 383, so it is reloaded from
            // the restored file.
            ModConfig.loadConfig(cfg.toFile());
        }
    }

    @Test
    void registryEventsRegisterTheContent() {
        // Exact key sets: one item per config entry, one potion and one sound.
        assertEquals(Set.of(new ResourceLocation("lidar:lidar0"), new ResourceLocation("lidar:lidar1")), GameRegistry.findRegistry(Item.class).getKeys());
        assertEquals(Set.of(new ResourceLocation("lidar:total_blindness")), GameRegistry.findRegistry(Potion.class).getKeys());
        assertEquals(Set.of(new ResourceLocation("lidar:laser")), GameRegistry.findRegistry(SoundEvent.class).getKeys());
        // The translation key is item.lidar followed by the itemIdName.
        assertEquals("item.lidar.lidar1", new ItemStack(ModItems.items.get(1)).func_77977_a());
        assertSame(ModItems.items.get(0), LidarMod.creativeTab.func_78016_d().func_77973_b());
        // Both items map to the same inventory model location.
        assertEquals("[lidar:lidar#inventory, lidar:lidar#inventory]", ModelLoader.customModels.values().toString());
    }

    @Test
    void displayNameFollowsTheClientLanguage() {
        Minecraft mc = Minecraft.func_71410_x();
        ItemStack stack = new ItemStack(ModItems.items.get(0));
        EntityPlayer player = mc.field_71439_g;
        // The name is looked up from the language setting on each call, so changing it between
        // calls changes the result.
        try {
            mc.field_71474_y.field_74363_ab = "es_MX";
            assertEquals("Silver Horn Trident", stack.func_82833_r());
            mc.field_71474_y.field_74363_ab = "de_de";
            assertEquals("Silverhorn Trident", stack.func_82833_r());
            mc.field_71474_y.field_74363_ab = "en_US";
            // A null player must not break the lookup. The player and language are put back so the
            // other tests keep their setup.
            mc.field_71439_g = null;
            assertEquals("Silverhorn Trident", stack.func_82833_r());
        } finally {
            mc.field_71439_g = player;
        }
    }
}
