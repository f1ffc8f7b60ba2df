/*
 * Runs a small text-command calculator that stores crafting recipes and expands a requested amount
 * of an item into raw materials and ordered crafting steps. Instances come only from the static
 * readFromNBT, because both constructors are private; callers feed lines to processCommand and
 * read the output back row by row through getDisplayRow and the scroll row. processCommand echoes
 * the input, then parses it as a '#' function call, an upper-case keyword, a recipe definition or
 * a query, and appends the results to a 100-line ring buffer. Recipes are kept in RAM or on a
 * "hard drive" map, chosen by hdMode, and archived names are never expanded. The static function
 * table must be filled with loadDefaultFunctions before any '#' command can find a function.
 */
package com.ralvoro.recipecalc.api;

import com.mojang.realmsclient.gui.ChatFormatting;
import com.ralvoro.recipecalc.RecipeCalc12;
import com.ralvoro.recipecalc.api.func.FunctionEvalf;
import com.ralvoro.recipecalc.api.func.FunctionToStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

/**
 * Holds the scrollback, both recipe stores, the archive set and the scroll row, and writes all of
 * them to NBT and reads them back.
 */
public class RecipeCalculator {
	
	/**
	 * A function that needs access to the calculator instance itself.
	 */
	private abstract static class NativeFunction implements IFunction {

		@Override
		public void execute(String[] args, ArrayList<String> displayList)
				throws BadCommandException, ExecutionException {}
		
		/**
		 * processCommand calls this instead of execute for any NativeFunction, passing the
		 * calculator itself so the function can change its archive set.
		 */
		public abstract void executeNative(String[] args, ArrayList<String> displayList, RecipeCalculator calc)
				throws BadCommandException, ExecutionException;
		
	}
	
	private static class NativeFunctionArchive extends NativeFunction {

		@Override
		public String name() {
			return "archive";
		}

		@Override
		public void addHelpText(ArrayList<String> list) {
			list.add(I18n.func_135052_a("recipeCalc.func.archive"));
		}

		@Override
		public void executeNative(String[] args, ArrayList<String> list, RecipeCalculator calc)
				throws BadCommandException, ExecutionException {
			// A call with empty parentheses splits into one empty string, so empty names are
			// skipped here and are never archived.
			for (String t : args) {
				if (t.length() > 0)
					calc.archive(t);
			}
		}
		
	}
	
	private static class NativeFunctionUnarchive extends NativeFunction {

		@Override
		public String name() {
			return "unarchive";
		}

		@Override
		public void addHelpText(ArrayList<String> list) {
			list.add(I18n.func_135052_a("recipeCalc.func.unarchive"));
		}

		@Override
		public void executeNative(String[] args, ArrayList<String> list, RecipeCalculator calc)
				throws BadCommandException, ExecutionException {
			for (String t : args) {
				calc.unarchive(t);
			}
		}
		
	}

	/**
	 * Static, so every calculator instance shares the same function table, keyed by the name used
	 * after '#'.
	 */
	private static HashMap<String, IFunction> functions = new HashMap<String, IFunction>();
	public static void addFunction(IFunction func) {
		// The first function registered under a name is kept; a later duplicate is only logged.
		if (functions.containsKey(func.name())) {
			RecipeCalc12.log.warn("Repeated IFunction " + func.name());
			return;
		}
		functions.put(func.name(), func);
	}
	public static void loadDefaultFunctions() {
		addFunction(new FunctionToStack());
		addFunction(new FunctionEvalf());
		addFunction(new NativeFunctionArchive());
		addFunction(new NativeFunctionUnarchive());
	}
	
	private Memory memory = new Memory();
	private boolean hdMode;
	private DisplayList displayList;
	/**
	 * Index of the first display row shown; the scroll methods change it.
	 */
	private int row;
	/**
	 * Names in this set are treated as raw materials during expansion, even when a recipe for them
	 * exists.
	 */
	private HashSet<String> archive;
	
	private RecipeCalculator() {
		hdMode = false;
		displayList = new DisplayList();
		displayList.add(ChatFormatting.AQUA + I18n.func_135052_a("recipeCalc.title", RecipeCalc12.VERSION));
		// Adds each localized line recipeCalc.welcome0, recipeCalc.welcome1 and so on; see
		// DisplayList.addAll.
		displayList.addAll("recipeCalc.welcome");
		archive = new HashSet<String>();
	}
	
	private RecipeCalculator(NBTTagCompound compound) {
		displayList = new DisplayList();
		NBTTagList list = compound.func_150295_c("display", 8);
		displayList.readFromNBT(list);
		
		// hdMode decides which memory map receives the loaded entries
		hdMode = false;
		// Entries read here go to RAM, because Memory.put routes on the hdMode set just above.
		NBTTagList ramList = compound.func_150295_c("ram", 10);
		for (int i = 0; i < ramList.func_74745_c(); i++) {
			NBTTagCompound com1 = ramList.func_150305_b(i);
			Data data = new Data();
			data.readFromNBT(com1);
			getMemory().put(data.varName, data);
		}
		
		// Switching hdMode before this loop routes the saved hard-drive entries into the hd map.
		// The saved mode is restored only afterwards, so moving that line earlier would send both
		// lists to one map.
		hdMode = true;
		NBTTagList hdList = compound.func_150295_c("hd", 10);
		for (int i = 0; i < hdList.func_74745_c(); i++) {
			    NBTTagCompound com1 = hdList.func_150305_b(i);
			    Data data = new Data();
			    data.readFromNBT(com1);
			    getMemory().put(data.varName, data);
		}
		
		hdMode = compound.func_74767_n("hdMode");
		
		row = compound.func_74762_e("row");
		
		archive = new HashSet<String>();
		NBTTagList archiveList = compound.func_150295_c("archive", 8);
		for (int i = 0; i < archiveList.func_74745_c(); i++) {
			archive.add(archiveList.func_150307_f(i));
		}
	}
	
	public void processCommand(String command) throws BadCommandException, ExecutionException, FunctionDNEException {
		// The echo is added before validation, so even a rejected command stays visible; the
		// prompt shows which store new recipes go to.
		displayList.add(ChatFormatting.YELLOW + (hdMode ? ">>" : "> ") + command);
		ArrayList<String> returnList = new ArrayList<String>();
		if (command == null || command.length() == 0) {
			throw new BadCommandException();
		} else {
			// Removing spaces up front lets "a * 2 = b + c" parse the same as "a*2=b+c".
			command = command.replaceAll(" ", "");
			if (command.startsWith("#")) {
				int i = command.indexOf("(");
				int j = command.lastIndexOf(")");
				if (i == -1 || j == -1 || j < i) {
					throw new BadCommandException();
				} else {
					// The function name runs from after '#' to the first '('. The arguments run to
					// the last ')' and are split on commas, so "#archive(a,b)" passes {"a","b"}.
					String head = command.substring(1, i);
					IFunction func = functions.get(head);
					if (func == null) {
						throw new FunctionDNEException();
					} else {
						String[] args = command.substring(i+1, j).split(",");
						if (func instanceof NativeFunction) {
							((NativeFunction) func).executeNative(args, returnList, this);
						} else {
							func.execute(args, returnList);
						}
					}
				}
			} else if (command.equals("CLEAR")) {
				upperCaseClear();
			} else if (command.equals("FUNC")) {
				upperCaseFUNC();
			} else if (command.equals("NEW")) {
				upperCaseNew();
			} else if (command.equals("HD")) {
				upperCaseHD();
			} else if (command.equals("RAM")) {
				upperCaseRam();
			} else if (command.equals("?")) {
				help();
			} else {
				int equalPos = command.indexOf("=");
				if (equalPos != -1) {
					// recipe definition: output = input + input > machine
					StringIterator iter = new StringIterator(command);
					Variable output = iter.readVariable();
					// readVariable stops just before an operator, so the next character must be
					// '=' for a definition.
					if (!iter.hasNext() || iter.next() != '=') {
						throw new BadCommandException();
					}
					ArrayList<Variable> inputs = new ArrayList<Variable>();
					String machine = null;
					// A definition has at least one input. With no '>' the machine defaults to
					// "Craft"; for example, "torch*4=coal+stick" makes torch*4 from coal*1 and
					// stick*1 by Craft.
					while (true) {
						inputs.add(iter.readVariable());
						if (!iter.hasNext()) {
							machine = "Craft";
							break;
						} else {
							char op = iter.next();
							if (op == '+') {
								continue;
							} else if (op == '>') {
								break;
							} else {
								throw new BadCommandException();
							}
						}
					}
					if (machine == null) {
						// The text after '>' is the machine name; a bare trailing '>' also falls
						// back to "Craft".
						machine = iter.readToEnd();
						if (machine.length() == 0) {
							machine = "Craft";
						}
					}
					
					Data data = new Data();
					data.var = output;
					data.varName = output.name;
					data.input = inputs;
					data.machine = machine;
					
					// Redefining a name replaces the earlier recipe in whichever store hdMode
					// selects.
					getMemory().put(data.varName, data);
					returnList.add(data.toString());
					
				} else {
					StringIterator iter = new StringIterator(command);
					Variable output = iter.readVariable();
					Data data = getMemory().get(output.name);
					if (data != null && !isArchived(output.name)) {
						// The number of crafts is rounded up. For example, asking for torch*10
						// when the recipe yields 4 gives ceil(10/4) = 3 crafts.
						int multiply = (int) Math.ceil((double) output.quantity / data.var.quantity);
						LinkedList<Step> stepList = new LinkedList<Step>();
						HashMap<String, Variable> materials = new HashMap<String, Variable>();
						listSteps(stepList, materials, data, multiply, 0);
						// The sort is stable and orders by level, deepest first, so sub-recipes
						// print before the steps that consume them.
						Collections.sort(stepList);
						returnList.add("<" + I18n.func_135052_a("recipeCalc.materials") + ":");
						// Materials come out in HashMap order, not in the order they were found.
						for (Variable v : materials.values()) {
							returnList.add("    " + v);
						}
						returnList.add("<" + I18n.func_135052_a("recipeCalc.steps") + ":");
						for (Step step : stepList) {
							step.printToList(returnList);
						}
					} else {
						// An unknown or archived name is simply echoed back with its quantity,
						// such as "x*1" for "x".
						returnList.add(output.toString());
					}
				}
			}
			for (String t : returnList) {
				displayList.add(t);
			}
		}
	}
	
	private void upperCaseClear() {
		displayList.clear();
	}
	
	private void upperCaseNew() {
		displayList.clear();
		// Clears only the RAM recipes; the hard-drive recipes and the archive set are kept.
		getMemory().clearRam();
		displayList.add(I18n.func_135052_a("recipeCalc.memoryClear")); 
	}
	
	private void upperCaseHD() {
		hdMode = true;
		displayList.add(I18n.func_135052_a("recipeCalc.hdMode")); 
	}
	
	private void upperCaseRam() {
		hdMode = false;
		displayList.add(I18n.func_135052_a("recipeCalc.ramMode")); 
	}
	
	private void upperCaseFUNC() {
		ArrayList<String> funcs = new ArrayList<String>();
		for (IFunction f : functions.values()) {
			f.addHelpText(funcs);
		}
		for (String t : funcs) {
			displayList.add(ChatFormatting.GOLD + t);
		}
	}
	
	private void help() {
		
		displayList.addAll("recipeCalc.help");
		
	}
	
	private Memory getMemory() {
		return memory;
	}
	
	public static class FunctionDNEException extends Exception {}
	
	public static class BadCommandException extends Exception {}
	
	public static class ExecutionException extends Exception {}
	
	private class Step implements Comparable<Step>{
		String machine;
		List<Variable> input;
		Variable output;
		int level;
		
		// deeper steps come first
		@Override
		public int compareTo(Step other) {
			// Sorts in descending level order; levels are at most 51, so the subtraction cannot
			// overflow.
			return other.level - level;
		}
		
		public void printToList(ArrayList<String> list) {
			// Multi-input steps print one input per line ending in " +", then " =>", then the
			// output line with the level. A single input fits on one line.
			if (input.size() > 1) {
				for (int i = 0; i < input.size() - 1; i++) {
					list.add("    " + input.get(i) + " +");
				}
				list.add("    " + input.get(input.size() - 1) + " =>");
				list.add(level + "   " + output + " < " + machine);
			} else {
				list.add(level + "  " + input.get(0) + " => " + output + " < " + machine);
			}
		}
	}
	
	private class Variable {
		String name;
		int quantity;
		
		public String toString() {
			return name + "*" + quantity;
		}
		
		public void writeToNBT(NBTTagCompound com1) {
			com1.func_74778_a("name", name);
			com1.func_74768_a("q", quantity);
		}
		
		public void readFromNBT(NBTTagCompound com1) {
			name = com1.func_74779_i("name");
			quantity = com1.func_74762_e("q");
		}
	}
	
	private class Data {
		String varName;
		Variable var;
		List<Variable> input;
		String machine;
		
		public String toString() {
			StringBuilder build = new StringBuilder();
			build.append(var).append(" = ");
			for (Variable v : input) {
				build.append(v).append(" + ");
			}
			// Drops the final " + "; this relies on input being non-empty, which holds for any
			// recipe parsed by processCommand.
			build.setLength(build.length() - 3);
			build.append(" > ").append(machine);
			return build.toString();
		}
		
		public void writeToNBT(NBTTagCompound com1) {
			com1.func_74778_a("machine", machine);
			NBTTagCompound output = new NBTTagCompound();
			var.writeToNBT(output);
			com1.func_74782_a("output", output);
			NBTTagList inputList = new NBTTagList();
			for (Variable i : input) {
				NBTTagCompound in = new NBTTagCompound();
				i.writeToNBT(in);
				inputList.func_74742_a(in);
			}
			com1.func_74782_a("input", inputList);
		}
		
		public void readFromNBT(NBTTagCompound com1) {
			machine = com1.func_74779_i("machine");
			NBTTagCompound output = com1.func_74775_l("output");
			var = new Variable();
			var.readFromNBT(output);
			input = new ArrayList<Variable>();
			NBTTagList inputList = com1.func_150295_c("input", 10);
			for (int i = 0; i < inputList.func_74745_c(); i++) {
				NBTTagCompound in = inputList.func_150305_b(i);
				Variable v = new Variable();
				v.readFromNBT(in);
				input.add(v);
			}
			varName = var.name;
		}
	}
	
	private class StringIterator {
		private char[] array;
		private int index;
		
		StringIterator(String input) {
			array = input.toCharArray();
			// Starts before the first character because next pre-increments, so the first next()
			// returns array[0].
			index = -1;
		}
		
		boolean hasNext() {
			return index < array.length - 1;
		}
		
		char next() {
			index++;
			return array[index];
		}
		
		char previous() {
			index--;
			return array[index];
		}
		
		Variable readVariable() throws BadCommandException {
			StringBuilder build = new StringBuilder();
			
			while (hasNext()) {
				char n = next();
				// An operator with nothing read before it, as in "=a" or "a++b", is rejected.
				// Otherwise the index steps back so the caller's next() returns the operator.
				if (n == '=' || n == '+' || n == '>') {
					if (build.length() == 0) {
						throw new BadCommandException();
					} else {
						previous();
						break;
					}
				} else {
					build.append(n);
				}
			}
			
			if (build.length() == 0) {
				throw new BadCommandException();
			}

			int size;
			String name;
			// The token must be a name alone (quantity 1) or two parts around one '*'; "a*b*c" is
			// rejected.
			String[] parts = build.toString().split("[*]");
			if (parts.length > 2) {
				throw new BadCommandException();
			}
			Pattern p = Pattern.compile("[0-9]+");
			if (parts.length == 1) {
				size = 1;
				name = parts[0];
			} else {
				// the numeric part is the quantity, the other one the name, in either order
				int i;
				// Finds the first part made only of digits, so "4*torch" and "torch*4" both give
				// torch with quantity 4. With "2*3" the first part wins, giving name "3" and
				// quantity 2.
				for (i = 0; i < 2 && !p.matcher(parts[i]).matches(); i++);
				if (i == 2) {
					throw new BadCommandException();
				} else {
					name = parts[i^1];
					size = Integer.parseInt(parts[i]);
				}
			}
			
			// Zero quantities such as "torch*0" and empty names are rejected.
			if (name.length() == 0 || size <= 0) {
				throw new BadCommandException();
			}
			Variable v = new Variable();
			v.name = name;
			v.quantity = size;
			return v;
		}
		
		String readToEnd() {
			StringBuilder build = new StringBuilder();
			while(hasNext()) {
				build.append(next());
			}
			return build.toString();
		}
	}
	
	/**
	 * Recipes in RAM are kept in this map, recipes on the hard drive in {@link #hd}.
	 * Lookups check RAM first.
	 */
	private class Memory extends HashMap<String, Data> {
		HashMap<String, Data> hd = new HashMap<String, Data>();
		
		@Override
		public Data put(String name, Data data) {
			// Writes go to the hard drive or to RAM, depending on the calculator's current hdMode.
			if (hdMode) {
				return hd.put(name, data);
			} else {
				return super.put(name, data);
			}
		}
		
		@Override
		public Data get(Object key) {
			// Because RAM is checked first, a RAM recipe hides a hard-drive recipe with the same
			// name.
			Data data = super.get(key);
			if (data == null) {
				return hd.get(key);
			} else {
				return data;
			}
		}
		
		public void clearRam() {
			clear();
		}
	}
	
	/**
	 * Ring buffer of display lines.
	 */
	private class DisplayList {
		
		String[] list;
		int head;
		int tail;
		/**
		 * CAP is the number of rows shown on one page; MAXLN is the longest line stored before
		 * wrapping.
		 */
		final int CAP = 17;
		final int MAXLN = 33;
		
		DisplayList() {
			list = new String[100];
			// A head of -1 marks an empty buffer. The buffer has wrapped exactly when tail == head
			// - 1.
			head = -1;
			tail = -1;
		}
		
		public int scrollToBottom() {
			if (tail == head - 1) {
				// Once wrapped, the buffer is full, so the last page starts at 100 - 17 = 83.
				// Otherwise head is 0 and, for example, tail 20 gives 20 - 17 + 1 = 4, showing
				// rows 4 through 20.
				return list.length - CAP;
			} else {
				int bottom = tail - CAP + 1 - head;
				if (bottom < 0)
					bottom = 0;
				return bottom;
			}
		}
		
		public void clear() {
			list = new String[100];
			head = -1;
			tail = -1;
		}
		
		public String get(int index) {
			if (head == -1 || tail == -1) {
				return null;
			} else {
				// Converts a row relative to the oldest line into an array slot, wrapping past the
				// end. On an unwrapped buffer, rows past tail return null.
				int i = index + head;
				if (i >= list.length) {
					i -= list.length;
				}
				if (tail != head - 1 && i > tail) {
					return null;
				} else {
					return list[i];
				}
			}
		}
		
		public void add(String t) {
			if (t.length() > MAXLN) {
				// wrap long lines, carrying over the last formatting code
				add(t.substring(0, MAXLN));
				// Character 167 starts a formatting code, so the second half is prefixed with the
				// last code and its letter to keep its colour. A 40-character line gives 33
				// characters, then the remaining 7. Each half goes through add again, so very long
				// lines wrap repeatedly.
				int i = t.lastIndexOf((char)167);
				if (i != -1) {
					add(t.substring(i, i+2) + t.substring(MAXLN));
				} else {
					add(t.substring(MAXLN));
				}
			} else {
				if (head == -1) {
					list[0] = t;
					head = 0;
					tail = 0;
				} else {
					tail++;
					if (tail >= list.length) {
						tail = 0;
					}
					list[tail] = t;
					// When tail catches up with head, the oldest line has just been overwritten,
					// so head moves one slot forward and wraps to 0 after slot 99.
					if (tail == head) {
						head = tail + 1;
						if (head >= list.length) {
							head = 0;
						}
					}
				}
			}
		}
		
		public void addAll(String listName) {
			// Adds translations of listName0, listName1 and so on. It stops at the first index
			// whose translated text equals the key itself, so consecutive keys must have no gaps.
			for (int i = 0; ; i++) {
				String unlocal = listName + i;
				String local = I18n.func_135052_a(unlocal);
				if (local.equals(unlocal)) {
					break;
				}
				add(local);
			}
		}
		
		public void writeToNBT(NBTTagList tag) {
			if (head == -1 || tail == -1) {
				return;
			} else {
				// Writes lines oldest first: from head to the end of the array, then, if wrapped,
				// from slot 0 through tail. readFromNBT relies on this order, reloading them from
				// slot 0 with head 0.
				for (int i = head; i < list.length; i++) {
					if (list[i] != null) {
						tag.func_74742_a(new NBTTagString(list[i]));
					} else {
						break;
					}
				}
				if (tail == head - 1) {
					for (int i = 0; i <= tail; i++) {
						tag.func_74742_a(new NBTTagString(list[i]));
					}
				}
			}
		}
		
		public void readFromNBT(NBTTagList tag) {
			for (int i = 0; i < tag.func_74745_c(); i++) {
				list[i] = tag.func_150307_f(i);
			}
			if (tag.func_74745_c() > 0) {
				head = 0;
				tail = tag.func_74745_c() - 1;
			} else {
				head = -1;
				tail = -1;
			}
		}
		
	}
	
	private void listSteps(LinkedList<Step> allSteps, HashMap<String, Variable> allMaterials, Data recipe, int multiply, int level) throws ExecutionException {
		// Caps the recursion depth, so a recipe chain that loops, such as a=b with b=a, ends in
		// ExecutionException instead of recursing without end.
		if (level > 50) {
			throw new ExecutionException();
		}
		
		Step step = new Step();
		step.machine = recipe.machine;
		Variable finalOutput = new Variable();
		finalOutput.name = recipe.varName;
		// Quantities scale by the whole number of crafts, so output can exceed the request; 3
		// crafts of torch*4 report torch*12.
		finalOutput.quantity = recipe.var.quantity * multiply;
		List<Variable> inputList = new ArrayList<Variable>();
		for (Variable input : recipe.input) {
			Variable finalInput = new Variable();
			finalInput.name = input.name;
			finalInput.quantity = input.quantity * multiply;
			
			inputList.add(finalInput);
			
			Data inputData = getMemory().get(input.name);
			if (inputData != null && !isArchived(input.name)) {
				// Each input with a recipe is expanded for its own round-up. For example, needing
				// 6 of b when b's recipe yields 4 gives ceil(6/4) = 2 sub-crafts, at level + 1.
				int subMulti = (int) Math.ceil((double) finalInput.quantity / inputData.var.quantity);
				listSteps(allSteps, allMaterials, inputData, subMulti, level + 1);
			} else {
				// Inputs with no usable recipe are raw materials. Amounts of the same name from
				// different branches are summed into one entry.
				Variable v = allMaterials.get(input.name);
				if (v == null) {
					v = new Variable();
					v.name = input.name;
				}
				v.quantity += finalInput.quantity;
				allMaterials.put(input.name, v);
			}
		}
		step.input = inputList;
		step.output = finalOutput;
		step.level = level;
		
		// Each step is added only after all of its sub-steps, so within a level the step list
		// keeps this post-order until the sort.
		allSteps.add(step);
	}
	
	public String getDisplayRow(int row) {
		return displayList.get(row);
	}
	
	public void displayErrorMessage() {
		displayList.add(I18n.func_135052_a("recipeCalc.error"));
	}
	
	public void displayExeErrorMessage() {
		displayList.add(I18n.func_135052_a("recipeCalc.exeerror"));
	}
	
	public void displayFunctionDNEMessage() {
		displayList.add(I18n.func_135052_a("recipeCalc.nofunc"));
	}
	
	public void displayFatalMessage() {
		displayList.add(I18n.func_135052_a("recipeCalc.fatal"));
	}
	
	public void scrollToBottom() {
		row = displayList.scrollToBottom();
	}
	
	public void scrollUp() {
		if (row > 0) {
			row--;
		}
	}
	
	public void scrollDown() {
		// The top row never passes the last full page.
		if (row < displayList.list.length - displayList.CAP) {
			row++;
		}
	}
	
	public boolean isHardDrive() {
		return hdMode;
	}
	
	public void writeToNBT(NBTTagCompound compound) {
		compound.func_74757_a("hdMode", hdMode);
		compound.func_74768_a("row", row);
		
		NBTTagList list = new NBTTagList();
		displayList.writeToNBT(list);
		compound.func_74782_a("display", list);
		
		NBTTagList ramList = new NBTTagList();
		// Memory's own values() covers only the RAM map; the hard-drive map is written separately
		// below.
		for (Data data : getMemory().values()) {
			NBTTagCompound com1 = new NBTTagCompound();
			data.writeToNBT(com1);
			ramList.func_74742_a(com1);
		}
		compound.func_74782_a("ram", ramList);
		NBTTagList hdList = new NBTTagList();
		for (Data data : getMemory().hd.values()) {
			NBTTagCompound com1 = new NBTTagCompound();
			data.writeToNBT(com1);
			hdList.func_74742_a(com1);
		}
		compound.func_74782_a("hd", hdList);
		
		NBTTagList archiveList = new NBTTagList();
		for (String t : archive) {
			// Empty names are skipped when saving, so an empty string cannot enter the saved
			// archive list.
			if (t.length() > 0) {
				archiveList.func_74742_a(new NBTTagString(t));
			}
		}
		compound.func_74782_a("archive", archiveList);
	}
	
	public static RecipeCalculator readFromNBT(NBTTagCompound compound) {
		// A null compound yields a new calculator with the title and welcome lines, in RAM mode,
		// with no recipes.
		if (compound != null) {
			return new RecipeCalculator(compound);
		} else {
			return new RecipeCalculator();
		}
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}
	
	public void archive(String t) {
		// Being a set, repeated archiving of a name has no extra effect, and one unarchive removes
		// it.
		archive.add(t);
	}
	
	public void unarchive(String t) {
		archive.remove(t);
	}
	
	public boolean isArchived(String t) {
		return archive.contains(t);
	}
}
