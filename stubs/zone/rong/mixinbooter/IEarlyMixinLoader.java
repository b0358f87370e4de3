/* Stand-in (MixinBooter): a core plugin that lists mixin configs to apply before the game loads. */
package zone.rong.mixinbooter;

import java.util.List;

public interface IEarlyMixinLoader {
    List<String> getMixinConfigs();

    default boolean shouldMixinConfigQueue(String mixinConfig) {
        return true;
    }
}
