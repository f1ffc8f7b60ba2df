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

@Mod.EventBusSubscriber
public class RegisterEventCore
{

	/**
	 * These are instance methods, so they fire through the instance that LaunchProxyCommon.preInit
	 * registers.
	 */
	@SubscribeEvent
	public void registerItem(RegistryEvent.Register<Item> event)
	{
		event.getRegistry().registerAll(new ItemCalc());
	}

	@SubscribeEvent
	public void registerModel(ModelRegistryEvent event)
	{
		// ItemsCalc.calc must already be set when this runs. Metadata 0 maps to the "inventory"
		// variant.
		ModelLoader.setCustomModelResourceLocation(ItemsCalc.calc, 0, new ModelResourceLocation(ItemsCalc.calc.getRegistryName(), "inventory"));
	}

}
