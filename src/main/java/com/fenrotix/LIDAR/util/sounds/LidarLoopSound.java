/*
 * Plays the laser sound as a repeating moving sound tied to one player, ending after a tick limit
 * or once that player's in-use item is empty or not a LIDAR item; the per-tick method updates the
 * counter and flag that the finish check reads.
 */
package com.fenrotix.LIDAR.util.sounds;

import com.fenrotix.LIDAR.init.ModSounds;
import com.fenrotix.LIDAR.items.ItemLidar;

import net.minecraft.client.audio.ITickableSound;
import net.minecraft.client.audio.MovingSound;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;

public class LidarLoopSound extends MovingSound implements ITickableSound
{
    private final EntityPlayer player;
    /**
     * Zero or less marks the sound finished from the first check.
     */
    private final int maxTicks;
    /**
     * Never cleared, so once set the sound stays finished.
     */
    private boolean donePlaying = false;
    private int ticksPlayed = 0;

    public LidarLoopSound(EntityPlayer player, int maxTicks)
    {
        super(ModSounds.LASER, SoundCategory.PLAYERS);
        this.player = player;
        this.maxTicks = maxTicks;
        // Looping sound with no delay between repeats, full volume and normal pitch
        this.field_147659_g = true;
        this.field_147665_h = 0;
        this.field_147662_b = 1.0F;
        this.field_147663_c = 1.0F;
    }

    @Override
    public void func_73660_a()
    {
        ticksPlayed++;

        // Follow the player's position
        this.field_147660_d = (float) player.field_70165_t;
        this.field_147661_e = (float) player.field_70163_u;
        this.field_147658_f = (float) player.field_70161_v;

        // Stop once the player is no longer using a LIDAR item
        if (player.func_184607_cu().func_190926_b() || !(player.func_184607_cu().func_77973_b() instanceof ItemLidar)) {
            donePlaying = true;
        }
    }

    @Override
    public boolean func_147667_k()
    {
        // With maxTicks 40, this turns true after the 40th per-tick call, or sooner if the item
        // check set donePlaying.
        return ticksPlayed >= maxTicks || donePlaying;
    }

}
