/*
 * Runs as an early FML loading plugin that decides which early mixin configs to apply, reading two
 * boolean keys directly from config/lidar.cfg as plain text. Each key defaults to enabled when the
 * file is missing, the key is absent or reading throws, so both mixin sets are on unless a line
 * turns them off. The remaining loading-plugin hooks return empty or null values.
 */
package com.fenrotix.LIDAR;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import zone.rong.mixinbooter.IEarlyMixinLoader;

@IFMLLoadingPlugin.Name("LidarCore")
@IFMLLoadingPlugin.MCVersion("1.12.2")
@IFMLLoadingPlugin.SortingIndex(Integer.MIN_VALUE)
public class LidarMixinCoremod implements IFMLLoadingPlugin, IEarlyMixinLoader {

    private static final Logger LOGGER = LogManager.getLogger("LIDAR");

    @Override
    public List<String> getMixinConfigs() {
        // Only a value equal to "true", ignoring case, includes a config; "false", "1" or any
        // other text leaves it out.
        String particleLimit   = readParticleLimit();
        String totalBlindness  = readTotalBlindness();

        List<String> configs = new ArrayList<>();
        if ("true".equalsIgnoreCase(particleLimit)) {
            configs.add("mixins.lidar.early.particlefixer.json");
        }
        if ("true".equalsIgnoreCase(totalBlindness)) {
            configs.add("mixins.lidar.early.totalblindness.json");
        }
        return configs;
    }

    private String readParticleLimit() {
        try {
            File configFile = new File("config/lidar.cfg");
            if (!configFile.exists()) {
                return "true";
            }
            List<String> lines = Files.readAllLines(configFile.toPath());
            for (String line : lines) {
                // The match needs exactly four leading spaces and the B: prefix, as a boolean
                // inside a config category is written; differently indented lines are skipped.
                // Example: "    B:particleLimitFixer=false" splits into the key and "false".
                if (line.startsWith("    B:particleLimitFixer")) {
                    String[] split = line.split("=");
                    // A matching line with no "=" yields a one-element array, so indexing throws
                    // and the catch below returns "true".
                    return split[1].trim();
                }
            }
            return "true";
        } catch (Exception e) {
            e.printStackTrace();
            return "true";
        }
    }

    /**
     * Reads the file in the same way as readParticleLimit, with its own key and the same "true"
     * defaults.
     */
    private String readTotalBlindness() {
        try {
            File configFile = new File("config/lidar.cfg");
            if (!configFile.exists()) {
                return "true";
            }
            List<String> lines = Files.readAllLines(configFile.toPath());
            for (String line : lines) {
                if (line.startsWith("    B:enableTotalBlindness")) {
                    String[] split = line.split("=");
                    return split[1].trim();
                }
            }
            return "true";
        } catch (Exception e) {
            e.printStackTrace();
            return "true";
        }
    }

    @Override
    public boolean shouldMixinConfigQueue(String mixinConfig) {
        // Every config returned by getMixinConfigs is queued, since the filtering has already been
        // done there.
        return true;
    }

    @Override public String[] getASMTransformerClass() { return new String[0]; }
    @Override public String getModContainerClass() { return null; }
    @Override public String getSetupClass() { return null; }
    @Override public void injectData(Map<String, Object> data) {}
    @Override public String getAccessTransformerClass() { return null; }
}
