/* Stand-in (Minecraft 1.12.2): the resource manager, passed to custom sprite loaders. */
package net.minecraft.client.resources;

public interface IResourceManager {
}
