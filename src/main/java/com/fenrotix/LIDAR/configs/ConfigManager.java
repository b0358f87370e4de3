/*
 * Reads the item list from a JSON file in a LIDAR folder under the game directory, creating what
 * is missing first. loadConfig creates the folder and copies each bundled texture that is not yet
 * on disk. If the config file is absent or empty, it writes a pretty-printed default array, then
 * parses the file into ConfigData[]. The paths are fixed when the class initialises, from the
 * Forge loader's config directory.
 */
package com.fenrotix.LIDAR.configs;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.Loader;

public class ConfigManager {

    /**
     * The leading and trailing slashes let this be appended to an absolute directory, and also
     * used alone as the texture path inside the defaults.
     */
    public static final String PATH_TO_LIDAR_CONFIG_DIR_RELATIVE = "/LIDAR/";

    /**
     * The order matters because getDefaultConfigArray reads entries 0 and 1 by index.
     */
    private static final List<String> filenamesToExtract = new ArrayList<String>() {{
        add("texture1.png");
        add("texture2.png");
    }};


    /**
     * This is evaluated at class initialisation, so Loader must already know its config directory
     * when ConfigManager is first touched. The parent of that directory is the game directory.
     */
    public static File minecraftDir = Loader.instance().getConfigDir().getParentFile();


    /**
     * This gives, for example, "<game dir>/LIDAR/", so file names can be appended directly.
     */
    public static final String PATH_TO_LIDAR_CONFIG_DIR = minecraftDir.getAbsolutePath() + PATH_TO_LIDAR_CONFIG_DIR_RELATIVE;

    private static final String CONFIG_FILE_PATH = PATH_TO_LIDAR_CONFIG_DIR + "LIDAR.cfg";

    private static final Gson gson = new Gson();
    private static final Gson gsonPretty = new GsonBuilder().setPrettyPrinting().create();

    public static ConfigData[] loadConfig() {
        try {
            File configFile = new File(CONFIG_FILE_PATH);

            // Ensure parent directories exist
            configFile.getParentFile().mkdirs();

            // Only files missing on disk are copied, so a texture the user has replaced is never
            // overwritten.
            List<String> filesToExtract = getPackedFilenames();
            unpackDefaultFiles(filesToExtract);

            // An empty file is treated like a missing one; a file that has any content is never
            // rewritten.
            if (!configFile.exists() || configFile.length() == 0) {
                initializeConfigFile(configFile);
            }

            String jsonContent = new String(Files.readAllBytes(Paths.get(configFile.getAbsolutePath())));
            // The JSON root must be an array. Gson syntax errors are unchecked, so they are not
            // caught below and reach the caller. Only I/O failures produce the null return.
            return gson.fromJson(jsonContent, ConfigData[].class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A write failure is only printed. loadConfig then tries to read the file anyway and returns
     * null if it does not exist.
     */
    private static void initializeConfigFile(File configFile) {
        try {
            ConfigData[] defaultConfigArray = getDefaultConfigArray();
            String jsonContent = gsonPretty.toJson(defaultConfigArray);

            try (FileWriter writer = new FileWriter(configFile)) {
                writer.write(jsonContent);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static ConfigData[] getDefaultConfigArray() {
        return new ConfigData[]{
                new ConfigData(
                        90f,
                        90f,
                        60f,
                        50,
                        50,
                        0.0625f,
                        0.0625f,
                        20,
                        false,
                        true,
                        "Silverhorn Trident",
                        "lidar0",
                        PATH_TO_LIDAR_CONFIG_DIR_RELATIVE +filenamesToExtract.get(0),
                        false,
                        false,
                        false,
                        -1,
                        "0xff_00_00",
                        false,
                        false,
                        true,
                        ImmutableMap.of(
                                "en_US", "Silver Horn Trident",
                                "es_MX", "Silver Horn Trident"
                        )
                ),
                new ConfigData(
                        90f,
                        90f,
                        60f,
                        50,
                        50,
                        0.0625f,
                        0.0625f,
                        20,
                        false,
                        false,
                        "Skippy",
                        "lidar1",
                        PATH_TO_LIDAR_CONFIG_DIR_RELATIVE + filenamesToExtract.get(1),
                        false,
                        false,
                        true,
                        1200,
                        "",
                        false,
                        true,
                        false,
                        ImmutableMap.of(
                                "en_US", "Skippy",
                                "es_MX", "Skippy"
                        )
                )
        };
    }

    /**
     * Each file is looked up at the classpath root, for example "/texture1.png". A missing
     * resource is turned into an exception so it shares the catch block. A failure is printed and
     * does not stop the remaining files.
     */
    private static void unpackDefaultFiles(List<String> filenamesToExtract) {
        for (String fileName : filenamesToExtract) {
            String filenameToExtract = PATH_TO_LIDAR_CONFIG_DIR + fileName;

            try (InputStream inputStream = ConfigManager.class.getResourceAsStream("/" + fileName)) {
                if (inputStream == null) {
                    throw new NullPointerException("Can't find file " + fileName);
                }

                File targetFile = new File(filenameToExtract);
                Files.copy(inputStream, targetFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the subset of filenamesToExtract whose target under the LIDAR folder does not exist
     * yet, in list order.
     */
    private static List<String> getPackedFilenames() {
        List<String> ret = new ArrayList<>();
        for (String fileName : filenamesToExtract) {
            String filenameToExtract = PATH_TO_LIDAR_CONFIG_DIR + fileName;
            File file = new File(filenameToExtract);
            if (!file.exists()) {
                ret.add(fileName);
            }
        }
        return ret;
    }
}
