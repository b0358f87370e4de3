/* Stand-in (Minecraft 1.12.2). */
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151013_M = new Item().func_77655_b("stick");
}
