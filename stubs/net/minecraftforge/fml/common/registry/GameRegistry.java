/* Stand-in (Forge 1.12.2): the game's registries, one per type. */
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class GameRegistry {
    private static final Map<Class<?>, IForgeRegistry<?>> REGISTRIES = new HashMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends IForgeRegistryEntry<T>> IForgeRegistry<T> findRegistry(Class<T> type) {
        // Creates unknown registries here, while Forge returns null.
        return (IForgeRegistry<T>) REGISTRIES.computeIfAbsent(type, k -> new IForgeRegistry(k));
    }
}
