/* Stand-in (Minecraft 1.12.2): the player. */
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public EntityPlayer(World world) { super(world); }

    /**
     * Fixed; game lowers when sneaking.
     */
    @Override public float func_70047_e() { return 1.62F; }
}
