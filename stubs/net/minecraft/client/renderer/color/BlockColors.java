/* Stand-in (Minecraft 1.12.2): the tints of blocks; -1 for a block without one. */
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockColors {
    private final Map<Block, IBlockColor> field_186725_a = new HashMap<>();

    public void func_186722_a(IBlockColor color, Block... blocks) {
        // Forge throws for a null or unregistered block; this stub stores any.
        for (Block block : blocks) field_186725_a.put(block, color);
    }

    public int func_186724_a(IBlockState state, World world, BlockPos pos, int tintIndex) {
        IBlockColor color = field_186725_a.get(state.func_177230_c());
        return color == null ? -1 : color.func_186720_a(state, world, pos, tintIndex);
    }
}
