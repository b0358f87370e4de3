/* Stand-in (Minecraft 1.12.2 with Forge): a living entity: held items, the item in use and potion effects.
 * Setting a hand active starts the use count at the item's use duration; each tick calls the item's
 * onUsingTick with the count left, then counts one down. */
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public float field_70759_as;
    private final Map<EnumHand, ItemStack> held = new EnumMap<>(EnumHand.class);
    private final Map<Potion, PotionEffect> effects = new HashMap<>();
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;
    protected int field_184628_bn;

    public EntityLivingBase(World world) { super(world); }

    public ItemStack func_184586_b(EnumHand hand) { return held.getOrDefault(hand, ItemStack.field_190927_a); }
    public void func_184611_a(EnumHand hand, ItemStack stack) { held.put(hand, stack); }

    public void func_184598_c(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && field_184627_bm.func_190926_b()) {
            field_184627_bm = stack;
            field_184628_bn = stack.func_77973_b().func_77626_a(stack);
        }
    }

    public ItemStack func_184607_cu() { return field_184627_bm; }
    public int func_184605_cv() { return field_184628_bn; }

    /** Releases the use. */
    public void func_184597_cx() {
        field_184627_bm = ItemStack.field_190927_a;
        field_184628_bn = 0;
    }

    @Override
    public void func_70071_h_() {
        if (field_184627_bm.func_190926_b()) return;
        if (field_184628_bn > 0) field_184627_bm.func_77973_b().onUsingTick(field_184627_bm, this, field_184628_bn);
        if (--field_184628_bn <= 0) func_184597_cx();
    }

    public boolean func_70644_a(Potion potion) { return effects.containsKey(potion); }
    public void func_70690_d(PotionEffect effect) { effects.put(effect.func_188419_a(), effect); }

    @Override public boolean func_70067_L() { return true; }
}
