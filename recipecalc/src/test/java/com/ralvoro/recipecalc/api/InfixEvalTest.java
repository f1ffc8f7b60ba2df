/*
 * Checks InfixEval.evaluatef on exact float results, with a delta of 0. It covers precedence (^
 * above * and /, above + and -), parentheses, left-to-right grouping of equal operators, a leading
 * minus and decimals. Malformed text must throw ArithmeticException.
 */
package com.ralvoro.recipecalc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class InfixEvalTest {

	@Test
	public void precedenceAndParentheses() {
		assertEquals(14f, InfixEval.evaluatef("2+3*4"), 0);
		assertEquals(18f, InfixEval.evaluatef("2*3^2"), 0);
		assertEquals(20f, InfixEval.evaluatef("(2+3)*4"), 0);
		assertEquals(21f, InfixEval.evaluatef("((1+2)*(3+4))"), 0);
		assertEquals(7f, InfixEval.evaluatef("1+(2*3)"), 0);
	}

	@Test
	public void operatorsOfOneRankGoLeftToRight() {
		assertEquals(5f, InfixEval.evaluatef("8-2-1"), 0);
		assertEquals(2f, InfixEval.evaluatef("16/4/2"), 0);
		// ^ also groups left: (2^3)^2 = 8^2 = 64, not 2^9 = 512.
		assertEquals(64f, InfixEval.evaluatef("2^3^2"), 0);
		assertEquals(-6f, InfixEval.evaluatef("-3*2"), 0);
		assertEquals(3.75f, InfixEval.evaluatef("1.5*2.5"), 0);
	}

	@Test
	public void malformedInputIsRefused() {
		// Covers empty input, a dangling operator, unbalanced or empty parentheses, a missing
		// operator, an unknown symbol and a doubled operator.
		for (String bad : new String[] { "", "2+", "(2", "2)", "2(3)", "x", "2**3", "()" }) {
			try {
				InfixEval.evaluatef(bad);
				fail(bad);
			} catch (ArithmeticException e) {
				// expected
			}
		}
	}
}
