/* Stand-in (Minecraft 1.12.2): the profiler's nested sections. */
package net.minecraft.profiler;

import java.util.ArrayDeque;
import java.util.Deque;

public class Profiler {
    private final Deque<String> sections = new ArrayDeque<>();

    /**
     * Pushes even with profiling off.
     */
    public void func_76320_a(String name) { sections.push(name); }

    public void func_76319_b() { sections.pop(); }
}
