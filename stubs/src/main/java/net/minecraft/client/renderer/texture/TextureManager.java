// Stand-in for the game's textures: binding one reads its PNG from the class path, once, and fails
// loudly when it is missing or unreadable.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	private final Map<ResourceLocation, BufferedImage> textures = new HashMap<ResourceLocation, BufferedImage>();

	public void func_110577_a(ResourceLocation location) {
		if (textures.containsKey(location))
			return;
		String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
		URL url = TextureManager.class.getClassLoader().getResource(path);
		try {
			BufferedImage image = url == null ? null : ImageIO.read(url);
			if (image == null)
				throw new IllegalStateException("Missing texture " + path);
			textures.put(location, image);
		} catch (IOException e) {
			throw new IllegalStateException("Unreadable texture " + path, e);
		}
	}
}
