/* Stand-in (Minecraft 1.12.2). */
package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RegistrySimple<K, V> implements IRegistry<K, V> {
    /**
     * Keeps insertion order, unlike Minecraft's hash map.
     */
    private final Map<K, V> registryObjects = new LinkedHashMap<>();

    @Override public V func_82594_a(K key) { return registryObjects.get(key); }
    @Override public void func_82595_a(K key, V value) { registryObjects.put(key, value); }
    @Override public Set<K> func_148742_b() { return registryObjects.keySet(); }
}
