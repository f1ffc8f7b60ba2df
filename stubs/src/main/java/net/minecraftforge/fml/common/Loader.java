// Stand-in for Forge's mod loader: finds the @Mod classes in the class path's folders, builds them
// and takes them through the game's loading on one side.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import sun.misc.Unsafe;

public class Loader {
	private static final String[] ANNOTATIONS = { "Lnet/minecraftforge/fml/common/Mod;",
			"Lnet/minecraftforge/fml/common/registry/GameRegistry$ObjectHolder;" };

	private static String activeModId;

	/** The id of the mod being loaded, the domain of what it registers. */
	public static String activeModId() {
		return activeModId;
	}

	/**
	 * Builds each mod with its proxies for the side, then: pre-init, item registration, object
	 * holders, models (client), init, post-init.
	 */
	public static void load(Side side) throws Exception {
		List<Object> mods = new ArrayList<Object>();
		List<Class<?>> holders = new ArrayList<Class<?>>();
		for (Class<?> found : scan()) {
			if (found.isAnnotationPresent(GameRegistry.ObjectHolder.class))
				holders.add(found);
			if (!found.isAnnotationPresent(Mod.class))
				continue;
			activeModId = found.getAnnotation(Mod.class).modid();
			for (Field field : found.getDeclaredFields()) {
				SidedProxy proxy = field.getAnnotation(SidedProxy.class);
				if (proxy != null) {
					field.setAccessible(true);
					field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
				}
			}
			mods.add(found.newInstance());
			if (side == Side.CLIENT)
				I18n.load(activeModId);
		}
		for (Object mod : mods)
			fire(mod, new FMLPreInitializationEvent(mod.getClass().getAnnotation(Mod.class).modid()));
		// Only the item registry's event is posted here; Forge posts one for each of its
		// registries.
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(ForgeRegistries.ITEMS));
		fillHolders(holders);
		if (side == Side.CLIENT)
			MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		for (Object mod : mods)
			fire(mod, new FMLInitializationEvent());
		for (Object mod : mods)
			fire(mod, new FMLPostInitializationEvent());
	}

	private static void fire(Object mod, Object event) throws Exception {
		for (Method method : mod.getClass().getMethods()) {
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				method.invoke(mod, event);
		}
	}

	/** Fills holders' static item fields, final ones too, after their classes are initialised. */
	private static void fillHolders(List<Class<?>> holders) throws Exception {
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		for (Class<?> holder : holders) {
			Class.forName(holder.getName(), true, holder.getClassLoader());
			String domain = holder.getAnnotation(GameRegistry.ObjectHolder.class).value();
			for (Field field : holder.getFields()) {
				// Only static Item fields are filled here, where Forge's holders also take blocks
				// and other registry types.
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == Item.class) {
					Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(domain, field.getName()));
					unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), item);
				}
			}
		}
	}

	/** The classes in the class path's folders whose bytes name @Mod or @ObjectHolder, not initialised. */
	private static List<Class<?>> scan() throws Exception {
		ClassLoader loader = Loader.class.getClassLoader();
		List<Class<?>> found = new ArrayList<Class<?>>();
		for (URL url : Collections.list(loader.getResources(""))) {
			// Only class-path folders are scanned here; jar files are skipped, unlike Forge, which
			// also reads mod jars.
			if (!url.getProtocol().equals("file"))
				continue;
			Path root = Paths.get(url.toURI());
			List<Path> classes;
			try (Stream<Path> files = Files.walk(root)) {
				classes = files.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList());
			}
			for (Path file : classes) {
				String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
				if (bytes.contains(ANNOTATIONS[0]) || bytes.contains(ANNOTATIONS[1])) {
					String name = root.relativize(file).toString().replace(File.separatorChar, '.');
					found.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
				}
			}
		}
		return found;
	}
}
