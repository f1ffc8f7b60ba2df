/*
 * Declares the side-specific lifecycle hooks: one for each Forge pre-init, init and post-init
 * phase, identify and finish to log launch and completion, and isServer.
 */
package com.ralvoro.recipecalc.api.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public interface ILaunchProxy
{

	void identify();

	void preInit(FMLPreInitializationEvent event);

	void init(FMLInitializationEvent event);

	void postInit(FMLPostInitializationEvent event);

	void finish();

	boolean isServer();

}
