/* Stand-in (Forge 1.12.2): the side the game runs on; the stand-in host is a client. */
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() { return INSTANCE; }

    public Side getSide() { return Side.CLIENT; }
}
