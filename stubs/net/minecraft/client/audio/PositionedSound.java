/* Stand-in (Minecraft 1.12.2): a sound at a position. */
package net.minecraft.client.audio;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public abstract class PositionedSound implements ISound {
    protected final SoundEvent field_184367_a;
    protected final SoundCategory field_184368_b;
    protected float field_147662_b = 1.0F, field_147663_c = 1.0F;
    protected float field_147660_d, field_147661_e, field_147658_f;
    protected boolean field_147659_g;
    protected int field_147665_h;

    protected PositionedSound(SoundEvent sound, SoundCategory category) {
        // Keeps the sound event itself, where the game's positioned sound keeps the event's sound
        // name as a location.
        this.field_184367_a = sound;
        this.field_184368_b = category;
    }
}
