// Stand-in for a Forge registry, here a plain class: entries by registry name, each name once.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V extends Item> {
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();

	@SafeVarargs
	public final void registerAll(V... values) {
		for (V value : values) {
			if (entries.containsKey(value.getRegistryName()))
				throw new IllegalStateException("Registry name " + value.getRegistryName() + " is taken");
			entries.put(value.getRegistryName(), value);
		}
	}

	public V getValue(ResourceLocation name) {
		return entries.get(name);
	}
}
