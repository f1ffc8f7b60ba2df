/*
 * Implements the toStack command, which splits an item count into full stacks plus a remainder and
 * adds the result as text, such as 2*64+22 for 150.
 */
package com.ralvoro.recipecalc.api.func;

import com.ralvoro.recipecalc.api.IFunction;
import com.ralvoro.recipecalc.api.RecipeCalculator;

import java.util.ArrayList;

import net.minecraft.client.resources.I18n;

public class FunctionToStack implements IFunction
{

	@Override
	public String name()
	{
		return "toStack";
	}

	@Override
	public void execute(String[] args, ArrayList<String> displayList) throws RecipeCalculator.BadCommandException, RecipeCalculator.ExecutionException
	{
		if (args.length < 1 || args.length > 2)
			throw new RecipeCalculator.BadCommandException();
		try
		{
			int i = Integer.parseInt(args[0]);
			// The stack size defaults to 64; for example, "150 16" gives 9*16+6.
			int stackSize = (args.length == 2) ? Integer.parseInt(args[1]) : 64;
			// Integer division truncates toward zero, so -70 yields -1*64+-6. A stack size of 0
			// throws ArithmeticException, which the catch turns into a bad command.
			int stack = i / stackSize;
			int remain = i - stack * stackSize;
			displayList.add(stack + "*" + stackSize + "+" + remain);
		}
		catch (Exception e)
		{
			throw new RecipeCalculator.BadCommandException();
		}
	}

	@Override
	public void addHelpText(ArrayList<String> list)
	{
		list.add(I18n.func_135052_a("recipeCalc.func.toStack"));
		list.add(I18n.func_135052_a("recipeCalc.func.toStack2"));
	}

}
