/*
 * Stand-in for the client's start (Minecraft 1.12.2 with Forge): an example main that does the host's
 * part of loading the mod, joins a small world, plays the player's part and prints what the client then
 * holds. The working directory is the game directory; the first argument, if any, is the client's
 * language. LaunchWrapper's stand-in (net.minecraft.launchwrapper.Launch) starts it on woven classes.
 */
package net.minecraft.client.main;

import com.fenrotix.LIDAR.LidarMod;
import com.fenrotix.LIDAR.ParticleCustom;
import com.fenrotix.LIDAR.init.ModItems;
import com.fenrotix.LIDAR.init.ModPotions;
import com.fenrotix.LIDAR.items.ItemLidar;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.model.SimpleBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.IRegistry;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

public class Main {
    public static final ModelResourceLocation INVENTORY = new ModelResourceLocation("lidar:lidar", "inventory");
    public static IRegistry<ModelResourceLocation, IBakedModel> models;
    public static Block stone, grass, glass, plant, water;

    /**
     * Unlike the game's Main, which parses named options such as the game directory and username
     * and then runs the game loop, this one takes only a language as its first argument and runs a
     * fixed script.
     */
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        if (args.length > 0) mc.field_71474_y.field_74363_ab = args[0];
        load();
        System.out.println("registered items " + GameRegistry.findRegistry(Item.class).getKeys() + ", potions "
                + GameRegistry.findRegistry(Potion.class).getKeys() + ", sounds " + GameRegistry.findRegistry(SoundEvent.class).getKeys());
        System.out.println("creative tab " + LidarMod.creativeTab.func_78013_b() + ", icon " + LidarMod.creativeTab.func_78016_d().func_77973_b().getRegistryName());
        System.out.println("item models " + ModelLoader.customModels);
        for (ItemLidar item : ModItems.items) {
            TextureAtlasSprite sprite = item.getOrCreateSprite();
            System.out.println("sprite " + sprite.func_94215_i() + " " + sprite.func_94211_a() + "x" + sprite.func_94216_b() + " from " + item.itemTextureURL);
        }

        EntityPlayer player = joinWorld();
        IBakedModel model = models.func_82594_a(INVENTORY);
        System.out.println("model " + INVENTORY + " is a " + model.getClass().getSimpleName());
        for (ItemLidar item : ModItems.items) {
            ItemStack stack = new ItemStack(item);
            IBakedModel held = model.func_188617_f().handleItemState(model, stack, player.field_70170_p, player);
            System.out.println(item.getRegistryName() + " is named '" + stack.func_82833_r() + "' in " + mc.field_71474_y.field_74363_ab
                    + "; held, its model is a " + held.getClass().getSimpleName());
        }
        System.out.println("dynamic textures " + mc.func_110434_K().field_110585_a);

        for (ItemLidar item : ModItems.items) {
            int stopped = scan(player, item);
            List<ParticleCustom> dots = dots(item);
            long onBlocks = dots.stream().filter(p -> p.blockCollisionType).count();
            System.out.println(item.getRegistryName() + " scanned: " + onBlocks + " dots on blocks, " + (dots.size() - onBlocks)
                    + " on the mob; the loop sound stopped at tick " + stopped);
            frame();
            System.out.println("  a frame draws " + Tessellator.func_178181_a().drawn.stream().map(b -> b.size() / 4 + " quads")
                    .collect(Collectors.joining(" then ")) + " (depth-tested batch, then blended batch; an empty one is not drawn)");
            for (int i = 0; i < dots.size(); i += dots.size() / 4 + 1) {
                ParticleCustom p = dots.get(i);
                System.out.printf("  dot at (%.2f, %.2f, %.2f) colour %s%n", p.getX(), p.getY(), p.getZ(), colourOf(p));
            }
            dots.stream().filter(p -> !p.blockCollisionType).findFirst()
                    .ifPresent(p -> System.out.printf("  dot on the mob at (%.2f, %.2f, %.2f) colour %s%n", p.getX(), p.getY(), p.getZ(), colourOf(p)));
        }

        ItemLidar first = ModItems.items.get(0);
        player.func_70095_a(true);
        rightClick(player, first);
        player.func_70095_a(false);
        mc.func_71407_l();
        for (ItemLidar item : ModItems.items) {
            System.out.println("after a sneak-click with " + first.getRegistryName() + ": " + item.getRegistryName() + " has " + dots(item).size() + " dots");
        }
        System.out.println("scanning after the sneak-click: " + !player.func_184607_cu().func_190926_b());

        frame();
        System.out.println("fog without the effect: " + fog());
        player.func_70690_d(new PotionEffect(ModPotions.TOTAL_BLINDNESS, 600));
        frame();
        System.out.println("fog with total_blindness: " + fog());
        for (int i = 0; i < 70000; i++) {
            ParticleCustom p = new ParticleCustom(player.field_70170_p, 0, 64, 0, 0.1F, 0.1F, false, 1, player.func_70040_Z());
            p.setParticleMaxAge(-1);
            mc.field_71452_i.func_78873_a(p);
        }
        mc.func_71407_l();
        System.out.println("particle layer holds " + particles().size() + " of 70000 added (cap)");
    }

    /** Forge's part: the mod, its proxy and subscribers, preInit, the registries, models, atlas, init. */
    public static void load() throws Exception {
        Loader.instance().activeModId = LidarMod.MODID;
        LidarMod mod = new LidarMod();
        Field proxy = LidarMod.class.getField("proxy");
        proxy.set(null, Class.forName(proxy.getAnnotation(SidedProxy.class).clientSide()).newInstance());
        for (Class<?> subscriber : subscribers()) MinecraftForge.EVENT_BUS.register(subscriber);
        mod.preInit(new FMLPreInitializationEvent(Loader.instance().getConfigDir()));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(GameRegistry.findRegistry(SoundEvent.class)));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(GameRegistry.findRegistry(Potion.class)));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(GameRegistry.findRegistry(Item.class)));
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        TextureMap atlas = Minecraft.func_71410_x().func_147117_R();
        ModelLoader loader = new ModelLoader(atlas);
        MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(atlas));
        atlas.func_110571_b(null);
        models = loader.setupModelRegistry();
        MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(models));
        mod.init(new FMLInitializationEvent());
        Loader.instance().activeModId = null;
    }

    /** The mod's classes annotated @Mod.EventBusSubscriber, found in their bytes as Forge finds them. */
    private static List<Class<?>> subscribers() throws Exception {
        // Forge finds event subscribers from annotation data it gathers while scanning mods; this
        // one instead reads the class files under the mod's package and looks for the annotation's
        // descriptor in their bytes.
        Path root = Paths.get(LidarMod.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path base = Files.isDirectory(root) ? root : FileSystems.newFileSystem(root, (ClassLoader) null).getPath("/");
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(base.resolve(LidarMod.class.getPackage().getName().replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                    String name = base.relativize(file).toString().replace(".class", "").replace('/', '.');
                    found.add(Class.forName(name, false, LidarMod.class.getClassLoader()));
                }
            }
        }
        return found;
    }

    /** A floor, a wall of three kinds of block ahead of the player, a plant, some water and a mob. */
    public static EntityPlayer joinWorld() {
        Minecraft mc = Minecraft.func_71410_x();
        World world = new World(true);
        stone = block("stone", Material.field_151576_e, 0xff808080);
        grass = block("grass", Material.field_151576_e, 0xff9a9a9a);
        glass = block("glass", Material.field_151576_e, 0xffc0e0ff);
        plant = block("plant", Material.field_151585_k, 0xff30a030);
        water = block("water", Material.field_151586_h, 0xff2040ff);
        mc.func_184125_al().func_186722_a((state, w, pos, tint) -> 0x7fb238, grass);
        for (int x = -16; x <= 16; x++) {
            for (int z = -4; z <= 40; z++) world.func_175656_a(new BlockPos(x, 0, z), stone.func_176223_P());
            for (int y = 1; y <= 8; y++) world.func_175656_a(new BlockPos(x, y, 8), (x < -3 ? grass : x > 3 ? glass : stone).func_176223_P());
        }
        world.func_175656_a(new BlockPos(0, 1, 4), plant.func_176223_P());
        world.func_175656_a(new BlockPos(2, 1, 4), water.func_176223_P());
        EntityLivingBase mob = new EntityLivingBase(world);
        mob.func_70107_b(-2.5, 1, 6);
        world.func_72838_d(mob);
        EntityPlayer player = new EntityPlayer(world);
        player.func_70107_b(0.5, 1, 0.5);
        world.func_72838_d(player);
        mc.field_71441_e = world;
        mc.field_71439_g = player;
        mc.func_175607_a(player);
        return player;
    }

    /** A block whose 16x16 texture has the colour given; glass's top row starts with clear pixels. */
    private static Block block(String name, Material material, int argb) {
        Block block = new Block(material);
        int[] pixels = new int[256];
        for (int i = 0; i < 256; i++) pixels[i] = name.equals("glass") && i < 3 ? 0x00ffffff : argb;
        TextureAtlasSprite sprite = TextureAtlasSprite.func_176604_a(new ResourceLocation("blocks/" + name));
        sprite.func_110968_a(new ArrayList<>(Collections.singletonList(new int[][]{pixels})));
        Minecraft.func_71410_x().func_175602_ab().func_175023_a().field_178129_a.put(block.func_176223_P(), new SimpleBakedModel(sprite));
        return block;
    }

    public static void rightClick(EntityPlayer player, ItemLidar item) {
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
        item.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
    }

    /** Holds right-click for the scan time and a tick, one frame a tick; returns the tick the loop sound stopped. */
    public static int scan(EntityPlayer player, ItemLidar item) {
        Minecraft mc = Minecraft.func_71410_x();
        rightClick(player, item);
        List<ISound> playing = mc.func_147118_V().playing;
        ISound sound = playing.isEmpty() ? null : playing.get(playing.size() - 1);
        int stopped = -1;
        for (int tick = 1; tick <= item.allDrawingTimeInTicks + 1; tick++) {
            mc.func_71407_l();
            frame();
            if (stopped < 0 && !mc.func_147118_V().func_147692_c(sound)) stopped = tick;
        }
        player.func_184597_cx();
        return stopped;
    }

    public static void frame() {
        Tessellator.func_178181_a().drawn.clear();
        Tessellator.func_178181_a().depthTested.clear();
        Minecraft.func_71410_x().field_71460_t.func_78471_a(1.0F, System.nanoTime());
    }

    public static List<Particle> particles() throws Exception {
        List<Particle> all = new ArrayList<>();
        Object layers = ReflectionHelper.findField(ParticleManager.class, "field_78876_b").get(Minecraft.func_71410_x().field_71452_i);
        for (Queue<?>[] layer : (Queue<?>[][]) layers) for (Queue<?> queue : layer) for (Object p : queue) all.add((Particle) p);
        return all;
    }

    public static List<ParticleCustom> dots(ItemLidar item) throws Exception {
        return particles().stream().filter(p -> p instanceof ParticleCustom && ((ParticleCustom) p).creator == item)
                .map(p -> (ParticleCustom) p).collect(Collectors.toList());
    }

    /** The colour of the dot's quad in its batch of the last frame, "#rrggbb". */
    public static String colourOf(ParticleCustom p) {
        List<List<double[]>> drawn = Tessellator.func_178181_a().drawn;
        if (!drawn.isEmpty()) {
            List<double[]> batch = drawn.get(p.depthTestBetweenParticles ? 0 : drawn.size() - 1);
            for (int i = 0; i + 3 < batch.size(); i += 4) {
                double[] a = batch.get(i), c = batch.get(i + 2);
                if (Math.abs((a[0] + c[0]) / 2 + Particle.field_70556_an - p.getX()) + Math.abs((a[1] + c[1]) / 2 + Particle.field_70554_ao - p.getY())
                        + Math.abs((a[2] + c[2]) / 2 + Particle.field_70555_ap - p.getZ()) < 1e-3) {
                    return String.format("#%02x%02x%02x", (int) a[5], (int) a[6], (int) a[7]);
                }
            }
        }
        return "not drawn";
    }

    private static String fog() {
        return String.format("start %.2f end %.2f colour %.2f %.2f %.2f", GlStateManager.fogStart, GlStateManager.fogEnd,
                GlStateManager.fogColor[0], GlStateManager.fogColor[1], GlStateManager.fogColor[2]);
    }
}
