// Stand-in for the game's player inventory: the two hands only.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
	final ItemStack[] hands = { ItemStack.field_190927_a, ItemStack.field_190927_a };

	/** Marks the inventory for sending to the client; one process keeps one copy, so nothing is sent. */
	public void func_70296_d() {
	}
}
