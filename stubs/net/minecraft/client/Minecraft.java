/* Stand-in (Minecraft 1.12.2): the client. There is one; the host's example (net.minecraft.client.main.Main)
 * gives it its world and player. Each tick updates the entities, the particles and the sounds. */
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.profiler.Profiler;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft field_71432_P;
    public final File field_71412_D = new File("").getAbsoluteFile();
    public final GameSettings field_71474_y = new GameSettings();
    public final Profiler field_71424_I = new Profiler();
    public final ParticleManager field_71452_i = new ParticleManager();
    public final EntityRenderer field_71460_t = new EntityRenderer(this);
    public World field_71441_e;
    public EntityPlayer field_71439_g;
    private Entity field_175622_Z;
    private final TextureManager field_71446_o = new TextureManager();
    private final TextureMap field_147128_au = new TextureMap();
    private final SoundHandler field_147127_av = new SoundHandler();
    private final BlockColors field_184127_aH = new BlockColors();
    private final BlockRendererDispatcher field_175618_aM = new BlockRendererDispatcher();

    public static Minecraft func_71410_x() {
        // Created on first call here, whereas Minecraft sets the instance when the client is
        // constructed.
        if (field_71432_P == null) field_71432_P = new Minecraft();
        return field_71432_P;
    }

    public Entity func_175606_aa() { return field_175622_Z; }
    public void func_175607_a(Entity entity) { field_175622_Z = entity; }
    public TextureManager func_110434_K() { return field_71446_o; }
    public TextureMap func_147117_R() { return field_147128_au; }
    public SoundHandler func_147118_V() { return field_147127_av; }
    public BlockColors func_184125_al() { return field_184127_aH; }
    public BlockRendererDispatcher func_175602_ab() { return field_175618_aM; }

    /**
     * Here a tick only updates each entity, then the particles, then the sounds, whereas
     * Minecraft's tick also handles input, screens and the world.
     */
    public void func_71407_l() {
        if (field_71441_e != null) {
            for (Entity entity : field_71441_e.field_72996_f.toArray(new Entity[0])) entity.func_70071_h_();
        }
        field_71452_i.func_78868_a();
        field_147127_av.func_73660_a();
    }
}
