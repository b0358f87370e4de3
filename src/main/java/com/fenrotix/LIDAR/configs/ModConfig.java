/*
 * Loads three general settings from a Forge Configuration file into static fields. Each setting is
 * created with its default value if it is absent, and the file is saved back only when something
 * was added or changed.
 */
package com.fenrotix.LIDAR.configs;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class ModConfig {
    public static boolean particleLimitFixer;
    public static int maxParticleNumber;
    public static boolean enableTotalBlindness;
    private static final String CATEGORY_GENERAL = "general";

    static Configuration config;

    /**
     * Until this runs, the static fields hold false and 0.
     */
    public static void loadConfig(File configFile) {
        config = new Configuration(configFile);
        config.load();

        // Load the particleLimitFixer config setting
        particleLimitFixer = config.getBoolean("particleLimitFixer", CATEGORY_GENERAL, true, "Whether to fix the maximum number of particles allowed.");

        // Load the maxParticleNumber config setting
        maxParticleNumber = config.getInt("maxParticleNumber", CATEGORY_GENERAL, 65536, 1, Integer.MAX_VALUE, "Maximum number of particles allowed. 16384 = Original, 65536 = Default.");

        // Load the enableTotalBlindness config setting
        enableTotalBlindness = config.getBoolean("enableTotalBlindness", CATEGORY_GENERAL, true, "Whether to enable the effects of Total Blindness (disable this if you are having crashes with fog functions)");

        // On a first run the defaults added above mark the config as changed, so the file gets
        // written.
        if (config.hasChanged()) {
            config.save();
        }
    }
}
