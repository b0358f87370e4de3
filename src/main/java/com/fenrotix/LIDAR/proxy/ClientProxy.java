package com.fenrotix.LIDAR.proxy;

import com.fenrotix.LIDAR.ParticleHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client-only proxy that registers the particle handler CommonProxy leaves out.
 */
@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

    @Override
    public void registerRenderers() {
        // Registrar el handler de partículas en el bus de eventos
        MinecraftForge.EVENT_BUS.register(new ParticleHandler());
    }
}
