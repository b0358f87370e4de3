/*
 * Creates the "laser" sound event and registers it in the SoundEvent registry as soon as the class
 * is initialised.
 */
package com.fenrotix.LIDAR.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ModSounds
{
    /**
     * Merely touching this field triggers registration, so the class must first be loaded while
     * the SoundEvent registry still accepts entries.
     */
    public static final SoundEvent LASER = createSoundEvent("laser");


    private static SoundEvent createSoundEvent(String soundName)
    {
        // The sound's ID lives in the "lidar" domain, so it resolves as "lidar:laser".
        final ResourceLocation soundID = new ResourceLocation("lidar", soundName);
        SoundEvent soundEvent = new SoundEvent(soundID);
        soundEvent.setRegistryName(soundName);
        GameRegistry.findRegistry(SoundEvent.class).register(soundEvent);
        return soundEvent;
    }
}
