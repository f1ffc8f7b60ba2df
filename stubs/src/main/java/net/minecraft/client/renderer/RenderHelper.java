// Stand-in for the game's lighting helper: the stand-in renders no pixels, so these change nothing.
package net.minecraft.client.renderer;

public class RenderHelper {
	public static void func_74518_a() {
	}

	public static void func_74520_c() {
	}

	public static void func_74519_b() {
	}
}
