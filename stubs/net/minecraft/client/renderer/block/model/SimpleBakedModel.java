/* Stand-in (Minecraft 1.12.2): a plain baked model, flat, with its particle texture. */
package net.minecraft.client.renderer.block.model;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

public class SimpleBakedModel implements IBakedModel {
    private final TextureAtlasSprite field_177563_d;

    public SimpleBakedModel(TextureAtlasSprite texture) { this.field_177563_d = texture; }

    /**
     * Always empty, while the game's model returns its general and per-face quads.
     */
    @Override public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) { return Collections.emptyList(); }
    @Override public boolean func_177555_b() { return true; }
    @Override public boolean func_177556_c() { return false; }
    @Override public boolean func_188618_c() { return false; }
    @Override public TextureAtlasSprite func_177554_e() { return field_177563_d; }
    @Override public ItemCameraTransforms func_177552_f() { return ItemCameraTransforms.field_178357_a; }
    @Override public ItemOverrideList func_188617_f() { return ItemOverrideList.field_188022_a; }
}
