// Stand-in for the game's creative tabs: only the tools tab.
package net.minecraft.creativetab;

public class CreativeTabs {
	/** The tools tab. */
	public static final CreativeTabs field_78040_i = new CreativeTabs();
}
