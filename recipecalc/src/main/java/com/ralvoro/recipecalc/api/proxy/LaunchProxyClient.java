/*
 * Client-side proxy that extends the shared lifecycle. It registers the GUI handler during
 * pre-init, loads the calculator's default functions during post-init, and logs launch and
 * completion.
 */
package com.ralvoro.recipecalc.api.proxy;

import com.ralvoro.recipecalc.RecipeCalc12;
import com.ralvoro.recipecalc.api.RecipeCalculator;
import com.ralvoro.recipecalc.gui.GuiHandler;

import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class LaunchProxyClient extends LaunchProxyCommon
{

	@Override
	public void identify()
	{
		RecipeCalc12.log.info("RecipeCalc12 is Launching on CLIENT side.");
	}

	@Override
	public void finish()
	{
		RecipeCalc12.log.info("RecipeCalc12 has successfully loaded on CLIENT side.");
	}

	@Override
	public boolean isServer()
	{
		return false;
	}

	@Override
	public void preInit(FMLPreInitializationEvent event)
	{
		// The shared pre-init runs first, which subscribes RegisterEventCore to the Forge event
		// bus.
		super.preInit(event);
		NetworkRegistry.INSTANCE.registerGuiHandler("recipecalc", new GuiHandler());
	}

	@Override
	public void postInit(FMLPostInitializationEvent event)
	{
		super.postInit(event);
		// This runs only on the client, after the shared post-init has finished.
		RecipeCalculator.loadDefaultFunctions();
	}

}
