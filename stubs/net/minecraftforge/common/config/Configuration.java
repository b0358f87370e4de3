/* Stand-in (Forge 1.12.2): a config file in Forge's format: categories "name {", then one property a
 * line, four spaces in, "B:name=value" or "I:name=value", each under its comment. A get of a missing
 * key adds its default and marks the file changed. */
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {
    private final File file;
    /** category -> name -> {type, value, comment} */
    private final Map<String, Map<String, String[]>> categories = new TreeMap<>();
    private boolean changed;

    /**
     * Unlike Forge's constructor, which loads the file at once, this one reads nothing, so load
     * must be called first.
     */
    public Configuration(File file) { this.file = file; }

    public void load() {
        categories.clear();
        if (!file.exists()) return;
        try {
            String category = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                int eq = line.indexOf('=');
                if (line.endsWith("{")) {
                    category = line.substring(0, line.length() - 1).trim();
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && !line.startsWith("#") && eq > 2 && line.charAt(1) == ':') {
                    categories.computeIfAbsent(category, k -> new TreeMap<>())
                            .put(line.substring(2, eq), new String[]{line.substring(0, 1), line.substring(eq + 1), null});
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String get(String category, String name, String type, String defaultValue, String comment) {
        Map<String, String[]> properties = categories.computeIfAbsent(category, k -> new TreeMap<>());
        String[] property = properties.get(name);
        if (property == null) {
            property = new String[]{type, defaultValue, null};
            properties.put(name, property);
            changed = true;
        }
        property[2] = comment;
        return property[1].trim();
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        String value = get(category, name, "B", Boolean.toString(defaultValue), comment + " [default: " + defaultValue + "]");
        return value.equalsIgnoreCase("true") || !value.equalsIgnoreCase("false") && defaultValue;
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        String value = get(category, name, "I", Integer.toString(defaultValue),
                comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        try {
            return Math.max(minValue, Math.min(maxValue, Integer.parseInt(value)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean hasChanged() { return changed; }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n\n");
        for (Map.Entry<String, Map<String, String[]>> category : categories.entrySet()) {
            out.append(category.getKey()).append(" {\n\n");
            for (Map.Entry<String, String[]> property : category.getValue().entrySet()) {
                String[] p = property.getValue();
                if (p[2] != null) out.append("    # ").append(p[2]).append('\n');
                out.append("    ").append(p[0]).append(':').append(property.getKey()).append('=').append(p[1]).append("\n\n");
            }
            out.append("}\n\n");
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
            changed = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
