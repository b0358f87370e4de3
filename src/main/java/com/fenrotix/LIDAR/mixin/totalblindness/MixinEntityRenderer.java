/*
 * Two injections at the return of EntityRenderer methods overwrite what vanilla has just set, but
 * only while lidar$blind holds. One zeroes the three shadowed colour fields and the clear colour.
 * The other sets fog start 0, fog end 0.1 and a black GL fog colour. Running at RETURN means
 * vanilla computes its values first and these replace them last.
 */
package com.fenrotix.LIDAR.mixin.totalblindness;

import com.fenrotix.LIDAR.init.ModPotions;
import java.nio.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** With Total Blindness on the player, the fog is black and closes at the eye. */
@Mixin(EntityRenderer.class)
public class MixinEntityRenderer {
    @Shadow private float field_175080_Q;
    @Shadow private float field_175082_R;
    @Shadow private float field_175081_S;

    /**
     * False when there is no player, as before a world is joined, so both hooks then leave vanilla
     * fog untouched.
     */
    private static boolean lidar$blind() {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        return player != null && player.func_70644_a(ModPotions.TOTAL_BLINDNESS);
    }

    @Inject(method = "func_78466_h", at = @At("RETURN"))
    private void lidar$fogColor(float partialTicks, CallbackInfo ci) {
        if (lidar$blind()) {
            field_175080_Q = field_175082_R = field_175081_S = 0F;
            GlStateManager.func_179082_a(0F, 0F, 0F, 0F);
        }
    }

    @Inject(method = "func_78468_a", at = @At("RETURN"))
    private void lidar$fog(int startCoords, float partialTicks, CallbackInfo ci) {
        if (lidar$blind()) {
            GlStateManager.func_179102_b(0F);
            GlStateManager.func_179153_c(0.1F);
            // Sixteen bytes hold the four RGBA floats in native order, and flip rewinds the buffer
            // so GL reads it from the start.
            FloatBuffer black = ByteBuffer.allocateDirect(16).order(ByteOrder.nativeOrder()).asFloatBuffer();
            GlStateManager.func_187402_b(GL11.GL_FOG_COLOR, (FloatBuffer) black.put(new float[] {0F, 0F, 0F, 1F}).flip());
        }
    }
}
