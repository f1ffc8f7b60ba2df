package com.ralvoro.recipecalc.api;

import java.util.ArrayList;

public interface IFunction {
	public abstract String name();
	/**
	 * Output lines go into displayList; failures are reported through the two declared exceptions.
	 */
	public abstract void execute(String[] args, ArrayList<String> displayList) throws RecipeCalculator.BadCommandException, RecipeCalculator.ExecutionException;
	public abstract void addHelpText(ArrayList<String> list);
}
