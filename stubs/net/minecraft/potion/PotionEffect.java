/* Stand-in (Minecraft 1.12.2): an effect on an entity. */
package net.minecraft.potion;

public class PotionEffect {
    private final Potion field_188420_b;
    private final int field_76460_b;

    public PotionEffect(Potion potion, int duration) {
        this.field_188420_b = potion;
        this.field_76460_b = duration;
    }

    public Potion func_188419_a() { return field_188420_b; }
}
