/*
 * Forge mod entry point that hands each loading phase (pre-init, init, post-init) to a proxy
 * injected for the running side, and owns the mod's single network channel. The logger is stored
 * first in pre-init, so it is already set when the proxy's pre-init runs. Post-init ends with the
 * proxy's finish call, after the proxy's own post-init.
 */
package com.ralvoro.recipecalc;

import com.ralvoro.recipecalc.api.proxy.ILaunchProxy;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.Logger;

@Mod(modid = RecipeCalc12.MODID, name = RecipeCalc12.NAME, version = RecipeCalc12.VERSION, 
	acceptedMinecraftVersions = "[1.12.2]"
)
public class RecipeCalc12 {
	public static final String MODID = "recipecalc";
	public static final String NAME = "RecipeCalc12";
	public static final String VERSION = "1.12.2-1.0.2.c1";

	public static Logger log;
	
	public static final SimpleNetworkWrapper network = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
	
	@SidedProxy(
			clientSide = "com.ralvoro.recipecalc.api.proxy.LaunchProxyClient", 
			serverSide = "com.ralvoro.recipecalc.api.proxy.LaunchProxyServer")
	private static ILaunchProxy PROXY;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		log = event.getModLog();
		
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
		PROXY.finish();
	}
	
	public static void loadMessage() {
		// Registers the item-update packet with discriminator 0, handled on the server side; any
		// further message type on this channel would need a different discriminator.
		network.registerMessage(new SMessageUpdateItem.Handler(), SMessageUpdateItem.class, 0, Side.SERVER);
	}
}
