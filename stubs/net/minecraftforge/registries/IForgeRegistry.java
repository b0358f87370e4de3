/* Stand-in (Forge 1.12.2): a registry of one type; the same object registered twice stays once. */
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public IForgeRegistry(Class<V> type) { this.type = type; }

    /**
     * A null name is stored here, while Forge rejects an entry with no registry name.
     */
    public void register(V value) { entries.put(value.getRegistryName(), value); }

    @SafeVarargs
    public final void registerAll(V... values) {
        for (V value : values) register(value);
    }

    public Class<V> getRegistrySuperType() { return type; }
    public Set<ResourceLocation> getKeys() { return entries.keySet(); }
    public V getValue(ResourceLocation key) { return entries.get(key); }
}
