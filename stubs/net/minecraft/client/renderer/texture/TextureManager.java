/* Stand-in (Minecraft 1.12.2): binds textures, names dynamic ones "dynamic/<name>_<n>" and deletes them. */
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public final Map<ResourceLocation, DynamicTexture> field_110585_a = new LinkedHashMap<>();
    private final Map<String, Integer> field_110584_c = new HashMap<>();
    public ResourceLocation boundTexture;

    /**
     * Only records the location; the game's binds it in OpenGL.
     */
    public void func_110577_a(ResourceLocation resource) { boundTexture = resource; }

    public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
        ResourceLocation location = new ResourceLocation(String.format("dynamic/%s_%d", name, field_110584_c.merge(name, 1, Integer::sum)));
        field_110585_a.put(location, texture);
        return location;
    }

    public void func_147645_c(ResourceLocation location) { field_110585_a.remove(location); }
}
