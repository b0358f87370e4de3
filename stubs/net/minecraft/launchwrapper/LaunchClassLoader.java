/* Stand-in for LaunchWrapper (net.minecraft.launchwrapper): defines the classes of its class path
   itself, through the registered transformers; exclusions go to the app class loader. */
package net.minecraft.launchwrapper;

import java.io.*;
import java.net.*;
import java.security.*;
import java.util.*;

public class LaunchClassLoader extends URLClassLoader {
    private final List<IClassTransformer> transformers = new ArrayList<>();
    private final Map<String, Class<?>> cachedClasses = new HashMap<>();
    private final Set<String> classLoaderExceptions = new HashSet<>(Arrays.asList("java.", "javax.",
            "sun.", "org.apache.logging.", "net.minecraft.launchwrapper.", "org.spongepowered.",
            "com.google.", "net.minecraftforge.fml.relauncher.", "zone.rong.mixinbooter."));

    public LaunchClassLoader(URL[] sources) {
        super(sources, null);
    }

    public void registerTransformer(String name) throws ReflectiveOperationException {
        // Throws on failure and never sets a renamer; the game logs the error and takes an
        // IClassNameTransformer as its class renamer.
        transformers.add((IClassTransformer) loadClass(name).newInstance());
    }

    public void addClassLoaderExclusion(String prefix) {
        classLoaderExceptions.add(prefix);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (classLoaderExceptions.stream().noneMatch(name::startsWith)) {
            try {
                return findClass(name);
            } catch (ClassNotFoundException e) {
                // not on the class path (the JDK's own): the app class loader has it
            }
        }
        return Launch.class.getClassLoader().loadClass(name);
    }

    @Override
    public synchronized Class<?> findClass(String name) throws ClassNotFoundException {
        Class<?> c = cachedClasses.get(name);
        if (c != null) {
            return c;
        }
        String path = name.replace('.', '/') + ".class";
        URL url = findResource(path);
        if (url == null) {
            throw new ClassNotFoundException(name);
        }
        try {
            byte[] b = read(url);
            for (IClassTransformer t : transformers) {
                // Same name twice; the game passes the untransformed and transformed names, which
                // differ under a renamer.
                b = t.transform(name, name, b);
            }
            String s = url.toString();
            s = s.substring(0, s.length() - path.length()).replaceFirst("^jar:(.*)!/$", "$1"); // the jar's URL
            c = defineClass(name, b, 0, b.length, new CodeSource(new URL(s), (CodeSigner[]) null));
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        cachedClasses.put(name, c);
        return c;
    }

    public byte[] getClassBytes(String name) throws IOException {
        URL url = findResource(name.replace('.', '/') + ".class");
        return url == null ? null : read(url);
    }

    private static byte[] read(URL url) throws IOException {
        URLConnection con = url.openConnection();
        byte[] b = new byte[con.getContentLength()];
        try (DataInputStream in = new DataInputStream(con.getInputStream())) {
            in.readFully(b);
        }
        return b;
    }

    public List<URL> getSources() {
        return Arrays.asList(getURLs());
    }

    public List<IClassTransformer> getTransformers() {
        return transformers;
    }
}
