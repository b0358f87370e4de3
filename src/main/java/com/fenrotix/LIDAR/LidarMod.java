/*
 * Mod entry point: pre-init reads the config data records, converts each into an ItemLidar, hands
 * the list to ModItems, then loads the suggested Forge config file and registers the registry
 * handler. Init asks the sided proxy to register renderers. The creative tab takes its icon from
 * the first item created.
 */
package com.fenrotix.LIDAR;

import com.fenrotix.LIDAR.configs.ConfigData;
import com.fenrotix.LIDAR.configs.ConfigManager;
import com.fenrotix.LIDAR.configs.ModConfig;
import com.fenrotix.LIDAR.init.ModItems;
import com.fenrotix.LIDAR.items.ItemLidar;
import com.fenrotix.LIDAR.proxy.CommonProxy;
import com.fenrotix.LIDAR.util.ConfigDataToItemUtil;
import com.fenrotix.LIDAR.util.handlers.RegistryHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = LidarMod.MODID, name = "LIDAR", version = "1.0.0", acceptedMinecraftVersions = "[1.12.2]")
public class LidarMod {
    public static final String MODID = "lidar";

    /**
     * Forge injects ClientProxy on the client and CommonProxy on a dedicated server, so
     * registerRenderers runs the side's own version.
     */
    @SidedProxy(
        clientSide = "com.fenrotix.LIDAR.proxy.ClientProxy",
        serverSide = "com.fenrotix.LIDAR.proxy.CommonProxy"
    )
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Items are converted and passed to ModItems before ModConfig.loadConfig runs, so the
        // conversion cannot read values loaded from that file.
        ConfigData[] datas = ConfigManager.loadConfig();
        List<ItemLidar> list = new ArrayList<>();
        for (ConfigData d : datas) {
            list.add(ConfigDataToItemUtil.convert(d));
        }
        ModItems.init(list);
        ModConfig.loadConfig(event.getSuggestedConfigurationFile());
        MinecraftForge.EVENT_BUS.register(new RegistryHandler());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.registerRenderers();
    }

    public static final CreativeTabs creativeTab = new CreativeTabs(MODID) {
        @Override
        public ItemStack func_78016_d() {
            // If the config produced no lidar items, a fixed vanilla item is the icon; otherwise
            // it is the first configured item.
            return ModItems.items.isEmpty()
                    ? new ItemStack(Items.field_151013_M)
                    : new ItemStack(ModItems.items.get(0));
        }
    };
}
