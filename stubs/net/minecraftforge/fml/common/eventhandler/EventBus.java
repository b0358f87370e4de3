/* Stand-in (Forge 1.12.2): an event bus. A class registers its static handlers, an object its instance
 * handlers; post delivers by event type, and a generic event only to handlers of its type argument. */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventBus {
    private final Set<Object> targets = new HashSet<>();
    private final List<Object[]> listeners = new ArrayList<>();

    public void register(Object target) {
        if (!targets.add(target)) return;
        boolean isStatic = target instanceof Class;
        for (Method method : (isStatic ? (Class<?>) target : target.getClass()).getMethods()) {
            // Methods with another parameter count are skipped silently here, while Forge throws
            // IllegalArgumentException for them.
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isStatic && method.getParameterCount() == 1) {
                listeners.add(new Object[]{isStatic ? null : target, method});
            }
        }
    }

    public boolean post(Event event) {
        for (Object[] listener : new ArrayList<>(listeners)) {
            Method method = (Method) listener[1];
            Type param = method.getGenericParameterTypes()[0];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            if (event instanceof GenericEvent && param instanceof ParameterizedType
                    && ((ParameterizedType) param).getActualTypeArguments()[0] != ((GenericEvent<?>) event).getGenericType()) continue;
            try {
                method.invoke(listener[0], event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // Always false here, with no priorities or cancellation, while Forge returns whether a
        // cancelable event was canceled.
        return false;
    }
}
