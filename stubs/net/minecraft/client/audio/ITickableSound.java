/* Stand-in (Minecraft 1.12.2): a sound updated each tick until it is done playing. */
package net.minecraft.client.audio;

import net.minecraft.util.ITickable;

public interface ITickableSound extends ISound, ITickable {
    boolean func_147667_k();
}
