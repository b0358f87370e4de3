/*
 * Forge picks up this class's static handler and, when sound events are registered, adds
 * ModSounds.LASER to the registry.
 */
package com.fenrotix.LIDAR.util.handlers;

import com.fenrotix.LIDAR.init.ModSounds;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class RegistryHandler {

	@SubscribeEvent
	public static void onRegisterSounds(RegistryEvent.Register<SoundEvent> event) {
		event.getRegistry().registerAll(ModSounds.LASER);
	}
}
