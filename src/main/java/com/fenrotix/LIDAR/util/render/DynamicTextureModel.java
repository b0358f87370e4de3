/*
 * Wraps an item's baked model so that, for each rendered stack, the particle sprite may come from
 * an image loaded at runtime. Every query is forwarded to the wrapped model except the override
 * list. Its handleItemState loads the image from the item's itemTextureURL or from a file under
 * the client data directory, registers it with the texture manager, and returns a second wrapper
 * that asks the texture map for that location's sprite. Non-LIDAR stacks and failed loads use the
 * lidar:lidar location.
 */
package com.fenrotix.LIDAR.util.render;

import com.fenrotix.LIDAR.items.ItemLidar;
import com.google.common.collect.ImmutableList;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class DynamicTextureModel implements IBakedModel {

	/**
	 * Source of quads, transforms and flags; this wrapper changes none of them.
	 */
	private final IBakedModel original;
	private final ItemLidar lidar;
	// The dynamic texture last registered for each stack name, deleted once the next replaces it.
	private static final Map<String, ResourceLocation> dynamicTextures = new HashMap<>();

	public DynamicTextureModel(IBakedModel original, ItemLidar lidar) {
		this.original = original;
		this.lidar = lidar;
		System.out.println("[DynamicTextureModel] Creado para item: " + lidar.itemIdName);
	}

	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand) {
		return original.func_188616_a(state, side, rand);
	}

	@Override public boolean func_177555_b() { return original.func_177555_b(); }
	@Override public boolean func_177556_c() { return original.func_177556_c(); }
	@Override public boolean func_188618_c() { return original.func_188618_c(); }
	@Override public TextureAtlasSprite func_177554_e() { return original.func_177554_e(); }
	@Override public ItemCameraTransforms func_177552_f() { return original.func_177552_f(); }

	@Override
	public ItemOverrideList func_188617_f() {
		// There is no caching. Every handleItemState call reads the image again from the URL or
		// file, and the dynamic texture it replaces is deleted.
		return new ItemOverrideList(ImmutableList.of()) {
			@Override
			public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, @Nullable World world, @Nullable EntityLivingBase entity) {
				System.out.println("[DynamicTextureModel] handleItemState called for " + stack);
				ResourceLocation tex = getTextureFromStack(stack);

				// Only the particle sprite differs; quads still come from originalModel, the model
				// passed in by the caller.
				return new DynamicTextureModelWithTexture(originalModel, tex);
			}
		};
	}

	// Modelo que usa la textura indicada como partícula, o la del original si no existe
	@SideOnly(Side.CLIENT)
	private static class DynamicTextureModelWithTexture implements IBakedModel {
		private final IBakedModel original;
		private final ResourceLocation texture;

		public DynamicTextureModelWithTexture(IBakedModel original, ResourceLocation texture) {
			this.original = original;
			this.texture = texture;
		}

		@Override
		public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand) {
			return original.func_188616_a(state, side, rand);
		}

		@Override public boolean func_177555_b() { return original.func_177555_b(); }
		@Override public boolean func_177556_c() { return original.func_177556_c(); }
		@Override public boolean func_188618_c() { return original.func_188618_c(); }

		@Override
		public TextureAtlasSprite func_177554_e() {
			TextureMap map = Minecraft.func_71410_x().func_147117_R();
			// Looks the location up in the texture map by its string form. If no sprite has that
			// name, the map gives its missing sprite, and the original model's particle sprite is used.
			TextureAtlasSprite sprite = map.func_110572_b(texture.toString());
			return sprite != null && sprite != map.func_174944_f() ? sprite : original.func_177554_e();
		}

		@Override public ItemCameraTransforms func_177552_f() { return original.func_177552_f(); }
		@Override public ItemOverrideList func_188617_f() { return original.func_188617_f(); }
	}

	/**
	 * Tries the URL, then a file under the data directory built from the URL's path, then the
	 * default. Only IOException is caught, so other failures propagate to the renderer.
	 */
	private static ResourceLocation getTextureFromStack(ItemStack stack) {
		if (!(stack.func_77973_b() instanceof ItemLidar))
			return new ResourceLocation("lidar", "lidar"); // default texture

		ItemLidar lidar = (ItemLidar) stack.func_77973_b();

		// 1. Cargar de URL si existe
		if (lidar.itemTextureURL != null) {
			try {
				BufferedImage img = ImageIO.read(lidar.itemTextureURL);
				// ImageIO.read returns null when no reader can decode the data. Throwing turns
				// that into the same IOException path, which falls through to the local-file
				// attempt.
				if (img == null) throw new IOException("No readable image at " + lidar.itemTextureURL);
				DynamicTexture dynTex = new DynamicTexture(img);
				return registerDynamicTexture(stack, dynTex);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// 2. Cargar de archivo local
		String path = lidar.itemTextureURL != null ? lidar.itemTextureURL.getPath().replace("/", File.separator) : "";
		File local = new File(Minecraft.func_71410_x().field_71412_D, path);
		// Checked before reading, so a missing file goes straight to the fallback without a stack
		// trace.
		if (local.exists()) {
			try {
				BufferedImage img = ImageIO.read(local);
				if (img == null) throw new IOException("No readable image in " + local);
				DynamicTexture dynTex = new DynamicTexture(img);
				return registerDynamicTexture(stack, dynTex);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// 3. Fallback
		return new ResourceLocation("lidar", "lidar");
	}

	/**
	 * Registers the texture under a location the manager generates from the stack's name and keeps
	 * one location per name in dynamicTextures. HashMap.put hands back the location it replaced,
	 * and that texture is deleted. Stacks with the same name share one slot, so loading for one
	 * deletes the other's earlier texture.
	 */
	private static ResourceLocation registerDynamicTexture(ItemStack stack, DynamicTexture dynTex) {
		TextureManager manager = Minecraft.func_71410_x().func_110434_K();
		ResourceLocation location = manager.func_110578_a(stack.func_77977_a(), dynTex);
		ResourceLocation previous = dynamicTextures.put(stack.func_77977_a(), location);
		if (previous != null) manager.func_147645_c(previous);
		return location;
	}
}
