/*
 * Client screen for the calculator item. The constructor restores a RecipeCalculator from the held
 * stack's recipeCalc tag. Drawing shows the scrolled output rows above a one-line input field, and
 * key handling runs entered commands or scrolls the output. On close, the calculator is written to
 * a new tag and sent to the server with the hand holding the item.
 */
package com.ralvoro.recipecalc.gui;

import com.ralvoro.recipecalc.RecipeCalc12;
import com.ralvoro.recipecalc.SMessageUpdateItem;
import com.ralvoro.recipecalc.api.RecipeCalculator;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

public class GuiCalc extends GuiScreen
{

	private static ResourceLocation background = new ResourceLocation("recipecalc:textures/gui/calc.png");

	private int xSize;
	private int ySize;
	private int guiLeft;
	private int guiTop;

	private RecipeCalculator calculator;
	private EnumHand hand;

	private GuiTextField textField;

	public GuiCalc(ItemStack itemStack, EnumHand playerHand)
	{
		hand = playerHand;
		// This stays null when the stack has no recipeCalc sub-tag, and readFromNBT then receives
		// that null.
		NBTTagCompound calcTag = null;
		if (itemStack.func_77942_o())
		{
			NBTTagCompound compound = itemStack.func_77978_p();
			if (compound.func_74764_b("recipeCalc"))
			{
				calcTag = compound.func_74775_l("recipeCalc");
			}
		}
		calculator = RecipeCalculator.readFromNBT(calcTag);
		xSize = 211;
		ySize = 197;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Centres the 211x197 panel; for example, a width of 427 gives guiLeft = (427-211)/2 =
		// 108.
		guiLeft = (field_146294_l - xSize) / 2;
		guiTop = (field_146295_m - ySize) / 2;

		// The input field is placed at x+17, just right of the prompt that drawForeground draws at
		// x+7.
		textField = new GuiTextField(0, field_146289_q, guiLeft + 17, guiTop + 180, 187, 10);
		textField.func_146193_g(0xFFFFFF00);
		textField.func_146204_h(0xFFFFFFFF);
		textField.func_146185_a(false);
		textField.func_146203_f(200);
		textField.func_146195_b(true);
		textField.func_146205_d(false);
	}

	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146276_q_();

		drawBackground();
		GlStateManager.func_179140_f();
		GlStateManager.func_179097_i();
		RenderHelper.func_74518_a();

		drawForeground();
		RenderHelper.func_74520_c();
		GlStateManager.func_179145_e();
		GlStateManager.func_179126_j();
		RenderHelper.func_74519_b();
	}

	private void drawForeground()
	{
		int baseX = 7;
		int baseY = 7;
		int row = calculator.getRow();

		// At most 17 rows are drawn, 10 pixels apart, starting at the calculator's scroll row. For
		// example, row 5 draws rows 5 to 21, and the first null row ends the list early.
		for (int i = row; i < row + 17; i++)
		{
			String display = calculator.getDisplayRow(i);
			if (display == null)
				break;
			field_146289_q.func_175063_a(display, baseX + guiLeft, baseY + guiTop + (i - row) * 10, 0xFFFFFF);
		}

		// The prompt reads ">>" in hard-drive mode and ">" otherwise.
		field_146289_q.func_175063_a(calculator.isHardDrive() ? ">>" : ">", baseX + guiLeft, baseY + guiTop + 172, 0xFFFF00);
		textField.func_146194_f();
	}

	private void drawBackground()
	{
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		field_146297_k.func_110434_K().func_110577_a(background);
		func_73729_b(guiLeft, guiTop, 0, 0, xSize, ySize);
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		textField.func_146192_a(mouseX, mouseY, mouseButton);
	}

	@Override
	protected void func_73869_a(char typedChar, int key) throws IOException
	{
		// Keys go to the text field first; only keys it does not consume reach the default
		// handling and the Enter and arrow logic.
		if (!textField.func_146201_a(typedChar, key))
		{
			super.func_73869_a(typedChar, key);
			if (key == Keyboard.KEY_RETURN)
			{
				String text = textField.func_146179_b();
				// The field is cleared before the command runs, so it ends up empty whatever the
				// outcome.
				textField.func_146180_a("");
				try
				{
					calculator.processCommand(text);
				}
				catch (RecipeCalculator.BadCommandException e)
				{
					calculator.displayErrorMessage();
				}
				catch (RecipeCalculator.ExecutionException e)
				{
					calculator.displayExeErrorMessage();
				}
				catch (RecipeCalculator.FunctionDNEException e)
				{
					calculator.displayFunctionDNEMessage();
				}
				catch (Throwable e)
				{
					// Any other failure, errors included, becomes a fatal message instead of
					// escaping the key handler.
					calculator.displayFatalMessage();
				}
				// This runs after every outcome, so the newest output or error message stays
				// visible.
				calculator.scrollToBottom();
			}
			else if (key == Keyboard.KEY_UP)
			{
				int times = 1;
				// Holding left Control scrolls ten rows per key press instead of one.
				if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL))
				{
					times = 10;
				}
				for (int i = 0; i < times; i++)
					calculator.scrollUp();
			}
			else if (key == Keyboard.KEY_DOWN)
			{
				// Left Shift jumps straight to the bottom; otherwise Down mirrors Up's step of one
				// or ten rows.
				if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT))
				{
					calculator.scrollToBottom();
				}
				else
				{
					int times = 1;
					if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL))
					{
						times = 10;
					}
					for (int i = 0; i < times; i++)
						calculator.scrollDown();
				}
			}
		}
	}

	@Override
	public void func_146281_b()
	{
		NBTTagCompound calcTag = new NBTTagCompound();
		calculator.writeToNBT(calcTag);
		RecipeCalc12.network.sendToServer(new SMessageUpdateItem(hand, calcTag));
	}
}
