// Stand-in for the game's client: its player, world, open screen, font renderer and textures.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();

	/** The player. */
	public EntityPlayer field_71439_g;
	/** The world. */
	public World field_71441_e;
	/** The screen shown, or null. */
	public GuiScreen field_71462_r;
	/** The font renderer. */
	public final FontRenderer field_71466_p = new FontRenderer();
	private final TextureManager textureManager = new TextureManager();

	public static Minecraft func_71410_x() {
		return instance;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	/** Closes the screen shown, then shows the given one, if any, on a 427 x 240 GUI. */
	public void func_147108_a(GuiScreen screen) {
		GuiScreen old = field_71462_r;
		field_71462_r = screen;
		if (old != null)
			old.func_146281_b();
		if (screen != null)
			screen.func_146280_a(this, 427, 240);
	}
}
