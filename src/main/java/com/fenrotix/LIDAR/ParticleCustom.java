/*
 * A flat, square particle that never draws in the vanilla pass: its render call only puts it on
 * one of two static queues, and ParticleRenderDispatcher later drains them and calls renderQueued
 * to emit one quad lying on the block face given by side. The quad's colour comes from the player
 * position, a sampled block colour or a mob colour, else white. Each tick it moves by its
 * velocity, slows by friction and dies once its age passes the maximum. The two queues are static
 * state shared by all particles and are emptied every frame by the dispatcher.
 */
package com.fenrotix.LIDAR;

import com.fenrotix.LIDAR.util.ColorUtil;

import java.awt.Color;
import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ParticleCustom extends Particle {
	public static final ResourceLocation particles = new ResourceLocation(LidarMod.MODID, "textures/particles/custom_particle.png");
	/**
	 * Filled during func_180434_a and drained by ParticleRenderDispatcher.dispatch;
	 * depthTestBetweenParticles picks which of the two queues a particle joins.
	 */
	public static Queue<ParticleCustom> queuedRenders = new ArrayDeque<>();
	public static Queue<ParticleCustom> queuedDepthIgnoringRenders = new ArrayDeque<>();
	public boolean depthTestBetweenParticles;
	public boolean particleColorDependsOnPleyerPos;
	/**
	 * ParticleHandler.clearParticlesFor compares this by reference to remove every particle
	 * belonging to one item.
	 */
	public Item creator;
	public Vec3d lookVec;
	public boolean distanceLimit = true;
	public boolean blockCollisionType = false;

	public int blockX = 0, blockY = 0, blockZ = 0;
	public Integer particleColorOnColideMob = null;

	/**
	 * Face index: 0 and 1 draw in the XZ plane, 2 and 3 in XY, 4 and 5 in YZ; any other value
	 * draws nothing.
	 */
	int side;

	float particleWidth, particleHeight;

	/**
	 * Caches the block colour so it is sampled only on the first render of this particle, not
	 * every frame.
	 */
	Color prevBlockColor = null;

	public ParticleCustom(World world, double x, double y, double z, float particleWidth, float particleHeight, boolean distanceLimit, int side, Vec3d lookVec) {
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);

		this.side = side;
		this.lookVec = lookVec;
		this.particleWidth = particleWidth;
		this.particleHeight = particleHeight;
		field_190017_n = false;
		field_70545_g = 0f;
		this.distanceLimit = distanceLimit;
		func_187115_a(0.01F, 0.01F);

		// Far particles get max age 0, so on their first tick 0 >= 0 holds and they die. The range
		// is 50 blocks when field_74347_j is set, else 25, and a missing view entity also counts
		// as out of range.
		if (distanceLimit) {
			Entity renderViewEntity = Minecraft.func_71410_x().func_175606_aa();
			int visible = Minecraft.func_71410_x().field_71474_y.field_74347_j ? 50 : 25;
			if (renderViewEntity == null || renderViewEntity.func_70011_f(field_187126_f, field_187127_g, field_187128_h) > visible) {
				field_70547_e = 0;
			}
		}
	}

	public void setParticleMaxAge(int age) {
		field_70547_e = age;
	}

	public void setBlockCollisionType(int x, int y, int z) {
		blockCollisionType = true;
		blockX = x;
		blockY = y;
		blockZ = z;
	}

	public void setColorForMobCollision(Integer color) {
		particleColorOnColideMob = color;
	}

	@Override
	public void func_189213_a() {
		field_187123_c = field_187126_f;
		field_187124_d = field_187127_g;
		field_187125_e = field_187128_h;

		// A negative max age disables expiry. The age is compared before it increments, so with
		// max age 3 the checks run 0, 1, 2, 3 and the particle dies on its fourth tick. It still
		// moves once more that tick.
		if (field_70547_e >= 0 && field_70546_d++ >= field_70547_e) {
			func_187112_i();
		}

		// field_70545_g is set to 0 in the constructor, so this line leaves vertical velocity
		// unchanged unless that value is changed later.
		field_187130_j -= 0.04D * field_70545_g;

		field_187126_f += field_187129_i;
		field_187127_g += field_187130_j;
		field_187128_h += field_187131_k;

		// Velocity loses 2% per tick: 1.0 becomes 0.98, then 0.9604.
		field_187129_i *= 0.98F;
		field_187130_j *= 0.98F;
		field_187131_k *= 0.98F;
	}

	@Override
	public void func_180434_a(BufferBuilder buffer,
							   Entity entityIn,
							   float partialTicks,
							   float rotationX,
							   float rotationZ,
							   float rotationYZ,
							   float rotationXY,
							   float rotationXZ) {
		// Nothing is written to the vanilla buffer here; drawing is deferred to the dispatcher's
		// own batches.
		if (depthTestBetweenParticles) {
			queuedRenders.add(this);
		} else {
			queuedDepthIgnoringRenders.add(this);
		}
	}

	void renderQueued(BufferBuilder buffer, boolean depthEnabled) {
		if (depthEnabled) {
			// Counts each drawn particle, split by the depthEnabled argument.
			ParticleRenderDispatcher.wispFxCount++;
		} else {
			ParticleRenderDispatcher.depthIgnoringWispFxCount++;
		}

		float w = 0.5f * particleWidth;
		float h = 0.5f * particleHeight;

		// On horizontal faces, when the look vector's X part outweighs its Z part, half-width and
		// half-height swap. Example: look (0.9, y, 0.1) with size 0.2 by 0.1 gives w = 0.05 and h
		// = 0.1.
		if ((side == 1 || side == 0) && Math.abs(lookVec.field_72450_a) > Math.abs(lookVec.field_72449_c)) {
			float tem = w;
			w = h;
			h = tem;
		}

		// Subtracting the static view offsets gives camera-relative coordinates. The current
		// position is used as is, with no partialTicks interpolation.
		float minX = (float) (field_187126_f - Particle.field_70556_an);
		float minY = (float) (field_187127_g - Particle.field_70554_ao);
		float minZ = (float) (field_187128_h - Particle.field_70555_ap);

		// Opaque white is the default when none of the colour sources below apply.
		Color c = new Color(0xFFFFFFFF, true);

		// Precedence: player-position colour, then block colour, then mob colour. Only the first
		// that applies is used.
		if (particleColorDependsOnPleyerPos) {
			c = ColorUtil.getColorDependsOnPlayerPosition(field_187126_f, field_187127_g, field_187128_h);
		} else if (blockCollisionType) {
			if (prevBlockColor == null) {
				prevBlockColor = ColorUtil.getBlockColor(field_187122_b, blockX, blockY, blockZ, side);
			}
			c = prevBlockColor;
		} else if (particleColorOnColideMob != null) {
			c = new Color(particleColorOnColideMob, true);
		}

		// Color
		int r = c.getRed(), g = c.getGreen(), b = c.getBlue(), a = c.getAlpha();

		switch (side) {
			case 0:
			case 1:
				vert(buffer, minX - w, minY, minZ - h, 0, 1, r, g, b, a);
				vert(buffer, minX - w, minY, minZ + h, 1, 1, r, g, b, a);
				vert(buffer, minX + w, minY, minZ + h, 1, 0, r, g, b, a);
				vert(buffer, minX + w, minY, minZ - h, 0, 0, r, g, b, a);
				break;
			case 2:
			case 3:
				vert(buffer, minX - w, minY - h, minZ, 0, 1, r, g, b, a);
				vert(buffer, minX - w, minY + h, minZ, 1, 1, r, g, b, a);
				vert(buffer, minX + w, minY + h, minZ, 1, 0, r, g, b, a);
				vert(buffer, minX + w, minY - h, minZ, 0, 0, r, g, b, a);
				break;
			case 4:
			case 5:
				vert(buffer, minX, minY - h, minZ - w, 0, 1, r, g, b, a);
				vert(buffer, minX, minY + h, minZ - w, 1, 1, r, g, b, a);
				vert(buffer, minX, minY + h, minZ + w, 1, 0, r, g, b, a);
				vert(buffer, minX, minY - h, minZ + w, 0, 0, r, g, b, a);
				break;
		}
	}

	/**
	 * Writes one vertex as position, texture, colour, then ends the vertex. This order must match
	 * the vertex format the dispatcher begins the buffer with.
	 */
	private static void vert(BufferBuilder b,
							 float x, float y, float z,
							 float u, float v,
							 int r, int g, int bl, int a) {
		b.func_181662_b(x, y, z)
				.func_187315_a(u, v)
				.func_181669_b(r, g, bl, a)
				.func_181675_d();
	}

	public double getX() {
		return field_187126_f;
	}

	public double getY() {
		return field_187127_g;
	}

	public double getZ() {
		return field_187128_h;
	}

	public double getPrevX() {
		return field_187123_c;
	}

	public double getPrevY() {
		return field_187124_d;
	}

	public double getPrevZ() {
		return field_187125_e;
	}

	public void setMotion(double motionX, double motionY, double motionZ) {
		this.field_187129_i = motionX;
		this.field_187130_j = motionY;
		this.field_187131_k = motionZ;
	}
}
