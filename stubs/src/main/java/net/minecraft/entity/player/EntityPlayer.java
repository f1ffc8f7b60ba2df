// Stand-in for the game's player: where it stands, what its hands hold, and opening a mod's screen.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer {
	/** Position x. */
	public double field_70165_t;
	/** Position y. */
	public double field_70163_u;
	/** Position z. */
	public double field_70161_v;
	/** The inventory. */
	public final InventoryPlayer field_71071_by = new InventoryPlayer();

	public ItemStack func_184586_b(EnumHand hand) {
		return field_71071_by.hands[hand.ordinal()];
	}

	public void func_184611_a(EnumHand hand, ItemStack stack) {
		field_71071_by.hands[hand.ordinal()] = stack;
	}

	/** On the client, shows the screen that the mod's GUI handler gives. */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
		if (world.field_72995_K)
			Minecraft.func_71410_x().func_147108_a((GuiScreen) NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, this, modGuiId, world, x, y, z));
	}
}
