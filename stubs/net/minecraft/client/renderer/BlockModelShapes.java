/* Stand-in (Minecraft 1.12.2): the models of block states. */
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class BlockModelShapes {
    public final Map<IBlockState, IBakedModel> field_178129_a = new HashMap<>();

    public TextureAtlasSprite func_178122_a(IBlockState state) {
        IBakedModel model = field_178129_a.get(state);
        // Gives null for a state with no model; the game gives the missing model's texture.
        return model == null ? null : model.func_177554_e();
    }
}
