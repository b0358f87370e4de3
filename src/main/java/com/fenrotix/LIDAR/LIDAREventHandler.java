/*
 * Forwards Forge's potion registry event to ModPotions so the mod's potions are added to the
 * potion registry, and the annotation subscribes the class to the bus by mod id.
 */
package com.fenrotix.LIDAR;

import com.fenrotix.LIDAR.init.ModPotions;

import net.minecraft.potion.Potion;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = LidarMod.MODID)
public class LIDAREventHandler {
    @SubscribeEvent
    public static void registerPotions(RegistryEvent.Register<Potion> event) {
        ModPotions.registerPotions(event);
    }
}
