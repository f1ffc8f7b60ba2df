/*
 * Implements the "evalf" calculator function: it takes exactly one argument, evaluates it as an
 * infix expression in float arithmetic and appends the result to the display list.
 */
package com.ralvoro.recipecalc.api.func;

import com.ralvoro.recipecalc.api.IFunction;
import com.ralvoro.recipecalc.api.InfixEval;
import com.ralvoro.recipecalc.api.RecipeCalculator;

import java.util.ArrayList;

import net.minecraft.client.resources.I18n;

public class FunctionEvalf implements IFunction {

	@Override
	public String name() {
		return "evalf";
	}

	@Override
	public void execute(String[] args, ArrayList<String> displayList) throws RecipeCalculator.BadCommandException,
			RecipeCalculator.ExecutionException {
		
		if (args.length != 1) {
			throw new RecipeCalculator.BadCommandException();
		}
		
		// Any exception from the evaluation is reported as a bad command instead of being passed
		// on.
		try {
			float answer = InfixEval.evaluatef(args[0]);
			displayList.add(String.valueOf(answer));
		} catch (Exception e) {
			throw new RecipeCalculator.BadCommandException();
		}
	}

	@Override
	public void addHelpText(ArrayList<String> list) {
		list.add(I18n.format("recipeCalc.func.evalf"));
	}

}
