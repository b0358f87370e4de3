/* Stand-in (Minecraft 1.12.2 with Forge): an item. */
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    private CreativeTabs field_77701_a;
    protected int field_77777_bU = 64;
    protected boolean field_77789_bW;
    private String field_77774_bZ;

    public Item func_77637_a(CreativeTabs tab) {
        field_77701_a = tab;
        return this;
    }

    public Item func_77664_n() {
        field_77789_bW = true;
        return this;
    }

    public Item func_77625_d(int maxStackSize) {
        field_77777_bU = maxStackSize;
        return this;
    }

    public Item func_77655_b(String name) {
        field_77774_bZ = name;
        return this;
    }

    public String func_77667_c(ItemStack stack) { return "item." + field_77774_bZ; }
    /**
     * Returns the key itself; the game translates it into the display name.
     */
    public String func_77653_i(ItemStack stack) { return func_77667_c(stack) + ".name"; }
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }
    public int func_77626_a(ItemStack stack) { return 0; }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public void onUsingTick(ItemStack stack, EntityLivingBase player, int count) {
    }
}
