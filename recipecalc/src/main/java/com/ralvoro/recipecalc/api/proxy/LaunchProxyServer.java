/*
 * Dedicated-server proxy that inherits the shared lifecycle unchanged, logs server-side launch and
 * completion, and reports isServer as true.
 */
package com.ralvoro.recipecalc.api.proxy;

import com.ralvoro.recipecalc.RecipeCalc12;

public class LaunchProxyServer extends LaunchProxyCommon
{

	@Override
	public void identify()
	{
		RecipeCalc12.log.info("RecipeCalc 12 is Launching on SERVER side.");
	}

	@Override
	public void finish()
	{
		RecipeCalc12.log.info("RecipeCalc 12 has successfully loaded on SERVER side.");
	}

	@Override
	public boolean isServer()
	{
		return true;
	}

}
