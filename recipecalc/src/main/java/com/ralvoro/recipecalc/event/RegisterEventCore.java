/*
 * Handles registry events for the calculator item. The first handler adds a new ItemCalc to the
 * item registry, and the second binds the inventory model of ItemsCalc.calc at metadata 0.
 */
package com.ralvoro.recipecalc.event;

import com.ralvoro.recipecalc.item.ItemCalc;
import com.ralvoro.recipecalc.item.ItemsCalc;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber
public class RegisterEventCore
{

	@SubscribeEvent
	public void registerItem(RegistryEvent.Register<Item> event)
	{
		// A new ItemCalc instance is built each time this handler receives an item registry event.
		event.getRegistry().registerAll(new ItemCalc());
	}

	// Stripped on a dedicated server, which lacks the client-only model classes.
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void registerModel(ModelRegistryEvent event)
	{
		// The model location reuses the item's registry name with the "inventory" variant, so the
		// model resource must be named after the item.
		ModelLoader.setCustomModelResourceLocation(ItemsCalc.calc, 0, new ModelResourceLocation(ItemsCalc.calc.getRegistryName(), "inventory"));
	}

}
