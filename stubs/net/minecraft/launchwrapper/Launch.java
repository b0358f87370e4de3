/* Stand-in for LaunchWrapper (net.minecraft.launchwrapper): starts the client through a
   LaunchClassLoader, after Mixin, the FML core plugins and MixinBooter's early mixin configs. */
package net.minecraft.launchwrapper;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import zone.rong.mixinbooter.IEarlyMixinLoader;

public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();
    public static LaunchClassLoader classLoader;

    public static void main(String[] args) throws Exception {
        new Launch().launch(args);
    }

    private void launch(String[] args) throws Exception {
        List<URL> urls = new ArrayList<>();
        for (String p : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(p).toURI().toURL());
        }
        classLoader = new LaunchClassLoader(urls.toArray(new URL[0]));
        List<String> tweaks = new ArrayList<>();
        blackboard.put("TweakClasses", tweaks);
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);

        Set<String> plugins = new LinkedHashSet<>();
        for (URL u : Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = u.openStream()) {
                plugins.add(new Manifest(in).getMainAttributes().getValue("FMLCorePlugin"));
            }
        }
        plugins.addAll(Arrays.asList(System.getProperty("fml.coreMods.load", "").split(",")));
        plugins.removeAll(Arrays.asList(null, ""));
        for (String name : plugins) {
            Object plugin = Class.forName(name, true, classLoader).newInstance();
            if (plugin instanceof IEarlyMixinLoader) {
                IEarlyMixinLoader loader = (IEarlyMixinLoader) plugin;
                for (String config : loader.getMixinConfigs()) {
                    if (loader.shouldMixinConfigQueue(config)) {
                        Mixins.addConfiguration(config);
                    }
                }
            }
        }

        File dir = new File(".");
        // Runs one pass over a copy, so tweakers queued meanwhile never run; the game repeats
        // until the list is empty.
        for (String name : new ArrayList<>(tweaks)) {
            ITweaker tweaker = (ITweaker) Class.forName(name, true, classLoader).newInstance();
            tweaker.acceptOptions(Arrays.asList(args), dir, dir, null);
            tweaker.injectIntoClassLoader(classLoader);
            // Result dropped; the game adds it to the arguments given to main.
            tweaker.getLaunchArguments();
        }

        Thread.currentThread().setContextClassLoader(classLoader);
        // Fixed class; the game takes the first tweaker's getLaunchTarget.
        Class.forName("net.minecraft.client.main.Main", false, classLoader)
                .getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
