/* Stand-in (Minecraft 1.12.2). */
package net.minecraft.util;

public enum SoundCategory { MASTER, PLAYERS }
