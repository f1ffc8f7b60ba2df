// Stand-in for the game's screen: sizing, key handling and Escape; it draws nothing itself.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GuiScreen {
	/** The game. */
	public Minecraft field_146297_k;
	/** Width. */
	public int field_146294_l;
	/** Height. */
	public int field_146295_m;
	/** The font renderer. */
	protected FontRenderer field_146289_q;

	/** Sets the game and size, then builds the screen. */
	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		func_73866_w_();
	}

	public void func_73866_w_() {
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
	}

	public void func_146276_q_() {
	}

	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
	}

	public boolean func_73868_f() {
		return true;
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
	}

	/** Escape closes the screen. */
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == Keyboard.KEY_ESCAPE)
			field_146297_k.func_147108_a(null);
	}

	/** Hands the keyboard's last event to the screen. */
	public void func_146282_l() throws IOException {
		func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
	}

	public void func_146281_b() {
	}
}
