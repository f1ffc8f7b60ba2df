// Stand-in for the game's chat colours: each prints as the section sign and its code.
package com.mojang.realmsclient.gui;

public enum ChatFormatting {
	GOLD('6'), AQUA('b'), YELLOW('e');

	private final char code;

	ChatFormatting(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
