/* Stand-in (Forge 1.12.2): loads the item models that mods set. Each model location names the JSON
 * assets/<domain>/models/item/<path>.json, whose textures.layer0 is added to the atlas; baking makes a
 * plain model with that sprite for each location. */
package net.minecraftforge.client.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.model.SimpleBakedModel;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraft.util.registry.RegistrySimple;

public class ModelLoader {
    /** "<item registry name>#<metadata>" -> its inventory model */
    public static final Map<String, ModelResourceLocation> customModels = new LinkedHashMap<>();
    private final TextureMap textureMap;
    private final Map<ModelResourceLocation, ResourceLocation> layers = new LinkedHashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        customModels.put(item.getRegistryName() + "#" + metadata, model);
    }

    public ModelLoader(TextureMap textureMap) {
        this.textureMap = textureMap;
        for (ModelResourceLocation model : customModels.values()) {
            ResourceLocation location = new ResourceLocation(model.toString().replaceFirst("#.*", ""));
            String path = "/assets/" + location.func_110624_b() + "/models/item/" + location.func_110623_a() + ".json";
            try (InputStream in = ModelLoader.class.getResourceAsStream(path)) {
                JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                // Only this file's own textures.layer0 is read, and parents, other layers and
                // elements are ignored, while Forge resolves the whole model.
                ResourceLocation layer = new ResourceLocation(json.getAsJsonObject("textures").get("layer0").getAsString());
                textureMap.func_174942_a(layer);
                layers.put(model, layer);
            } catch (Exception e) {
                // A failing model is only logged and left out of the registry, while Forge bakes
                // its missing model in its place.
                System.err.println("Failed to load model " + model + ": " + e);
            }
        }
    }

    public IRegistry<ModelResourceLocation, IBakedModel> setupModelRegistry() {
        IRegistry<ModelResourceLocation, IBakedModel> registry = new RegistrySimple<>();
        layers.forEach((model, layer) -> registry.func_82595_a(model, new SimpleBakedModel(textureMap.func_110572_b(layer.toString()))));
        return registry;
    }
}
