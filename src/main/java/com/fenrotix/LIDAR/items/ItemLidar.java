/*
 * A held-use scanning item: while the player holds use, it sweeps a grid of rays across a cone in
 * front of the eyes over a set number of ticks and leaves a motionless particle at each hit.
 * func_77659_a starts the use, or on sneak clears this item's particles, and on the client starts
 * a loop sound. onUsingTick then picks one of two sweep modes; each turns elapsed ticks into newly
 * due rows and builds one ray per column in drawRow. drawDotByRays traces each ray and sets up the
 * particle. The public fields are configuration read on every tick.
 */
package com.fenrotix.LIDAR.items;

import com.fenrotix.LIDAR.LidarMod;
import com.fenrotix.LIDAR.MyURLTexture;
import com.fenrotix.LIDAR.ParticleCustom;
import com.fenrotix.LIDAR.ParticleHandler;
import com.fenrotix.LIDAR.Quat;
import com.fenrotix.LIDAR.RayTraceHelper;
import com.fenrotix.LIDAR.Vector3;
import com.fenrotix.LIDAR.util.RotUtil;
import com.fenrotix.LIDAR.util.sounds.LidarLoopSound;

import java.net.URL;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemLidar extends Item
{
	@SideOnly(Side.CLIENT)
	public TextureAtlasSprite customIcon;

	/**
	 * Full vertical and horizontal spread of the scan in radians, centred on the look direction;
	 * offsets run from minus half up to one step short of plus half.
	 */
	public float maxAngleHeight;
	public float maxAngleWidth;

	/**
	 * Ray length, multiplied onto the look direction to get each ray's end point.
	 */
	public float length;

	// These values affect to number of particles created each frame, and also to accuracy
	public int rowsCount;
	public int columnsCount;

	public float particleWidth;
	public float particleHeight;

	/**
	 * Use ticks over which all rows are drawn; later ticks draw nothing. Also passed to the loop
	 * sound.
	 */
	public int allDrawingTimeInTicks;

	/**
	 * When true, each particle is oriented by its own ray direction, otherwise by the player's
	 * central look vector.
	 */
	public boolean rotateEachParticle;
	/**
	 * Selects the quaternion sweep about the look vector's local axes instead of plain pitch/yaw
	 * offsets.
	 */
	public boolean useNormalRotation;

	public String displayName;
	public String itemIdName;
	public URL itemTextureURL;

	public boolean removeOnCollideMob;
	public boolean removeOnCollideBlock;
	public boolean particleColorDependsOnPlayerPos;
	public int particleMaxAge;

	/**
	 * Null means hits on mobs keep the particle's default colour.
	 */
	public Integer particleColorOnCollideMob;

	public boolean collideLiquids;
	public boolean collidePlants;

	/**
	 * Keyed by the client language code read in func_77653_i.
	 */
	public Map<String, String> nameLocalizations;
	public boolean depthTestBetweenParticles;

	public ItemLidar(String displayName, String itemIdName)
	{
		this.displayName = displayName;
		this.itemIdName = itemIdName;
		func_77637_a(LidarMod.creativeTab);
		func_77664_n();
		func_77625_d(1);
	}

	@Override
	public String func_77653_i(ItemStack stack)
	{
		// The localized name is used only on the client while a client player exists, keyed by the
		// client language code. Otherwise displayName is returned.
		if(FMLCommonHandler.instance().getSide() == Side.CLIENT && Minecraft.func_71410_x().field_71439_g != null)
		{
			String lang = Minecraft.func_71410_x().field_71474_y.field_74363_ab;
			if(nameLocalizations != null && nameLocalizations.containsKey(lang))
			{
				return nameLocalizations.get(lang);
			}
		}
		return displayName;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.BOW;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void onUsingTick(ItemStack stack, EntityLivingBase entity, int count)
	{
		// Sneaking suppresses drawing, since sneak-use is reserved for clearing particles.
		if(!(entity instanceof EntityPlayer)) return;
		EntityPlayer player = (EntityPlayer)entity;
		if(player.func_70093_af()) return;

		if(useNormalRotation)
		{
			onUsingTickNormal(stack, player, count);
		}
		else
		{
			onUsingTickNotNormal(stack, player, count);
		}
	}

	@SideOnly(Side.CLIENT)
	private void onUsingTickNotNormal(ItemStack stack, EntityPlayer player, int count)
	{
		World world = player.field_70170_p;
		if(!world.field_72995_K) return;

		// count counts down from func_77626_a, so this is the number of ticks since use began.
		int backCount = this.func_77626_a(stack) - count;
		if(backCount > allDrawingTimeInTicks) return;
		float ticksForOneLine = ((float)allDrawingTimeInTicks) / rowsCount;

		Vec3d lookVec = player.func_70040_Z();
		// A look vector pointing exactly straight down has no horizontal part, so yaw taken from
		// it would be undefined; it is replaced by a direction just short of vertical built from
		// the head yaw.
		if(lookVec.field_72450_a == 0 && lookVec.field_72448_b == -1 && lookVec.field_72449_c == 0)
			lookVec = RotUtil.getVec3FromPitchYaw((float)Math.toRadians(-89.999f), (float)Math.toRadians(player.field_70759_as));

		Vec3d startVec = new Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);

		// Only rows crossed since the previous tick are drawn. E.g. 20 ticks and 40 rows give 0.5
		// ticks per row; at backCount 3, prevRow is floor(2/0.5)=4 and currentRow is 6, so rows 5
		// and 6 are drawn. With more ticks than rows, some ticks draw none.
		int prevRow = (int)Math.floor((backCount - 1) / ticksForOneLine);
		int currentRow = (int)Math.floor(backCount / ticksForOneLine);

		int diff = currentRow - prevRow;
		if(backCount == 0) diff = currentRow;

		// Draw the row and all previous not drawned rows
		float stepRows = maxAngleHeight / rowsCount;
		for(int i = 1; i <= diff; i++)
		{
			if(backCount != 0)
				currentRow = prevRow + i;
			else
				currentRow = i;

			// E.g. maxAngleHeight 1.0 and 10 rows give a step of 0.1, so row 3 sits at offset
			// -0.2.
			float pitchOffset = stepRows * (currentRow) - maxAngleHeight / 2;

			float playerPitch = RotUtil.getPitchFromVec3(lookVec);
			float modifiedPitch = playerPitch - pitchOffset;
			// Rows whose pitch would pass straight up or down are skipped rather than wrapped.
			if(modifiedPitch > Math.PI / 2 || modifiedPitch < -Math.PI / 2) continue;

			drawRow(player, world, lookVec, columnsCount, startVec, modifiedPitch);
		}
	}

	@SideOnly(Side.CLIENT)
	private void drawRow(EntityPlayer player, World world, Vec3d lookVec, int columnsCount, Vec3d startVec, float modifiedPitch)
	{
		float stepColumns = maxAngleWidth / columnsCount;
		for(int currentColumn = 0; currentColumn < columnsCount; ++currentColumn)
		{
			// Yaw offsets start at minus half the width and step evenly; e.g. width 1.0 with 4
			// columns gives -0.5, -0.25, 0, 0.25.
			float yawOffset = stepColumns * (currentColumn) - maxAngleWidth / 2;
			float modifiedYaw = RotUtil.getYawFromVec3(lookVec) + yawOffset;

			Vec3d lookVecModified = RotUtil.getVec3FromPitchYaw(modifiedPitch, modifiedYaw); // Direction modified

			Vec3d endVec = startVec.func_72441_c(lookVecModified.field_72450_a * length, lookVecModified.field_72448_b * length, lookVecModified.field_72449_c * length);

			drawDotByRays(player, world, startVec, endVec, rotateEachParticle ? lookVecModified : lookVec);
		}
	}

	@SideOnly(Side.CLIENT)
	private void onUsingTickNormal(ItemStack stack, EntityPlayer player, int count)
	{
		World world = player.field_70170_p;
		if(!world.field_72995_K) return;

		int backCount = this.func_77626_a(stack) - count;
		if(backCount > allDrawingTimeInTicks) return;
		float ticksForOneLine = ((float)allDrawingTimeInTicks) / rowsCount;

		Vec3d lookVec = player.func_70040_Z();
		if(lookVec.field_72450_a == 0 && lookVec.field_72448_b == -1 && lookVec.field_72449_c == 0)
			lookVec = RotUtil.getVec3FromPitchYaw((float)Math.toRadians(-89.999f), (float)Math.toRadians(player.field_70759_as));

		Vec3d startVec = new Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);

		// Axes are computed once per tick from the current look vector; drawRow uses index 0 as
		// the pitch axis and index 1 as the yaw axis. Because rotation is about these local axes,
		// this mode has no vertical-limit skip.
		Vector3[] localAxiss = RotUtil.getLocalAxiss(lookVec);

		int prevRow = (int)Math.floor((backCount - 1) / ticksForOneLine);
		int currentRow = (int)Math.floor(backCount / ticksForOneLine);

		int diff = currentRow - prevRow;
		if(backCount == 0) diff = currentRow;

		// Draw the row and all previous not drawned rows
		float stepRows = maxAngleHeight / rowsCount;
		for(int i = 1; i <= diff; i++)
		{
			if(backCount != 0)
				currentRow = prevRow + i;
			else
				currentRow = i;

			float pitchOffset = stepRows * currentRow - maxAngleHeight / 2;

			drawRow(player, world, lookVec, startVec, pitchOffset, localAxiss);
		}
	}

	@SideOnly(Side.CLIENT)
	private void drawRow(EntityPlayer player, World world, Vec3d lookVec, Vec3d startVec, float pitchOffset, Vector3[] localAxiss)
	{
		float stepColumns = maxAngleWidth / columnsCount;

		// Built once per row and reused by every column.
		Quat pitch = Quat.aroundAxis(localAxiss[0], -pitchOffset);

		for(int currentColumn = 0; currentColumn < columnsCount; ++currentColumn)
		{
			float yawOffset = stepColumns * currentColumn - maxAngleWidth / 2;

			Quat yaw = Quat.aroundAxis(localAxiss[1], yawOffset);

			// Composes the row's pitch into this column's fresh yaw quaternion, so pitch itself is
			// left unchanged for the next column.
			yaw.rightMultiply(pitch);

			Vector3 lookVecModifiedV = yaw.rotate(RotUtil.toVector3(lookVec));

			Vec3d lookVecModified = RotUtil.toVec3(lookVecModifiedV);

			Vec3d endVec = startVec.func_72441_c(lookVecModified.field_72450_a * length, lookVecModified.field_72448_b * length, lookVecModified.field_72449_c * length);

			drawDotByRays(player, world, startVec, endVec, rotateEachParticle ? lookVecModified : lookVec);
		}
	}

	@SideOnly(Side.CLIENT)
	private void drawDotByRays(EntityPlayer player, World world, Vec3d startVec, Vec3d endVec, Vec3d lookVec)
	{
		// A null result means nothing was hit within length, and no particle is made.
		RayTraceResult result = RayTraceHelper.rayTraceBlocksAndEntities(world, player, startVec, endVec, collideLiquids, collidePlants);

		if(result != null)
		{
			// The remove flags drop hits of the matching type entirely.
			if(result.field_72313_a == RayTraceResult.Type.ENTITY && removeOnCollideMob) return;
			if(result.field_72313_a == RayTraceResult.Type.BLOCK && removeOnCollideBlock) return;

			double hitX = result.field_72307_f.field_72450_a;
			double hitY = result.field_72307_f.field_72448_b;
			double hitZ = result.field_72307_f.field_72449_c;

			boolean distanceLimit = false;
			ParticleCustom particle = new ParticleCustom(world, hitX, hitY, hitZ, particleWidth, particleHeight, distanceLimit, sideFromResult(result), lookVec);

			particle.depthTestBetweenParticles = depthTestBetweenParticles;
			particle.particleColorDependsOnPleyerPos = particleColorDependsOnPlayerPos;
			particle.setParticleMaxAge(particleMaxAge);
			particle.setMotion(0.0, 0.0, 0.0);

			// Block coordinates are recorded only for block hits.
			if(result.field_72313_a == RayTraceResult.Type.BLOCK)
			{
				BlockPos bp = result.func_178782_a();
				particle.setBlockCollisionType(bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p());
			}

			if(particleColorOnCollideMob != null) particle.setColorForMobCollision(particleColorOnCollideMob);

			Minecraft.func_71410_x().field_71452_i.func_78873_a(particle);

			// Tags the particle with this item, the same object ParticleHandler.clearParticlesFor
			// receives on sneak-use.
			particle.creator = this;
		}
	}

	private int sideFromResult(RayTraceResult res)
	{
		// Falls back to side index 1 when the hit reports no face.
		if(res.field_178784_b == null) return 1;
		return res.field_178784_b.func_176745_a();
	}

	@Override
	public int func_77626_a(ItemStack stack)
	{
		// Fixed use duration; onUsingTick derives elapsed ticks by subtracting its countdown from
		// this.
		return 72000;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		ItemStack stack = player.func_184586_b(hand);

		// Sneak-use only clears this item's particles on the client and does not start using.
		if(player.func_70093_af())
		{
			if(world.field_72995_K)
			{
				ParticleHandler.clearParticlesFor(this);
			}

			return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
		}
		player.func_184598_c(hand);

		if(world.field_72995_K)
		{
			// Loop sound length follows the sweep time of the held item's own configuration.
			Minecraft.func_71410_x().func_147118_V().func_147682_a(new LidarLoopSound(player, ((ItemLidar)stack.func_77973_b()).allDrawingTimeInTicks));
		}
		if(player.func_184605_cv() == 0) player.func_184598_c(hand);

		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
	}

	@SideOnly(Side.CLIENT)
	public TextureAtlasSprite getOrCreateSprite()
	{
		// Created on first request from itemTextureURL and cached in customIcon for later calls.
		if(customIcon == null)
		{
			customIcon = new MyURLTexture("lidar:" + itemIdName, itemTextureURL);
		}
		return customIcon;
	}
}
