/* Stand-in (Minecraft 1.12.2): what a block is made of. */
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false);
    public static final Material field_151576_e = new Material(false, true);
    public static final Material field_151585_k = new Material(false, false);
    public static final Material field_151586_h = new Material(true, false);
    private final boolean liquid, solid;

    public Material(boolean liquid, boolean solid) {
        this.liquid = liquid;
        this.solid = solid;
    }

    public boolean func_76224_d() { return liquid; }
    /** Whether blocks of it have a collision box. */
    public boolean func_76230_c() { return solid; }
}
