/*
 * Drives the mod's client through Launcher: it starts once per class, and then each test feeds
 * input lines and checks what was printed to standard output. The launcher prints each screen as a
 * frame, and frames are separated by a blank line, so the helpers cut out the last frame and its
 * rows. Every test shares the same Minecraft instance and the static function registry in
 * RecipeCalculator. Anything registered in one test therefore stays registered for the others.
 */
package com.ralvoro.recipecalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralvoro.recipecalc.api.IFunction;
import com.ralvoro.recipecalc.api.RecipeCalculator;
import com.ralvoro.recipecalc.gui.GuiCalc;
import com.ralvoro.recipecalc.item.ItemsCalc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import standin.Launcher;

/**
 * The client as a player uses it, driven as the launcher drives it: load, right-click, type, keys.
 */
public class ClientTest {
	/**
	 * Startup runs only once, so the tests that check load messages and the first tooltip read
	 * this saved text.
	 */
	private static String startOutput;
	private static Minecraft mc = Minecraft.func_71410_x();

	@BeforeClass
	public static void start() throws Throwable {
		startOutput = capture(Launcher::start);
	}

	/** A fresh calculator in the main hand, nothing in the other, no screen open. */
	@Before
	public void freshCalculator() {
		// Closing the screen first means "<use>" in each test opens a new GuiCalc.
		mc.func_147108_a(null);
		mc.field_71439_g.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemsCalc.calc));
		// Clears the off hand so a calculator moved there by an earlier test does not carry over.
		mc.field_71439_g.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
	}

	static String capture(ThrowingRunnable action) throws Throwable {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			action.run();
		} finally {
			// Restores the console in finally, so a failing action does not leave later output
			// captured.
			System.setOut(console);
		}
		// Dropping "\r" lets every split on "\n" work where lines end in CRLF.
		return out.toString("UTF-8").replace("\r", "");
	}

	/** What the launcher prints for these input lines. */
	static String run(String... lines) throws Throwable {
		return capture(() -> {
			for (String line : lines)
				Launcher.input(line);
		});
	}

	/** The screen as drawn after the last line. */
	static String lastFrame(String... lines) throws Throwable {
		String out = run(lines);
		// Takes the text after the last blank line and trims it, so "a\n\nb\n>\n" gives "b\n>".
		return out.substring(out.lastIndexOf("\n\n") + 2).trim();
	}

	/** The drawn rows, without the prompt. */
	static List<String> rows(String frame) {
		List<String> rows = new ArrayList<String>(Arrays.asList(frame.split("\n")));
		// The last line is the prompt, ">" in RAM mode or ">>" in HD mode.
		rows.remove(rows.size() - 1);
		return rows;
	}

	static String text(String key) {
		return I18n.func_135052_a(key);
	}

	static ItemStack held(EnumHand hand) {
		return mc.field_71439_g.func_184586_b(hand);
	}

	@Test
	public void loadsOnTheClient() {
		assertTrue(startOutput.contains("RecipeCalc12 is Launching on CLIENT side."));
		assertTrue(startOutput.contains("RecipeCalc12 has successfully loaded on CLIENT side."));
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("recipecalc:calc")), ItemsCalc.calc);
		assertNotNull(ItemsCalc.calc);
		assertEquals("recipecalc:calc#inventory", String.valueOf(ModelLoader.getModel(ItemsCalc.calc, 0)));
	}

	@Test
	public void rightClickOpensTheCalculator() throws Throwable {
		String frame = lastFrame("<use>");
		assertTrue(mc.field_71462_r instanceof GuiCalc);
		// The frame expects exactly two welcome lines, because addAll reads welcome0, welcome1 and
		// so on until a key has no translation.
		assertEquals(Arrays.asList(I18n.func_135052_a("recipeCalc.title", "1.12.2-1.0.2.c1"), text("recipeCalc.welcome0"),
				text("recipeCalc.welcome1"), ">"), Arrays.asList(frame.split("\n")));
	}

	@Test
	public void tooltipTellsNewFromUsed() throws Throwable {
		assertTrue(startOutput.contains(text("recipeCalc.tooltip.new")));
		String out = run("<use>", "<esc>");
		assertTrue(out.endsWith(text("recipeCalc.tooltip.used") + "\n"));
	}

	@Test
	public void recipes() throws Throwable {
		String frame = lastFrame("<use>", "gear*2 = iron*4 + stick > Press", "gear*5");
		assertTrue(frame.contains("\ngear*2 = iron*4 + stick*1 > Press\n"));
		assertTrue(frame.contains("\n    iron*12\n") && frame.contains("\n    stick*3\n"));
		// Asking for gear*5 from a recipe that makes 2 gives ceil(5/2) = 3 runs. That needs iron
		// 4*3 = 12 and stick 1*3 = 3, and it yields gear*6 at level 0.
		assertTrue(frame.endsWith("\n    iron*12 +\n    stick*3 =>\n0   gear*6 < Press\n>"));
	}

	@Test
	public void mistakes() throws Throwable {
		String frame = lastFrame("<use>", "", "gear*0", "=iron", "wood*3");
		// The empty line, the zero quantity and the empty name before "=" each cause one error
		// line. Splitting with limit -1 gives one more piece than there are matches.
		assertEquals(3, frame.split(Pattern.quote(text("recipeCalc.error")), -1).length - 1);
		// wood has no recipe, so it is echoed back as wood*3.
		assertTrue(frame.endsWith("> wood*3\nwood*3\n>"));
	}

	@Test
	public void screenAndMemory() throws Throwable {
		run("<use>", "rod = iron");
		assertTrue(lastFrame("HD").endsWith(text("recipeCalc.hdMode") + "\n>>"));
		run("gear = iron*2");
		assertTrue(lastFrame("RAM").endsWith(text("recipeCalc.ramMode") + "\n>"));
		// CLEAR empties only the display, which leaves just the prompt.
		assertEquals(">", lastFrame("CLEAR"));
		assertEquals(text("recipeCalc.memoryClear") + "\n>", lastFrame("NEW"));
		String frame = lastFrame("rod", "gear");
		assertTrue(frame.contains("> rod\nrod*1\n"));
		// NEW cleared RAM, so rod comes back as rod*1. gear was stored in HD mode and still
		// expands, and with a single input it prints on one line.
		assertTrue(frame.endsWith("0  iron*2 => gear*1 < Craft\n>"));
	}

	@Test
	public void help() throws Throwable {
		String frame = lastFrame("<use>", "?");
		assertTrue(frame.contains(text("recipeCalc.help0")) && frame.contains(text("recipeCalc.help10")));
		frame = lastFrame("FUNC");
		for (String key : new String[] { "evalf", "toStack", "toStack2", "archive", "unarchive" })
			assertTrue(key, frame.contains(text("recipeCalc.func." + key)));
	}

	@Test
	public void evalf() throws Throwable {
		assertTrue(lastFrame("<use>", "#evalf(2*(3+4))").endsWith("\n14.0\n>"));
		assertTrue(lastFrame("#evalf(2+)").endsWith("\n" + text("recipeCalc.error") + "\n>"));
	}

	@Test
	public void toStack() throws Throwable {
		// 300 splits as 4*64+44, and with a stack size of 16 it splits as 18*16+12.
		assertTrue(lastFrame("<use>", "#toStack(300)").endsWith("\n4*64+44\n>"));
		assertTrue(lastFrame("#toStack(300,16)").endsWith("\n18*16+12\n>"));
		assertTrue(lastFrame("#toStack(x)").endsWith("\n" + text("recipeCalc.error") + "\n>"));
	}

	@Test
	public void archive() throws Throwable {
		run("<use>", "plate = gear*2 + iron > Smelt", "gear*2 = iron*4 + stick > Press", "#archive(gear)");
		String frame = lastFrame("plate");
		// While gear is archived, it is listed as a raw material and its Press step is missing.
		assertTrue(frame.contains("\n    gear*2\n"));
		assertFalse(frame.contains("< Press"));
		// Once unarchived, gear expands one level down: 2 needed from a recipe that makes 2 is one
		// run.
		assertTrue(lastFrame("#unarchive(gear)", "plate").contains("\n1   gear*2 < Press\n"));
	}

	@Test
	public void failures() throws Throwable {
		assertTrue(lastFrame("<use>", "#nosuch(1)").endsWith("\n" + text("recipeCalc.nofunc") + "\n>"));
		// a and b lead to each other, so listSteps goes deeper until the depth limit throws, and
		// the screen shows the execution error.
		assertTrue(lastFrame("a=b", "b=a", "a").endsWith("\n" + text("recipeCalc.exeerror") + "\n>"));
	}

	@Test
	public void scrolling() throws Throwable {
		List<String> input = new ArrayList<String>(Arrays.asList("<use>"));
		// Each of the 20 lines adds an echo and a reply, which is far more than one screen of 17
		// rows.
		for (int i = 0; i < 20; i++)
			input.add("w" + i);
		List<String> bottom = rows(lastFrame(input.toArray(new String[0])));
		// Going up one row shifts the old rows 0 to 15 down to rows 1 to 16.
		List<String> up = rows(lastFrame("<up>"));
		assertEquals(bottom.subList(0, 16), up.subList(1, 17));
		// The assertions expect ctrl+up and ctrl+down to move ten rows, and shift+down to go back
		// to the bottom.
		List<String> up10 = rows(lastFrame("<ctrl+up>"));
		assertEquals(up.subList(0, 7), up10.subList(10, 17));
		List<String> down = rows(lastFrame("<down>"));
		assertEquals(up10.subList(1, 17), down.subList(0, 16));
		List<String> down10 = rows(lastFrame("<ctrl+down>"));
		assertEquals(down.subList(10, 17), down10.subList(0, 7));
		assertEquals(bottom, rows(lastFrame("<ctrl+up>", "<shift+down>")));
	}

	@Test
	public void savesAndRestoresOnTheStack() throws Throwable {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74778_a("other", "kept");
		held(EnumHand.MAIN_HAND).func_77982_d(tag);
		run("<use>", "gear*2 = iron*4 + stick > Press", "HD", "rod = iron", "#archive(gear)");
		String before = lastFrame("<ctrl+down>");
		run("<esc>");
		// The handler puts the tag back on the same compound, so the object set above stays on the
		// stack and keeps its "other" key.
		assertSame(tag, held(EnumHand.MAIN_HAND).func_77978_p());
		assertEquals("kept", tag.func_74779_i("other"));
		assertTrue(tag.func_74764_b("recipeCalc"));
		assertEquals(before, lastFrame("<use>"));
		String frame = lastFrame("#unarchive(gear)", "gear", "rod");
		assertTrue(frame.contains("\n0   gear*2 < Press\n"));
		// HD mode was saved with the stack, so the prompt comes back as ">>". rod was stored on
		// the hard drive and gear in RAM.
		assertTrue(frame.endsWith("\n0  iron*1 => rod*1 < Craft\n>>"));

		// A hand that no longer holds the calculator is left alone.
		ItemStack other = new ItemStack(new Item());
		mc.field_71439_g.func_184611_a(EnumHand.MAIN_HAND, other);
		run("<esc>");
		// The save must not tag an item that is not a calculator.
		assertNull(other.func_77978_p());
	}

	@Test
	public void offHandCalculatorOpensAndIsSavedThere() throws Throwable {
		ItemStack calc = held(EnumHand.MAIN_HAND);
		mc.field_71439_g.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(new Item()));
		mc.field_71439_g.func_184611_a(EnumHand.OFF_HAND, calc);
		// This calls the item's right-click for the off hand directly, instead of sending "<use>",
		// so the calculator opens from that hand.
		ItemsCalc.calc.func_77659_a(mc.field_71441_e, mc.field_71439_g, EnumHand.OFF_HAND);
		run("wood*3", "<esc>");
		assertTrue(calc.func_77942_o());
		assertFalse(held(EnumHand.MAIN_HAND).func_77942_o());
	}

	@Test
	public void otherModsFunctions() throws Throwable {
		RecipeCalculator.addFunction(new Twice("42"));
		String log = capture(() -> RecipeCalculator.addFunction(new Twice("wrong")));
		// A second registration under the same name is only logged, and the first one stays.
		assertTrue(log.contains("Repeated IFunction twice"));
		// Twice ignores its arguments, so printing "42" shows that the first instance is the one
		// that ran.
		assertTrue(lastFrame("<use>", "#twice(21)").endsWith("\n42\n>"));
		assertTrue(lastFrame("FUNC").contains("\n#twice(n): 2n\n"));
	}

	private static class Twice implements IFunction {
		private final String answer;

		Twice(String answer) {
			this.answer = answer;
		}

		@Override
		public String name() {
			return "twice";
		}

		@Override
		public void execute(String[] args, ArrayList<String> displayList) {
			displayList.add(answer);
		}

		@Override
		public void addHelpText(ArrayList<String> list) {
			list.add("#twice(n): 2n");
		}
	}
}
