/* Stand-in (Minecraft 1.12.2): the client's settings. */
package net.minecraft.client.settings;

public class GameSettings {
    public boolean field_74347_j = true;
    public int field_151451_c = 12;
    public String field_74363_ab = "en_us";
}
