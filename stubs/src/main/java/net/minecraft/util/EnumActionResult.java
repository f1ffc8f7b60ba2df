// Stand-in for the game's action outcomes.
package net.minecraft.util;

public enum EnumActionResult {
	SUCCESS, PASS, FAIL
}
