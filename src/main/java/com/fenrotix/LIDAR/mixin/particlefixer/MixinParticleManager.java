/*
 * A Mixin that patches ParticleManager's func_78868_a, which the client tick calls, so that the
 * literal 16384 is replaced by the configured value.
 */
package com.fenrotix.LIDAR.mixin.particlefixer;

import com.fenrotix.LIDAR.configs.ModConfig;
import net.minecraft.client.particle.ParticleManager;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/** Raises the vanilla cap of 16384 particles per layer to maxParticleNumber. */
@Mixin(ParticleManager.class)
public class MixinParticleManager {
    @ModifyConstant(method = "func_78868_a", constant = @Constant(intValue = 16384))
    private int lidar$maxParticles(int vanilla) {
        // Read each time the constant would load, so the vanilla value is ignored.
        return ModConfig.maxParticleNumber;
    }
}
