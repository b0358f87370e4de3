/* Stand-in (Forge 1.12.2): an object that a registry holds under its registry name. */
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {
    ResourceLocation getRegistryName();

    class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        /** A name without a domain takes the active mod's id. */
        public final T setRegistryName(String name) {
            String mod = Loader.instance().activeModId;
            return setRegistryName(name.indexOf(':') < 0 && mod != null ? new ResourceLocation(mod, name) : new ResourceLocation(name));
        }

        public final T setRegistryName(String domain, String name) { return setRegistryName(new ResourceLocation(domain, name)); }

        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name) {
            registryName = name;
            return (T) this;
        }

        @Override public final ResourceLocation getRegistryName() { return registryName; }
    }
}
