/*
 * Drives scanners through the booted client. Game.aim points the player; scan, rightClick, frame
 * and dots, statically imported from Main, run a scan, render a frame and list a scanner's dots;
 * mc.func_71407_l advances one tick. Each test clears the dots it made with
 * ParticleHandler.clearParticlesFor, so later tests count only their own. The tests cover row
 * timing, where a dot lands and its colour, dot lifetime, draw order and GL state, the looping
 * sound, and the sneak-click clear.
 */
package com.fenrotix.LIDAR;

import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenrotix.LIDAR.init.ModItems;
import com.fenrotix.LIDAR.items.ItemLidar;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSound;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

class ScanTest {
    static EntityPlayer player;
    static Minecraft mc = Minecraft.func_71410_x();

    @BeforeAll
    static void boot() throws Exception {
        player = Game.boot();
    }

    /** The one dot that a one-ray scanner, set up by the caller, leaves at the target ("none" if none). */
    static String dotAt(ItemLidar item, double x, double y, double z) throws Exception {
        Game.aim(x, y, z);
        scan(player, item);
        frame();
        List<ParticleCustom> dots = dots(item);
        // Cleared after reading, so the next dotAt call finds only its own dot.
        ParticleHandler.clearParticlesFor(item);
        return dots.isEmpty() ? "none" : String.format("%.2f %.2f %.2f %s", dots.get(0).getX(), dots.get(0).getY(), dots.get(0).getZ(), colourOf(dots.get(0)));
    }

    @Test
    void aScanLeavesDotsOnTheWallRowByRowInBothModes() throws Exception {
        List<String> modes = new ArrayList<>();
        for (boolean normal : new boolean[]{true, false}) {
            ItemLidar item = Game.ray();
            item.useNormalRotation = normal;
            item.rowsCount = 4;
            item.columnsCount = 3;
            item.allDrawingTimeInTicks = 2;
            item.maxAngleHeight = 0.3f;
            item.maxAngleWidth = 0.6f;
            Game.aim(0.5, 2.62, 8);
            rightClick(player, item);
            List<Integer> counts = new ArrayList<>();
            for (int tick = 0; tick < 5; tick++) {
                mc.func_71407_l();
                counts.add(dots(item).size());
            }
            // 12 dots are 4 rows × 3 columns spread over allDrawingTimeInTicks 2. Nothing is drawn
            // on the first tick, then two rows of 3 dots per tick, and later ticks add none.
            assertEquals(List.of(0, 6, 12, 12, 12), counts);
            StringBuilder at = new StringBuilder();
            for (ParticleCustom p : dots(item)) {
                assertEquals(8, p.getZ(), 1e-9);
                // Side 2 is the north face, facing -Z, which a ray travelling toward +Z hits.
                assertEquals(2, p.side);
                at.append(String.format("%.4f %.4f;", p.getX(), p.getY()));
            }
            modes.add(at.toString());
            // Stops using the item, which ends the scan before the next mode starts.
            player.func_184597_cx();
            ParticleHandler.clearParticlesFor(item);
        }
        // Both rotation modes must leave the same dots in the same order.
        assertEquals(modes.get(0), modes.get(1));
    }

    @Test
    void theScannerRulesDecideWhereADotGoesAndItsColour() throws Exception {
        ItemLidar item = Game.ray();
        assertEquals("0.50 2.50 8.00 #808080", dotAt(item, 0.5, 2.5, 8));
        assertEquals("-5.50 2.50 8.00 #7fb238", dotAt(item, -5.5, 2.5, 8));
        assertEquals("5.50 2.50 8.00 #c0e0ff", dotAt(item, 5.5, 2.5, 8));
        // This aim hits a mob at z 5.70, before the wall at z 8, so the dot takes the mob colour,
        // white by default.
        assertEquals("-2.34 2.03 5.70 #ffffff", dotAt(item, -2.5, 2, 6));
        item.particleColorOnCollideMob = 0xff00ff00;
        assertTrue(dotAt(item, -2.5, 2, 6).endsWith("#00ff00"));
        item.removeOnCollideMob = true;
        assertEquals("none", dotAt(item, -2.5, 2, 6));
        // removeOnCollideBlock drops dots that land on blocks, so the wall aim leaves none.
        item.removeOnCollideBlock = true;
        assertEquals("none", dotAt(item, 0.5, 2.5, 8));

        item = Game.ray();
        // Without collidePlants, the ray passes through the plant and lands on the floor at y
        // 1.00, further out.
        assertTrue(dotAt(item, 0.5, 1.5, 4.5).contains(" 1.00 6.2"), "passes the plant to the floor");
        item.collidePlants = true;
        assertTrue(dotAt(item, 0.5, 1.5, 4.5).endsWith("4.00 #30a030"));
        assertTrue(dotAt(item, 2.5, 1.5, 4.5).contains(" 1.00 "), "passes the water to the floor");
        item.collideLiquids = true;
        assertTrue(dotAt(item, 2.5, 1.5, 4.5).endsWith("4.00 #2040ff"));

        // The colour now follows distance instead of the block: a dot near the player is red, one
        // about 16 blocks away is blue.
        item.particleColorDependsOnPlayerPos = true;
        assertTrue(dotAt(item, 0.5, 1, 2.4).endsWith("#ff0000"), "near is red");
        assertTrue(dotAt(item, 16.5, 1, 0.5).endsWith("#0000ff"), "far is blue");
    }

    @Test
    void aDotLivesItsMaxAgeInTicks() throws Exception {
        ItemLidar forEver = Game.ray(), threeTicks = Game.ray();
        threeTicks.particleMaxAge = 3;
        Game.aim(0.5, 2.5, 8);
        scan(player, forEver);
        scan(player, threeTicks);
        for (int tick = 0; tick < 3; tick++) mc.func_71407_l();
        // Max age 3 survives three ticks and is gone on the fourth, while max age -1 keeps the
        // other dot after 54 ticks.
        assertEquals(1, dots(threeTicks).size());
        mc.func_71407_l();
        assertEquals(0, dots(threeTicks).size());
        for (int tick = 0; tick < 50; tick++) mc.func_71407_l();
        assertEquals(1, dots(forEver).size());
        ParticleHandler.clearParticlesFor(forEver);
    }

    @Test
    void aFrameDrawsEveryDotFarToNearInTheBlendedBatchAndResetsGl() throws Exception {
        Game.aim(0.5, 2.62, 8);
        for (ItemLidar item : ModItems.items) scan(player, item);
        frame();
        // The Tessellator records each draw batch: one list per scanner, four vertices per dot.
        List<List<double[]>> drawn = Tessellator.func_178181_a().drawn;
        assertEquals(2, drawn.size());
        // Item 0 draws with depth test and item 1 without. Only the untested, blended batch must
        // be ordered far to near.
        assertEquals(List.of(true, false), Tessellator.func_178181_a().depthTested);
        assertEquals(4 * dots(ModItems.items.get(0)).size(), drawn.get(0).size());
        assertEquals(4 * dots(ModItems.items.get(1)).size(), drawn.get(1).size());
        double last = Double.MAX_VALUE;
        for (int i = 0; i < drawn.get(1).size(); i += 4) {
            double[] a = drawn.get(1).get(i), c = drawn.get(1).get(i + 2);
            // a and c are opposite corners of a quad, so half their sum is its centre. Its length
            // from the drawn origin must not grow from quad to quad, with 1e-4 allowed for
            // rounding.
            double distance = Math.hypot(Math.hypot(a[0] + c[0], a[1] + c[1]), a[2] + c[2]) / 2;
            assertTrue(distance <= last + 1e-4);
            last = distance;
        }
        // The renderer must leave GL in this state so that drawing after it is unaffected.
        assertTrue(GL11.depthMask && !GL11.glIsEnabled(GL11.GL_BLEND) && GL11.glIsEnabled(GL11.GL_DEPTH_TEST) && GL11.glIsEnabled(GL11.GL_CULL_FACE));
        assertEquals(List.of(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_GEQUAL), List.of(GL11.blendSrc, GL11.blendDst, GL11.alphaFunc));
        assertEquals(0.1F, GL11.alphaRef);
        assertEquals(ParticleCustom.particles, mc.func_110434_K().boundTexture);
        for (ItemLidar item : ModItems.items) ParticleHandler.clearParticlesFor(item);
    }

    @Test
    void theLoopSoundFollowsThePlayerUntilTheScanTimeOrTheReleaseEndsIt() throws Exception {
        ItemLidar item = ModItems.items.get(0);
        Game.aim(0.5, 30, 8);
        assertEquals(20, scan(player, item));
        rightClick(player, item);
        ISound sound = mc.func_147118_V().playing.get(0);
        // Moving the player and ticking must carry the sound's x along to 3.
        player.func_70107_b(3, 1, 0.5);
        mc.func_71407_l();
        var x = PositionedSound.class.getDeclaredField("field_147660_d");
        x.setAccessible(true);
        assertEquals(3F, x.get(sound));
        // Releasing the item stops the loop sound by the next tick.
        player.func_184597_cx();
        mc.func_71407_l();
        assertTrue(mc.func_147118_V().playing.isEmpty());
        ParticleHandler.clearParticlesFor(item);
    }

    @Test
    void aSneakClickClearsThatScannersDotsAlone() throws Exception {
        Game.aim(0.5, 2.62, 8);
        for (ItemLidar item : ModItems.items) scan(player, item);
        // A sneak-click on item 0 clears only its dots and starts neither item use nor sound,
        // while item 1's dots, well over 2000, stay.
        player.func_70095_a(true);
        rightClick(player, ModItems.items.get(0));
        player.func_70095_a(false);
        assertTrue(player.func_184607_cu().func_190926_b() && mc.func_147118_V().playing.isEmpty());
        assertEquals(0, dots(ModItems.items.get(0)).size());
        assertTrue(dots(ModItems.items.get(1)).size() > 2000);
        ParticleHandler.clearParticlesFor(ModItems.items.get(1));
    }
}
