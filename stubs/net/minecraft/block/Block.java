/* Stand-in (Minecraft 1.12.2): a block with one state. */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class Block {
    public final Material field_149764_J;
    /**
     * One state per block, unlike Minecraft's per-property states.
     */
    private final IBlockState defaultState = () -> this;

    public Block(Material material) { this.field_149764_J = material; }

    public IBlockState func_176223_P() { return defaultState; }
}
