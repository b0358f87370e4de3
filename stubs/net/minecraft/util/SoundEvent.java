/* Stand-in (Minecraft 1.12.2): a sound event, a registry entry named by its sound. */
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
    private final ResourceLocation field_187506_b;

    public SoundEvent(ResourceLocation soundName) { this.field_187506_b = soundName; }

    public ResourceLocation func_187503_a() { return field_187506_b; }
}
