/* Stand-in (Minecraft 1.12.2): plays sounds (silently); each tick updates the tickable ones and stops
 * those done playing. */
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ITickable;

public class SoundHandler implements ITickable {
    public final List<ISound> playing = new ArrayList<>();

    public void func_147682_a(ISound sound) { playing.add(sound); }

    public boolean func_147692_c(ISound sound) { return playing.contains(sound); }

    @Override
    public void func_73660_a() {
        playing.removeIf(sound -> {
            if (!(sound instanceof ITickableSound)) return false;
            ((ITickableSound) sound).func_73660_a();
            return ((ITickableSound) sound).func_147667_k();
        });
    }
}
