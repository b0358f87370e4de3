/* Stand-in (Minecraft 1.12.2): a stack of one item; EMPTY holds none. */
package net.minecraft.item;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null);
    private final Item field_151002_e;

    public ItemStack(Item item) { this.field_151002_e = item; }

    public Item func_77973_b() { return field_151002_e; }
    /**
     * Null item only; the game also counts air and zero.
     */
    public boolean func_190926_b() { return field_151002_e == null; }
    public String func_77977_a() { return field_151002_e.func_77667_c(this); }
    public String func_82833_r() { return field_151002_e.func_77653_i(this); }

    @Override public String toString() { return func_190926_b() ? "0xair" : "1x" + func_77977_a(); }
}
