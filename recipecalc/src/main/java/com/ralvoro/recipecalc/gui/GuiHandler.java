package com.ralvoro.recipecalc.gui;

import com.ralvoro.recipecalc.item.ItemsCalc;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * Screen 0 is the calculator held by the player, main hand first.
 */
public class GuiHandler implements IGuiHandler
{

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		// The calculator has no container on the server.
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		if (ID != 0)
			return null;
		for (EnumHand hand : EnumHand.values())
		{
			ItemStack stack = player.func_184586_b(hand);
			if (stack.func_77973_b() == ItemsCalc.calc)
				return new GuiCalc(stack, hand);
		}
		return null;
	}

}
