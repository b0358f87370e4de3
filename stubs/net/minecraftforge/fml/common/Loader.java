/* Stand-in (Forge 1.12.2): the mod loader: the config directory (<game dir>/config, the game dir being
 * the working directory) and the mod whose events run now. */
package net.minecraftforge.fml.common;

import java.io.File;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    public String activeModId;

    public static Loader instance() { return INSTANCE; }

    public File getConfigDir() { return new File("config").getAbsoluteFile(); }
}
