/* Stand-in for LaunchWrapper (net.minecraft.launchwrapper): a transformer of class names. */
package net.minecraft.launchwrapper;

public interface IClassNameTransformer {
    String unmapClassName(String name);
}
