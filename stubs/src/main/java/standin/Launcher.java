// The stand-in game's launcher: loads the mod as the game does, then lets a player use it from
// standard input. Argument "server" loads it on a dedicated server and ends. See README.md.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Keyboard;

public class Launcher {

	public static void main(String[] args) throws Exception {
		if (args.length > 0 && args[0].equals("server")) {
			Loader.load(Side.SERVER);
			return;
		}
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; )
			input(line);
	}

	/** Loads the mod on the client; a player holding one calculator stands in a remote world. */
	public static void start() throws Exception {
		Loader.load(Side.CLIENT);
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71441_e = new World(true);
		mc.field_71439_g = new EntityPlayer();
		mc.field_71439_g.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("recipecalc:calc"))));
		tooltip();
	}

	/** One line of input: a key in angle brackets, else text typed and Enter; then the screen is drawn. */
	public static void input(String line) throws IOException {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer player = mc.field_71439_g;
		if (line.equals("<use>")) {
			// The game takes no right-click while a screen is open.
			if (mc.field_71462_r == null)
				player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b().func_77659_a(mc.field_71441_e, player, EnumHand.MAIN_HAND);
		} else if (line.equals("<esc>")) {
			press(0, Keyboard.KEY_ESCAPE, '\0');
			tooltip();
		} else if (line.equals("<up>")) {
			press(0, Keyboard.KEY_UP, '\0');
		} else if (line.equals("<down>")) {
			press(0, Keyboard.KEY_DOWN, '\0');
		} else if (line.equals("<ctrl+up>")) {
			press(Keyboard.KEY_LCONTROL, Keyboard.KEY_UP, '\0');
		} else if (line.equals("<ctrl+down>")) {
			press(Keyboard.KEY_LCONTROL, Keyboard.KEY_DOWN, '\0');
		} else if (line.equals("<shift+down>")) {
			press(Keyboard.KEY_LSHIFT, Keyboard.KEY_DOWN, '\0');
		} else {
			for (char c : line.toCharArray())
				press(0, 0, c);
			press(0, Keyboard.KEY_RETURN, '\0');
		}
		if (mc.field_71462_r != null) {
			System.out.println();
			mc.field_71462_r.func_73863_a(0, 0, 0);
		}
	}

	/** Presses a key on the open screen, holding a modifier key (0 for none). */
	private static void press(int modifier, int key, char character) throws IOException {
		if (Minecraft.func_71410_x().field_71462_r == null)
			return;
		Keyboard.hold(modifier, true);
		Keyboard.press(key, character);
		Minecraft.func_71410_x().field_71462_r.func_146282_l();
		Keyboard.hold(modifier, false);
	}

	/** Prints the held stack's tooltip: its name, then what the item adds. */
	private static void tooltip() {
		Minecraft mc = Minecraft.func_71410_x();
		ItemStack stack = mc.field_71439_g.func_184586_b(EnumHand.MAIN_HAND);
		List<String> tooltip = new ArrayList<String>();
		tooltip.add(I18n.func_135052_a(stack.func_77973_b().func_77658_a() + ".name"));
		stack.func_77973_b().func_77624_a(stack, mc.field_71441_e, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
		for (String line : tooltip)
			System.out.println(line);
	}
}
