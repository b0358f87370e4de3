/* Stand-in (Forge 1.12.2): finds a declared field by any of its names. */
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;
import java.util.Arrays;

public class ReflectionHelper {
    public static Field findField(Class<?> clazz, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // try the next name
            }
        }
        throw new RuntimeException("Unable to find field " + Arrays.toString(fieldNames) + " in " + clazz.getName());
    }
}
