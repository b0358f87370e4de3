/* Stand-in (Minecraft 1.12.2 with Forge): gives a held stack its model; by default the model itself. */
package net.minecraft.client.renderer.block.model;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemOverrideList {
    public static final ItemOverrideList field_188022_a = new ItemOverrideList(Collections.emptyList());

    public ItemOverrideList(List<?> overrides) {
    }

    public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, EntityLivingBase entity) {
        return originalModel;
    }
}
