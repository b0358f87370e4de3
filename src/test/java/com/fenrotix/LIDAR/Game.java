package com.fenrotix.LIDAR;

import com.fenrotix.LIDAR.items.ItemLidar;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;

/** The client as the example starts it, once a JVM, in an empty game dir (the working directory). */
final class Game {
    static EntityPlayer player;

    static synchronized EntityPlayer boot() throws Exception {
        if (player == null) {
            for (String dir : new String[]{"LIDAR", "config"}) {
                if (new File(dir).exists()) Files.walk(Path.of(dir)).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
            Main.load();
            player = Main.joinWorld();
        }
        return player;
    }

    /** A scanner of one ray straight along the look, drawn in one tick, whose dots live for ever. */
    static ItemLidar ray() {
        ItemLidar item = new ItemLidar("ray", "ray");
        item.rowsCount = item.columnsCount = item.allDrawingTimeInTicks = 1;
        item.length = 60;
        item.particleMaxAge = -1;
        item.depthTestBetweenParticles = true;
        return item;
    }

    /** Stands the player at (0.5, 1, 0.5), looking from the eye at the target. */
    static void aim(double x, double y, double z) {
        player.func_70107_b(0.5, 1, 0.5);
        Vec3d d = new Vec3d(x, y, z).func_178788_d(new Vec3d(0.5, 2.62, 0.5));
        player.field_70177_z = (float) Math.toDegrees(Math.atan2(-d.field_72450_a, d.field_72449_c));
        player.field_70125_A = (float) -Math.toDegrees(Math.atan2(d.field_72448_b, Math.hypot(d.field_72450_a, d.field_72449_c)));
    }
}
