// Stand-in for Forge's side marker; only an annotation here.
package net.minecraftforge.fml.relauncher;

public @interface SideOnly {
	Side value();
}
