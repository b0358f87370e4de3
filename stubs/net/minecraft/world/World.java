/* Stand-in (Minecraft 1.12.2): the client's world: blocks by position, entities, and the ray trace
 * that walks the unit blocks along a segment. */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public class World {
    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();

    public World(boolean isRemote) { this.field_72995_K = isRemote; }

    public IBlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }

    /**
     * This stub always stores the state and returns true, with no neighbour updates, while
     * Minecraft returns false outside the world.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean func_72838_d(Entity entity) { return field_72996_f.add(entity); }

    public List<Entity> func_72839_b(Entity exclude, AxisAlignedBB box) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : field_72996_f) if (e != exclude && e.func_174813_aQ().func_72326_a(box)) list.add(e);
        return list;
    }

    /**
     * The first block along the segment that stops it, with the point and face hit. Liquids stop it only
     * with stopOnLiquid; blocks without a collision box (plants) are passed with
     * ignoreBlockWithoutBoundingBox.
     */
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        // returnLastUncollidableBlock is ignored and a miss gives null, while Minecraft can return
        // a MISS result at the last passable block.
        double[] s = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] d = {end.field_72450_a - s[0], end.field_72448_b - s[1], end.field_72449_c - s[2]};
        int[] p = new int[3], last = new int[3], step = new int[3];
        double[] next = new double[3], delta = new double[3];
        for (int i = 0; i < 3; i++) {
            p[i] = (int) Math.floor(s[i]);
            last[i] = (int) Math.floor(s[i] + d[i]);
            step[i] = d[i] > 0 ? 1 : d[i] < 0 ? -1 : 0;
            delta[i] = step[i] == 0 ? Double.MAX_VALUE : Math.abs(1 / d[i]);
            next[i] = step[i] == 0 ? Double.MAX_VALUE : (step[i] > 0 ? p[i] + 1 - s[i] : s[i] - p[i]) * delta[i];
        }
        while (true) {
            BlockPos pos = new BlockPos(p[0], p[1], p[2]);
            Material m = func_180495_p(pos).func_185904_a();
            boolean stops = m.func_76224_d() ? stopOnLiquid : m != Material.field_151579_a && (!ignoreBlockWithoutBoundingBox || m.func_76230_c());
            // Each stopping block is hit as a full cube here, while Minecraft traces the block
            // state's own bounds.
            RayTraceResult hit = stops ? new AxisAlignedBB(pos).func_72327_a(start, end) : null;
            if (hit != null) return new RayTraceResult(hit.field_72307_f, hit.field_178784_b, pos);
            if (p[0] == last[0] && p[1] == last[1] && p[2] == last[2]) return null;
            int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            if (next[axis] > 1) return null;
            p[axis] += step[axis];
            next[axis] += delta[axis];
        }
    }
}
