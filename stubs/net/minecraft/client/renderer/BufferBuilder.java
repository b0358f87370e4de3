/* Stand-in (Minecraft 1.12.2): builds vertices (x, y, z, u, v, r, g, b, a) for the Tessellator. */
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    private List<double[]> vertices;
    private final double[] vertex = new double[9];

    /**
     * Mode and format are ignored, and each vertex is kept as nine doubles rather than as packed
     * bytes as in the game.
     */
    public void func_181668_a(int mode, VertexFormat format) {
        if (vertices != null) throw new IllegalStateException("Already building!");
        vertices = new ArrayList<>();
    }

    private BufferBuilder put(int at, double... values) {
        System.arraycopy(values, 0, vertex, at, values.length);
        return this;
    }

    public BufferBuilder func_181662_b(double x, double y, double z) { return put(0, x, y, z); }
    public BufferBuilder func_187315_a(double u, double v) { return put(3, u, v); }
    public BufferBuilder func_181669_b(int r, int g, int b, int a) { return put(5, r, g, b, a); }
    public void func_181675_d() { vertices.add(vertex.clone()); }

    public List<double[]> func_178977_d() {
        if (vertices == null) throw new IllegalStateException("Not building!");
        List<double[]> built = vertices;
        vertices = null;
        return built;
    }
}
