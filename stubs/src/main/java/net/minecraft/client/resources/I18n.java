// Stand-in for the game's translations: "key=value" lines of assets/<domain>/lang/en_us.lang.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class I18n {
	private static final Map<String, String> translations = new HashMap<String, String>();

	/** The translation of key, formatted with args; an unknown key comes back unchanged. */
	public static String func_135052_a(String key, Object... args) {
		String value = translations.get(key);
		return value == null ? key : String.format(value, args);
	}

	/** Reads a domain's lang file, as the client does when it loads its resources. */
	public static void load(String domain) throws IOException {
		InputStream in = I18n.class.getClassLoader().getResourceAsStream("assets/" + domain + "/lang/en_us.lang");
		if (in == null)
			return;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null; ) {
				int equals = line.indexOf('=');
				if (!line.startsWith("#") && equals > 0)
					translations.put(line.substring(0, equals), line.substring(equals + 1));
			}
		}
	}
}
