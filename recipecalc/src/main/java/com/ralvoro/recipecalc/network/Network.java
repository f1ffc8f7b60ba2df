/*
 * Sets up the mod's packet channel and registers its item-update message to be handled on the
 * server.
 */
package com.ralvoro.recipecalc.network;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public class Network
{
	public static final SimpleNetworkWrapper network =
			NetworkRegistry.INSTANCE.newSimpleChannel("recipecalc");
	
	/**
	 * Each registration takes the next discriminator, so both sides must register messages in the
	 * same order.
	 */
	private static int id = 0;
	
	public static void loadMessage()
	{
		network.registerMessage(new SMessageUpdateItem.Handler(), SMessageUpdateItem.class, id++, Side.SERVER);
	}
}
