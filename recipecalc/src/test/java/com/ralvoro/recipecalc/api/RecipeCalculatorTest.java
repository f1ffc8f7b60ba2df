/*
 * Drives RecipeCalculator only through its commands and reads its display back with getDisplayRow
 * until that returns null. Each test gets a fresh calculator from readFromNBT(null), since JUnit
 * makes a new instance per test. The tests cover how recipes are written back, how queries expand
 * into rounded runs, the depth limit, wrapping and the 100-row cap, and a round trip through NBT
 * and bytes.
 */
package com.ralvoro.recipecalc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvoro.recipecalc.NBTUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

/**
 * The calculator's rules, without the game; texts are their lang keys here.
 */
public class RecipeCalculatorTest {
	private final RecipeCalculator calc = RecipeCalculator.readFromNBT(null);

	private List<String> rows(RecipeCalculator calculator) {
		List<String> rows = new ArrayList<String>();
		// The size check stops collection at 100 rows, even if getDisplayRow never returns null.
		for (String row; (row = calculator.getDisplayRow(rows.size())) != null && rows.size() < 100; )
			rows.add(row);
		return rows;
	}

	private String last(int back) {
		List<String> rows = rows(calc);
		// back counts from the end: 0 is the last row, 1 the one before it.
		return rows.get(rows.size() - 1 - back);
	}

	private void type(String... commands) throws Exception {
		for (String command : commands)
			calc.processCommand(command);
	}

	@Test
	public void recipesAreParsed() throws Exception {
		type("3*iron = 2*stick + coal");
		// Counts move after the name, a missing count becomes 1, and a missing machine becomes
		// Craft.
		assertEquals("iron*3 = stick*2 + coal*1 > Craft", last(0));
		type("rod = iron >");
		assertEquals("rod*1 = iron*1 > Craft", last(0));
		type("pipe*4 = rod*2 > Lathe Mk2");
		// The spaces in the machine name are dropped: "Lathe Mk2" becomes LatheMk2.
		assertEquals("pipe*4 = rod*2 > LatheMk2", last(0));
		for (String bad : new String[] { "a*2*3=b", "*3=b", "a*x=b", "a=b+", "a=b=c", "a==b", "=b", "a*-1", "#evalf(1", "#evalf" }) {
			try {
				type(bad);
				fail(bad);
			} catch (RecipeCalculator.BadCommandException e) {
				// expected
			}
		}
	}

	@Test
	public void queriesExpandWithRoundedRunsAndSummedMaterials() throws Exception {
		type("gear*4 = iron", "gear*10");
		// Worked example: gear is made 4 per run, so 10 gears need ceil(10/4) = 3 runs. That takes
		// iron*3 and yields gear*12.
		assertEquals("0  iron*3 => gear*12 < Craft", last(0));
		type("plate = gear*2 + iron*2 > Smelt", "plate*2");
		List<String> rows = rows(calc);
		// plate*2 takes gear*4 and iron*4. gear*4 takes one run of iron*1, so the summed iron is 4
		// + 1 = 5.
		assertTrue(rows.contains("    iron*5"));
		assertEquals(Arrays.asList("<recipeCalc.steps:", "1  iron*1 => gear*4 < Craft", "    gear*4 +", "    iron*4 =>",
				"0   plate*2 < Smelt"), rows.subList(rows.size() - 5, rows.size()));
	}

	@Test
	public void expansionStopsFiftyLevelsDown() throws Exception {
		// Builds a chain of 51 recipes, x0 from x1 up to x50 from x51. Expanding x0 through all of
		// them still succeeds.
		for (int i = 0; i < 51; i++)
			type("x" + i + " = x" + (i + 1));
		type("x0");
		assertEquals("0  x1*1 => x0*1 < Craft", last(0));
		// One more link makes the same query too deep, and it fails with ExecutionException.
		type("x51 = x52");
		try {
			type("x0");
			fail();
		} catch (RecipeCalculator.ExecutionException e) {
			// expected
		}
	}

	@Test
	public void displayWrapsKeepsOneHundredRowsAndScrollsToTheBottom() throws Exception {
		StringBuilder name = new StringBuilder();
		for (int i = 0; i < 40; i++)
			name.append('w');
		type(name.toString());
		// A 40-character name wraps: the echo row holds "> " and 29 characters, then the remaining
		// 11. The result row holds 33 characters, then the last 7 followed by "*1".
		assertEquals("\u00a7e> " + name.substring(0, 29), last(3));
		assertEquals("\u00a7e" + name.substring(29), last(2));
		assertEquals(name.substring(0, 33), last(1));
		assertEquals(name.substring(33) + "*1", last(0));

		calc.scrollToBottom();
		assertEquals(0, calc.getRow());
		for (int i = 0; i < 60; i++)
			type("v" + i);
		List<String> rows = rows(calc);
		// Each command adds an echo row and a result row. Keeping the last 100 rows leaves v10 to
		// v59, which is 50 commands times 2 rows.
		assertEquals(100, rows.size());
		assertEquals("v59*1", rows.get(99));
		assertEquals("\u00a7e> v10", rows.get(0));
		calc.scrollToBottom();
		// With 100 rows held, scrolling to the bottom sets the row to 83.
		assertEquals(83, calc.getRow());
	}

	@Test
	public void stateSurvivesNbtAndBytes() throws Exception {
		for (int i = 0; i < 60; i++)
			type("v" + i);
		type("gear*2 = iron*4 + stick > Press", "HD", "rod = iron");
		calc.archive("plate");
		calc.setRow(5);
		NBTTagCompound tag = new NBTTagCompound();
		calc.writeToNBT(tag);
		ByteBuf buf = Unpooled.buffer();
		// The tag passes through the same byte form that ServerTest sends as the message body.
		NBTUtil.writeNBTTagCompoundToBuffer(buf, tag);

		RecipeCalculator back = RecipeCalculator.readFromNBT(NBTUtil.readNBTTagCompoundFromBuffer(buf));
		assertEquals(rows(calc), rows(back));
		assertTrue(back.isHardDrive());
		assertEquals(5, back.getRow());
		assertTrue(back.isArchived("plate"));
		back.processCommand("NEW");
		back.processCommand("gear");
		back.processCommand("rod");
		List<String> rows = rows(back);
		assertTrue(rows.contains("gear*1"));
		assertEquals("0  iron*1 => rod*1 < Craft", rows.get(rows.size() - 1));
		// An empty compound reads as not a hard drive, because a missing byte tag reads as false.
		assertFalse(RecipeCalculator.readFromNBT(new NBTTagCompound()).isHardDrive());
	}
}
