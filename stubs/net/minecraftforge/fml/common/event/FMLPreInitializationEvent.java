/* Stand-in (Forge 1.12.2): pre-initialisation, with the mod's suggested config file. */
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.common.Loader;

public class FMLPreInitializationEvent {
    private final File configDir;

    public FMLPreInitializationEvent(File configDir) { this.configDir = configDir; }

    public File getSuggestedConfigurationFile() { return new File(configDir, Loader.instance().activeModId + ".cfg"); }
}
