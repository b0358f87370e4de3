/* Stand-in (Forge 1.12.2): an FML core plugin, named in a jar's manifest as FMLCorePlugin. */
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public interface IFMLLoadingPlugin {
    String[] getASMTransformerClass();
    String getModContainerClass();
    String getSetupClass();
    void injectData(Map<String, Object> data);
    String getAccessTransformerClass();

    /**
     * Forge's interface also declares TransformerExclusions and DependsOn, which this stub lacks.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Name {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface MCVersion {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface SortingIndex {
        int value();
    }
}
