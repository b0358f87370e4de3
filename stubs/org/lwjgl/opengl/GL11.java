/* Stand-in (LWJGL 2 OpenGL 1.1): the constants and calls the mod uses. The renderer is a stand-in, so
 * the calls only keep the GL state they set, in the public fields. */
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

public final class GL11 {
    public static final int GL_ONE = 1, GL_QUADS = 7, GL_GEQUAL = 0x206, GL_SRC_ALPHA = 0x302, GL_ONE_MINUS_SRC_ALPHA = 0x303;
    public static final int GL_CULL_FACE = 0xB44, GL_LIGHTING = 0xB50, GL_FOG_COLOR = 0xB66, GL_DEPTH_TEST = 0xB71, GL_BLEND = 0xBE2;
    private static final Set<Integer> enabled = new HashSet<>();
    public static boolean depthMask = true;
    public static int blendSrc = GL_ONE, blendDst, alphaFunc = 0x207;
    public static float alphaRef;

    public static void glEnable(int cap) { enabled.add(cap); }
    public static void glDisable(int cap) { enabled.remove(cap); }
    public static boolean glIsEnabled(int cap) { return enabled.contains(cap); }
    public static void glDepthMask(boolean flag) { depthMask = flag; }

    public static void glBlendFunc(int sfactor, int dfactor) {
        blendSrc = sfactor;
        blendDst = dfactor;
    }

    public static void glAlphaFunc(int func, float ref) {
        alphaFunc = func;
        alphaRef = ref;
    }
}
