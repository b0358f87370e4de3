/*
 * Runs the client in a child JVM started at LaunchWrapper's Launch class, with the Lidar coremod
 * named by fml.coreMods.load, so that Mixin can weave. launch writes an optional config, waits for
 * exit code 0 and returns the printed output. line picks the first output line with a given
 * prefix. The tests compare the particle cap and the fog values under the default config and with
 * both mixin flags off.
 */
package com.fenrotix.LIDAR;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the client through the LaunchWrapper stand-in in its own JVM, so that Mixin weaves. */
class LaunchTest {
    @TempDir
    Path dir;

    /** Runs the client in a fresh game directory, with config/lidar.cfg if given; returns its output. */
    String launch(String cfg) throws Exception {
        // With null, no config is written, so the mod runs on its defaults.
        if (cfg != null) {
            Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("lidar.cfg"), cfg);
        }
        // The child reuses this JVM's java binary and classpath, and its working directory, the
        // temp dir, serves as the game directory.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfml.coreMods.load=" + LidarMixinCoremod.class.getName(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.launchwrapper.Launch")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // stderr is merged in, and the output is read in full before waitFor, so a child that
        // fills the pipe cannot block.
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    static String line(String out, String start) {
        return out.lines().filter(l -> l.startsWith(start)).findFirst().orElseThrow(() -> new AssertionError(out));
    }

    @Test
    void defaultConfigWeavesBoth() throws Exception {
        String out = launch(null);
        // 65536 is the default maxParticleNumber, so this shows the particle mixin was woven.
        assertTrue(out.contains("\nparticle layer holds 65536 of"), out);
        assertEquals("fog with total_blindness: start 0.00 end 0.10 colour 0.00 0.00 0.00",
                line(out, "fog with total_blindness:"), out);
        assertEquals("fog without the effect: start 144.00 end 192.00 colour 0.75 0.85 1.00",
                line(out, "fog without the effect:"), out);
    }

    @Test
    void disabledFlagsWeaveNeither() throws Exception {
        String out = launch("""
                # Configuration file

                general {
                    B:enableTotalBlindness=false
                    I:maxParticleNumber=65536
                    B:particleLimitFixer=false
                }
                """);
        // maxParticleNumber is 65536 here, yet the cap stays at 16384: the flag, not the number,
        // decides whether the mixin is woven.
        assertTrue(out.contains("\nparticle layer holds 16384 of"), out);
        // With blindness off, the fog is identical with and without the effect.
        assertEquals(line(out, "fog without the effect:").split(": ")[1],
                line(out, "fog with total_blindness:").split(": ")[1], out);
    }
}
