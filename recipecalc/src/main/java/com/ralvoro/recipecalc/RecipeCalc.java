/*
 * Registers a Forge mod whose loading-phase handlers forward each event to a side-specific proxy,
 * calling identify before the proxy's preInit and finish after its postInit.
 */
package com.ralvoro.recipecalc;

import com.ralvoro.recipecalc.api.proxy.ILaunchProxy;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = RecipeCalc.MODID, version = RecipeCalc.VERSION)
public class RecipeCalc {
	public static final String MODID = "recipecalc";
	public static final String VERSION = "1.7.10-1.0.2.c2";
	
	public static Logger log = LogManager.getLogger("RecipeCalc Log");

	/**
	 * FML injects an instance of the client or server class named here, depending on the running
	 * side, before the event handlers fire.
	 */
	@SidedProxy(clientSide = "com.ralvoro.recipecalc.api.proxy.LaunchProxyClient", 
			serverSide = "com.ralvoro.recipecalc.api.proxy.LaunchProxyServer")
	private static ILaunchProxy PROXY;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Runs before the proxy's preInit, so the proxy is identified before it handles any event.
		PROXY.identify();
		PROXY.preInit(event);
	}
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {	
		PROXY.init(event);
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		PROXY.postInit(event);
		// Runs last, after the proxy's postInit returns.
		PROXY.finish();
	}
}
