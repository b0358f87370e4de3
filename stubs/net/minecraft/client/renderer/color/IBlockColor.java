/* Stand-in (Minecraft 1.12.2): a block's tint. */
package net.minecraft.client.renderer.color;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockColor {
    /**
     * Real takes IBlockAccess, not World.
     */
    int func_186720_a(IBlockState state, World world, BlockPos pos, int tintIndex);
}
