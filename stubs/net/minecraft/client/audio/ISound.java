/* Stand-in (Minecraft 1.12.2): a sound to play. */
package net.minecraft.client.audio;

public interface ISound {
}
