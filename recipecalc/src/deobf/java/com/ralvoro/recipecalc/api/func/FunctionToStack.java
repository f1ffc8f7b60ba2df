/*
 * Implements "toStack", which splits an item count into whole stacks plus a remainder and appends
 * the result as text. The stack size is 64 unless a second argument gives another.
 */
package com.ralvoro.recipecalc.api.func;

import com.ralvoro.recipecalc.api.IFunction;
import com.ralvoro.recipecalc.api.RecipeCalculator;

import java.util.ArrayList;

import net.minecraft.client.resources.I18n;

public class FunctionToStack implements IFunction {

	@Override
	public String name() {
		return "toStack";
	}

	@Override
	public void execute(String[] args, ArrayList<String> displayList) throws RecipeCalculator.BadCommandException,
			RecipeCalculator.ExecutionException {
		// Only one or two arguments are accepted: the count and an optional stack size.
		if (args.length < 1 || args.length > 2) {
			throw new RecipeCalculator.BadCommandException();
		}
		
		// Non-integer input, or a stack size of zero (division by zero), is caught here and
		// reported as a bad command.
		try {
			int i = Integer.parseInt(args[0]);
			int stackSize = args.length == 2 ? Integer.parseInt(args[1]) : 64;
			//300 may give 4*64+44, so subtract stackSize*stacks
			int stack = i / stackSize;
			int remain = i - stack * stackSize;
			displayList.add(stack + "*" + stackSize + "+" + remain);
		} catch (Exception e) {
			throw new RecipeCalculator.BadCommandException();
		}
	}

	@Override
	public void addHelpText(ArrayList<String> list) {
		list.add(I18n.format("recipeCalc.func.toStack"));
		list.add(I18n.format("recipeCalc.func.toStack2"));
	}

}
