/*
 * Holds the mod's single potion effect and registers it under the name "total_blindness" when a
 * caller passes in the Potion registry event.
 */
package com.fenrotix.LIDAR.init;

import com.fenrotix.LIDAR.potions.PotionTotalBlindness;

import net.minecraft.potion.Potion;
import net.minecraftforge.event.RegistryEvent;

public class ModPotions
{
    /**
     * The effect is created once, when the class is initialised.
     */
    public static final Potion TOTAL_BLINDNESS = new PotionTotalBlindness();


    public static void registerPotions(RegistryEvent.Register<Potion> event)
    {
        // Register effect
        TOTAL_BLINDNESS.setRegistryName("total_blindness");
        event.getRegistry().register(TOTAL_BLINDNESS);
    }
}
