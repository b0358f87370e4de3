/*
 * Registers the configured items and their client rendering through Forge event-bus callbacks.
 * init must supply the item list before the registry event fires, because every handler iterates
 * the shared static list. On the client, each item's sprite is added to the texture atlas before
 * stitching. Every item is then pointed at one shared inventory model, and that baked model is
 * wrapped once with a DynamicTextureModel.
 */
package com.fenrotix.LIDAR.init;

import com.fenrotix.LIDAR.items.ItemLidar;
import com.fenrotix.LIDAR.util.render.DynamicTextureModel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber
public class ModItems {
    /**
     * If init is never called, this stays empty and every handler does nothing.
     */
    public static List<ItemLidar> items = new ArrayList<>();

    public ModItems() {
    }

    /**
     * The caller's list is kept by reference, not copied.
     */
    public static void init(List<ItemLidar> list) {
        items = list;
    }

    @SubscribeEvent
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        for (ItemLidar item : items) {
            // The registry name becomes "lidar:<itemIdName>", for example "lidar:lidar0".
            item.setRegistryName("lidar", item.itemIdName);
            // The translation key is built as "lidar.<itemIdName>".
            item.func_77655_b("lidar." + item.itemIdName);
            event.getRegistry().register(item);
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onTextureStitch(TextureStitchEvent.Pre event) {
        TextureMap map = event.getMap();
        for (ItemLidar item : items) {
            // Adding the sprites in the Pre phase is what lets them be stitched into this atlas.
            TextureAtlasSprite sprite = item.getOrCreateSprite();
            map.setTextureEntry(sprite);
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        for (ItemLidar item : items) {
            System.out.println(item.getRegistryName());
            // Every item uses metadata 0 and the same "lidar:lidar" model, which is what allows
            // onModelBake to wrap it only once.
            ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation("lidar:lidar", "inventory"));
        }
    }

    /**
     * Every item shares the "lidar:lidar" inventory model, so it is wrapped once; the wrapper's
     * overrides give each held stack the texture of its own item.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onModelBake(ModelBakeEvent event) {
        ModelResourceLocation location = new ModelResourceLocation("lidar:lidar", "inventory");
        IBakedModel original = event.getModelRegistry().func_82594_a(location);
        // The emptiness check protects items.get(0), which would throw on an empty list.
        if (original != null && !items.isEmpty()) {
            event.getModelRegistry().func_82595_a(location, new DynamicTextureModel(original, items.get(0)));
        }
    }
}
