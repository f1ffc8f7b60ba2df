/*
 * Implements the calculator's evalf command. It takes a single infix expression, evaluates it as a
 * float through InfixEval, and adds the result's text to the display list; addHelpText supplies
 * one translated help line.
 */
package com.ralvoro.recipecalc.api.func;

import com.ralvoro.recipecalc.api.IFunction;
import com.ralvoro.recipecalc.api.InfixEval;
import com.ralvoro.recipecalc.api.RecipeCalculator;

import java.util.ArrayList;

import net.minecraft.client.resources.I18n;

public class FunctionEvalf implements IFunction
{

	@Override
	public String name()
	{
		return "evalf";
	}

	@Override
	public void execute(String[] args, ArrayList<String> displayList) throws RecipeCalculator.BadCommandException, RecipeCalculator.ExecutionException
	{
		// Zero or several arguments are rejected as a bad command.
		if (args.length != 1)
			throw new RecipeCalculator.BadCommandException();
		try
		{
			float answer = InfixEval.evaluatef(args[0]);
			displayList.add(String.valueOf(answer));
		}
		catch (Exception e)
		{
			// Any evaluation failure becomes a bad command, so this method never raises an
			// execution error.
			throw new RecipeCalculator.BadCommandException();
		}
	}

	@Override
	public void addHelpText(ArrayList<String> list)
	{
		list.add(I18n.func_135052_a("recipeCalc.func.evalf"));
	}

}
