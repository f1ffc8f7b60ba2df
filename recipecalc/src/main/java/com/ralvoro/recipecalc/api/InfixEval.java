package com.ralvoro.recipecalc.api;

import java.util.Scanner;
import java.util.Stack;

public class InfixEval {

	/**
	 * Any malformed input throws ArithmeticException. Example: "2*(3+4)" becomes "2.0 3.0 4.0 +
	 * *", which gives 14.
	 */
	public static float evaluatef(String in) {
		return evaluatePostfix(convertToPostfix(in));
	}
	
	private static String convertToPostfix(String exp)
	{
		// Each open paren adds 3, more than the largest base precedence (2), so any operator
		// inside parentheses outranks every operator outside.
		final int PRECEDENCE_STEP = 3;
		
		Stack<Operator> operators = new Stack<Operator>();
		int precedence = 0;
		StringBuilder build = new StringBuilder();
		
		boolean needOp = false;
		
		for(int i = 0; i < exp.length(); i++)
		{
			char token = exp.charAt(i);
			
			if(needOp) //an operator or close paren must be next
			{
				if(token == ')')
					if(precedence == 0)
						throw new ArithmeticException();
					else 
						precedence -= PRECEDENCE_STEP; //lower precedence after close paren
				else if(isOperator(token)) //an operator
				{
					
					Operator op = new Operator(token, precedence);
					
					if(!operators.isEmpty()) {
						
						Operator o = operators.pop();
						
						// Equal precedence also pops, so every operator is left-associative,
						// including ^: "2^3^2" gives 64.
						while(op.precedence <= o.precedence) { //higher precedence goes higher in the stack
							//get rid of higher precedence
							build.append(o.c).append(' ');
							
							if(operators.isEmpty()) { //the check is inside the loop, we might run out of operators
								o = null;
								break;
							}else {
								o = operators.pop();
							}
						}
						
						// The loop ends holding an operator of lower precedence, which must go
						// back beneath op.
						if(o != null)
							operators.push(o); //push down the last popped operator
						
						operators.push(op);
					}else {
						operators.push(op);
					}
					
					needOp = false;
				}else //we dont have an operator or close paren
				{
					throw new ArithmeticException();
				}
				
			}else //need operand or open paren
			{
				if(token == '(')
				{
					precedence+=PRECEDENCE_STEP;
				}else
				{
					// The first character is kept even if it is not a digit, so "-3" parses as a
					// signed number.
					StringBuilder num = new StringBuilder().append(token);
					i++;
					while(i < exp.length() && (exp.charAt(i) == '.' || (exp.charAt(i) >= '0' && exp.charAt(i) <= '9'))) {
						num.append(exp.charAt(i));
						i++;
					}
					// Undo the overshoot so the for loop's i++ lands on the next unread character.
					i--;
					
					try
					{
						float number = Float.parseFloat(num.toString());
						build.append(number).append(' ');
						needOp = true;
					}catch(NumberFormatException e)
					{
						e.printStackTrace();
						throw new ArithmeticException();
					}
				}
			}
		}
		
		// Rejects empty input and a trailing operator. This also guarantees build is non-empty for
		// the trim below.
		if(!needOp) //expression will end with either close paren or operand
			throw new ArithmeticException();
		
		if(precedence != 0) //expression will return precedence to 0 before end
			throw new ArithmeticException();

		while(!operators.isEmpty()) //put remaining operators in output
		{
			build.append(operators.pop().c).append(' ');
		}
		
		build.setLength(build.length() - 1); //remove trailing space
		
		return build.toString();
	}

	private static class Operator
	{
		char c; //operator char

		/**this value includes the precedence offset*/
		int precedence;

		Operator(char c, int precedence)
		{
			this.c = c;
			this.precedence = precedence + precedenceOf(c);
		}
	}
	
	private static int precedenceOf(char op)
	{
		switch(op) {
		case '+':
		case '-':
			return 0;
		case '*':
		case '/':
			return 1;
		case '^':
			return 2;
		default:
			return -1;
		}
	}
	
	private static boolean isOperator(char c)
	{
		return c == '+' || c == '-' || c == '*' || c == '/' || c == '^';
	}
	
	private static float evaluatePostfix(String exp) {
        // Create a 'Stack' (from Java library) to hold operands
        Stack<Float> operands = new Stack<Float>();

        // Use a 'Scanner to get each token from the input
        Scanner scan = new Scanner(exp);
        
        try {
            while (scan.hasNext()) {
                String token = scan.next();
    
                // Is this an operator?
                if (token.length() == 1 && isOperator(token.charAt(0))) {
                    // Operators require two operands from the stack.
                    if(operands.isEmpty()) throw new ArithmeticException();
                    // The right-hand operand is popped first, so results use n2 op n1.
                    float n1 = operands.pop();

                    // Make sure that we still have a second operand on the stack
                    if(operands.isEmpty()) throw new ArithmeticException();
                    float n2 = operands.pop();
    
                    // Apply the operation to the operands
                    if (token.equals("+"))
                        operands.push(n2 + n1);
                    else if (token.equals("-"))
                        operands.push(n2 - n1);
                    else if (token.equals("*"))
                        operands.push(n2 * n1);
                    else if (token.equals("/"))
                        operands.push(n2 / n1);
                    else if (token.equals("^"))
                    	operands.push((float) Math.pow(n2, n1));
                    else
                    	throw new ArithmeticException();
                } else //test if token is an operand
                {
                
					// This is an operand
					try {
					operands.push(Float.parseFloat(token));
					}catch(NumberFormatException e) { throw new ArithmeticException(); }
                }
            }

            // All done.  Result should be the one element on the stack.
            // Pop it and return it.
            float n = operands.pop();
    
            // Make sure there is exactly one operand in the stack.
            if(!operands.isEmpty()) throw new ArithmeticException();
    
            return n;
        }
        finally {
            // Make sure that the 'Scanner' is closed!
            scan.close();
        }
    }
}
