// Stand-in for the game's text field: keeps typed text up to its max length; draws nothing.
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiTextField {
	private String text = "";
	private int maxLength = 32;
	private boolean focused;

	public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
	}

	public void func_146193_g(int color) {
	}

	public void func_146204_h(int color) {
	}

	public void func_146185_a(boolean drawBackground) {
	}

	public void func_146205_d(boolean canLoseFocus) {
	}

	public void func_146194_f() {
	}

	public void func_146203_f(int length) {
		maxLength = length;
		func_146180_a(text);
	}

	public void func_146195_b(boolean isFocused) {
		focused = isFocused;
	}

	public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
		return false;
	}

	public String func_146179_b() {
		return text;
	}

	public void func_146180_a(String newText) {
		text = newText.length() > maxLength ? newText.substring(0, maxLength) : newText;
	}

	/** Takes printable characters and Backspace; other keys are left to the screen. */
	public boolean func_146201_a(char typedChar, int keyCode) {
		if (!focused)
			return false;
		if (keyCode == Keyboard.KEY_BACK) {
			if (text.length() > 0)
				text = text.substring(0, text.length() - 1);
			return true;
		}
		if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7') {
			func_146180_a(text + typedChar);
			return true;
		}
		return false;
	}
}
