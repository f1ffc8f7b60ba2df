// Stand-in for the game's font renderer: prints each text on the console, formatting codes dropped.
package net.minecraft.client.gui;

public class FontRenderer {

	/** Returns the x after the text, at the game's 6 pixels a character. */
	public int func_175063_a(String text, float x, float y, int color) {
		String plain = text.replaceAll("\u00a7.", "");
		System.out.println(plain);
		return (int) x + 6 * plain.length();
	}
}
