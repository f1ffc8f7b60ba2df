/*
 * Shared base for both side proxies. Pre-init subscribes a new RegisterEventCore to the Forge
 * event bus and init loads the mod's messages, while identify, finish and isServer are left to
 * each side.
 */
package com.ralvoro.recipecalc.api.proxy;

import com.ralvoro.recipecalc.RecipeCalc12;
import com.ralvoro.recipecalc.event.RegisterEventCore;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public abstract class LaunchProxyCommon implements ILaunchProxy
{

	@Override
	public abstract void identify();

	@Override
	public void preInit(FMLPreInitializationEvent event)
	{
		MinecraftForge.EVENT_BUS.register(new RegisterEventCore());
	}

	@Override
	public void init(FMLInitializationEvent event)
	{
		RecipeCalc12.loadMessage();
	}

	/**
	 * This is empty here; the client subclass still calls super before its own work.
	 */
	@Override
	public void postInit(FMLPostInitializationEvent event)
	{

	}

	@Override
	public abstract void finish();

	@Override
	public abstract boolean isServer();
}
