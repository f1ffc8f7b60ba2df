/*
 * Shows the calculator as a client screen for an item held in one hand. The constructor rebuilds
 * the calculator from the item's stored tag, and each frame draws its scrollback and an input
 * line. Typed commands run through the calculator, and any failure becomes a message in its
 * output. On close, the state is written to a new tag and sent to the server with the hand, so
 * that item keeps it.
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

public class GuiCalc extends GuiScreen {

	private static ResourceLocation background = new ResourceLocation("recipecalc:textures/gui/calc.png");
	private int xSize, ySize, guiLeft, guiTop;
	private RecipeCalculator calculator;
	private GuiTextField textField;
	/**
	 * The closing update uses this to name the hand whose item should change.
	 */
	private EnumHand hand;
	
	public GuiCalc(ItemStack itemStack, EnumHand playerHand) {
		
		hand = playerHand;
		
		// This stays null when the item has no tag or has no "recipeCalc" entry.
		NBTTagCompound calcTag = null;
		if (itemStack.hasTagCompound()) {
			NBTTagCompound compound = itemStack.getTagCompound();
			if (compound.hasKey("recipeCalc")) {
				calcTag = compound.getCompoundTag("recipeCalc");
			}
		}
		
		calculator = RecipeCalculator.readFromNBT(calcTag);

		xSize = 211;
		ySize = 197;
	}
	
	@Override
	public void initGui() {
		super.initGui();
		// Centres the 211 by 197 panel; a 427 by 240 screen gives guiLeft 108 and guiTop 21 after
		// integer division.
		guiLeft = (this.width - this.xSize) / 2;
		guiTop = (this.height - this.ySize) / 2;
		
		textField = new GuiTextField(0, fontRenderer, guiLeft + 17, guiTop + 180, 187, 10);
		textField.setTextColor(0xffffff00);
		textField.setDisabledTextColour(0xffffffff);
		textField.setEnableBackgroundDrawing(false);
		textField.setMaxStringLength(200);
		// The field is focused and cannot lose focus, so typed keys always reach it first.
		textField.setFocused(true);
		textField.setCanLoseFocus(false);
		
	}
	
	@Override
	public boolean doesGuiPauseGame() {
		return false;
	}
	
	@Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
		drawDefaultBackground();
		drawBackground();
		// Lighting and depth are switched off while the text is drawn, then turned back on.
		GlStateManager.disableLighting();
		GlStateManager.disableDepth();
		RenderHelper.disableStandardItemLighting();
		drawForeground();
		RenderHelper.enableGUIStandardItemLighting();
		GlStateManager.enableLighting();
        GlStateManager.enableDepth();
        RenderHelper.enableStandardItemLighting();
    }
	
	private void drawForeground() {
		int baseX = 7;
		int baseY = 7;
		
		int row = calculator.getRow();
		// Draws up to 17 rows from the scroll position, 10 pixels apart; with row 5 it asks for
		// rows 5 to 21 and stops at the first null row.
		for (int i = row; i < row + 17; ++i) {
			String display = calculator.getDisplayRow(i);
			if (display == null) {
				break;
			}
			fontRenderer.drawStringWithShadow(display, baseX + guiLeft, baseY + guiTop + (i - row) * 10, 0xffffff);
		}
		// The prompt sits just below the 17 rows, which end at offset 170, and shows ">>" when
		// isHardDrive is true.
		fontRenderer.drawStringWithShadow(calculator.isHardDrive() ? ">>" : ">", baseX + guiLeft, baseY + guiTop + 172, 0xffff00);
		textField.drawTextBox();
	}
	
	private void drawBackground() {
		GlStateManager.color(1, 1, 1, 1);
		mc.getTextureManager().bindTexture(background);
		drawTexturedModalRect(guiLeft, guiTop, 0, 0, xSize, ySize);
	}
	
	@Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.textField.mouseClicked(mouseX, mouseY, mouseButton);
    }
	
	@Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException
    {
        // Keys the text field consumes go no further; only other keys reach the base handling,
        // such as Escape closing the screen, and the Enter and arrow cases below.
        if (!this.textField.textboxKeyTyped(typedChar, keyCode))
        {
            super.keyTyped(typedChar, keyCode);
            
            if (keyCode == Keyboard.KEY_RETURN) {
            	
            	String text = textField.getText();
            	// The field is cleared before the command runs, so the input is gone even when the
            	// command fails.
            	textField.setText("");
            	try {
            		calculator.processCommand(text);
            	} catch (RecipeCalculator.BadCommandException e) {
            		calculator.displayErrorMessage();
            	} catch (RecipeCalculator.ExecutionException e) {
            		calculator.displayExeErrorMessage();
            	} catch (RecipeCalculator.FunctionDNEException e) {
            		calculator.displayFunctionDNEMessage();
            	} catch (Throwable e) {
            		calculator.displayFatalMessage();
            	}
            	calculator.scrollToBottom();
            } else if (keyCode == Keyboard.KEY_UP) {
            	// Holding Left Control makes Up scroll ten rows instead of one.
            	int times = 1;
            	if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) 
            		times = 10;
            	for (int i = 0; i < times; ++i) calculator.scrollUp();
            } else if (keyCode == Keyboard.KEY_DOWN) {
            	// Left Shift with Down jumps straight to the bottom; otherwise Control works as it
            	// does for Up.
            	if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            		calculator.scrollToBottom();
            	} else {
            		int times = 1;
            		if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL))
            			times = 10;
            		for (int i = 0; i < times; ++i) calculator.scrollDown();
            	}
            }
        }
    }
	
	@Override
	public void onGuiClosed() {
		NBTTagCompound calcTag = new NBTTagCompound();
		calculator.writeToNBT(calcTag);
		RecipeCalc12.network.sendToServer(new SMessageUpdateItem(hand, calcTag));
	}

}
