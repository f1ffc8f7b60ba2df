// Stand-in for Forge's model loader: binds an item's model after checking that the model and the
// textures it names are on the class path; fails loudly when one is missing.
package net.minecraftforge.client.model;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ModelLoader {
	private static final Pattern LAYER = Pattern.compile("\"layer\\d+\"\\s*:\\s*\"([^\"]+)\"");
	private static final Map<Item, Map<Integer, ModelResourceLocation>> models = new HashMap<Item, Map<Integer, ModelResourceLocation>>();

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
		String json = read("assets/" + model.func_110624_b() + "/models/item/" + model.func_110623_a() + ".json");
		Matcher layer = LAYER.matcher(json);
		while (layer.find()) {
			ResourceLocation texture = new ResourceLocation(layer.group(1));
			read("assets/" + texture.func_110624_b() + "/textures/" + texture.func_110623_a() + ".png");
		}
		if (!models.containsKey(item))
			models.put(item, new HashMap<Integer, ModelResourceLocation>());
		models.get(item).put(metadata, model);
	}

	/** The model bound to an item's metadata, or null. */
	public static ModelResourceLocation getModel(Item item, int metadata) {
		return models.containsKey(item) ? models.get(item).get(metadata) : null;
	}

	private static String read(String path) {
		InputStream in = ModelLoader.class.getClassLoader().getResourceAsStream(path);
		if (in == null)
			throw new IllegalStateException("Missing model resource " + path);
		try (Scanner scanner = new Scanner(in, "ISO-8859-1")) {
			return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
		}
	}
}
