/*
 * Builds an ItemLidar from a loaded ConfigData, copying scan, particle and collision settings
 * field by field. Angles are turned into radians, the collide-mob color string is parsed to an
 * opaque ARGB Integer (null when blank), and the texture setting becomes a URL through toURL.
 */
package com.fenrotix.LIDAR.util;

import com.fenrotix.LIDAR.configs.ConfigData;
import com.fenrotix.LIDAR.configs.ConfigManager;
import com.fenrotix.LIDAR.items.ItemLidar;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class ConfigDataToItemUtil {
    public static ItemLidar convert(ConfigData data) {
        ItemLidar ret = new ItemLidar(data.displayName, data.itemIdName);

        // Config angles are in degrees; for example, 90 becomes about 1.5708.
        ret.maxAngleHeight  = (float) Math.toRadians(data.maxAngleHeight);
        ret.maxAngleWidth   = (float) Math.toRadians(data.maxAngleWidth);
        ret.length          = data.length;
        ret.rowsCount       = data.rowsCount;
        ret.columnsCount    = data.columnsCount;

        ret.particleWidth   = data.particleWidth;
        ret.particleHeight  = data.particleHeight;
        ret.allDrawingTimeInTicks = data.allDrawingTimeInTicks;

        ret.rotateEachParticle = data.rotateEachParticle;

        ret.useNormalRotation = data.useNormalRotation;

        ret.itemTextureURL  =
                NotIgn.it(() -> toURL(data.itemTextureURL));

        ret.removeOnCollideMob = data.removeOnCollideMob;
        ret.removeOnCollideBlock = data.removeOnCollideBlock;
        ret.particleColorDependsOnPlayerPos = data.particleColorDependsOnPlayerPos;
        ret.particleMaxAge  = data.particleMaxAge;
        // A malformed number in this string throws NumberFormatException out of convert.
        ret.particleColorOnCollideMob = ColorUtil.parseStringToColor(data.particleColorOnCollideMob);
        ret.collideLiquids = data.collideLiquids;
        ret.collidePlants = data.collidePlants;

        ret.depthTestBetweenParticles = data.depthTestBetweenParticles;

        ret.nameLocalizations = data.nameLocalizations;

        return ret;
    }


    /**
     * Strings with a protocol, such as http or file, are used as URLs. Anything else, like
     * textures/lidar.png, is taken relative to ConfigManager.minecraftDir and turned into a file
     * URL.
     */
    public static URL toURL(String pathOrUrl) throws Exception {
        try {
            // URL válida → devolver como está
            return new URL(pathOrUrl);
        } catch (MalformedURLException e) {
            // No es URL → tratar como fichero local
            File file = new File(ConfigManager.minecraftDir, pathOrUrl);
            return file.toURI().toURL();
        }
    }
}
