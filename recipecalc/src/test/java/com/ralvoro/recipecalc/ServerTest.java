/*
 * Starts the mod once as a dedicated server and checks what it registered and how the server
 * handles calculator message 0. The test builds that message as raw bytes: the id byte, the hand
 * ordinal as an int, then the NBT compound. It feeds those bytes straight to the network handler
 * with the player. The handler is expected to defer the work, so a stack gains its tag only after
 * the server ticks. Both tests share the one started server and the registered calc item.
 */
package com.ralvoro.recipecalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvoro.recipecalc.api.RecipeCalculator;
import com.ralvoro.recipecalc.item.ItemsCalc;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Launcher;

/**
 * The mod on a dedicated server, and the server's handling of the calculator's message.
 */
public class ServerTest {
	/**
	 * Set once for the whole class by start, then searched by loadsOnADedicatedServer for the
	 * launch messages.
	 */
	private static String startOutput;

	@BeforeClass
	public static void start() throws Throwable {
		startOutput = ClientTest.capture(() -> Launcher.main(new String[] { "server" }));
	}

	/** Message 0 as it arrives from a client: hand ordinal, then the tag. */
	private static void receive(EntityPlayer player, int hand, NBTTagCompound tag) {
		ByteBuf buf = Unpooled.buffer();
		// The field order must match what the handler reads: id 0, then the hand int, then the
		// tag. The hand is a raw int so the tests can send ordinals that name no hand here.
		buf.writeByte(0);
		buf.writeInt(hand);
		NBTUtil.writeNBTTagCompoundToBuffer(buf, tag);
		RecipeCalc12.network.onServerPacket(buf, player);
	}

	/** A calculator's state whose last row is "wood*3". */
	private static NBTTagCompound calculatorTag() throws Exception {
		// A null tag gives a fresh calculator, and one command then leaves "wood*3" on its
		// display.
		RecipeCalculator calc = RecipeCalculator.readFromNBT(null);
		calc.processCommand("wood*3");
		NBTTagCompound tag = new NBTTagCompound();
		calc.writeToNBT(tag);
		return tag;
	}

	@Test
	public void loadsOnADedicatedServer() throws Exception {
		assertTrue(startOutput.contains("RecipeCalc 12 is Launching on SERVER side."));
		assertTrue(startOutput.contains("RecipeCalc 12 has successfully loaded on SERVER side."));
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("recipecalc:calc")), ItemsCalc.calc);
		assertNotNull(ItemsCalc.calc);
		// No item model and no remote GUI container are expected on the server side.
		assertNull(ModelLoader.getModel(ItemsCalc.calc, 0));
		assertNull(NetworkRegistry.INSTANCE.getRemoteGuiContainer("recipecalc", null, 0, null, 0, 0, 0));
		try {
			RecipeCalculator.readFromNBT(null).processCommand("#evalf(1)");
			fail();
		} catch (RecipeCalculator.FunctionDNEException e) {
			// no functions on the server
		}

		EntityPlayer player = new EntityPlayer();
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemsCalc.calc));
		receive(player, EnumHand.OFF_HAND.ordinal(), calculatorTag());
		// The handler leaves the stack to the server's main thread.
		assertFalse(player.func_184586_b(EnumHand.OFF_HAND).func_77942_o());
		// Ticking runs the deferred work. The state then sits under "recipeCalc", and its display
		// is read as a list of string tags (type 8); with a wrong type, func_150295_c would return
		// an empty list.
		FMLCommonHandler.instance().getMinecraftServerInstance().tick();
		NBTTagCompound stored = player.func_184586_b(EnumHand.OFF_HAND).func_77978_p().func_74775_l("recipeCalc");
		assertEquals("wood*3", stored.func_150295_c("display", 8).func_150307_f(2));
	}

	@Test
	public void handlerDropsMessagesWithNoHandNoTagOrNoCalculator() throws Exception {
		EntityPlayer player = new EntityPlayer();
		ItemStack calc = new ItemStack(ItemsCalc.calc);
		ItemStack other = new ItemStack(new Item());
		player.func_184611_a(EnumHand.MAIN_HAND, other);
		player.func_184611_a(EnumHand.OFF_HAND, calc);

		// Ordinals 2 and -1 are expected to match no hand, so these messages must be dropped.
		receive(player, 2, calculatorTag());
		receive(player, -1, calculatorTag());
		// Writes a null tag for the hand that does hold the calculator.
		receive(player, EnumHand.OFF_HAND.ordinal(), null);
		// The main hand holds a plain Item, not the calculator.
		receive(player, EnumHand.MAIN_HAND.ordinal(), calculatorTag());
		// After the tick, neither stack has gained a tag, so all four messages were dropped.
		FMLCommonHandler.instance().getMinecraftServerInstance().tick();
		assertFalse(calc.func_77942_o());
		assertFalse(other.func_77942_o());
	}
}
