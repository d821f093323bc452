/*
 * Appends one random integer to a comma-separated list string, adding a ", " separator only when
 * the list is non-empty and does not already end with a comma.
 */
package hu.torvalin.bapnaai.parser;

import hu.torvalin.bapnaai.Properties;

import java.util.Random;

/**
 * @class Az RandomGenerator interfészt implementáló egész fokú elem.
 */
public class IntegerRandomGenerator implements RandomGenerator<Integer> {

	static Random generator = new Random();
	private static final IntegerRandomGenerator INSTANCE = new IntegerRandomGenerator();

	private IntegerRandomGenerator() {
	}

	@Override
	public String extendRandomList(String formerList) {
		// The result is the difference of two values in [0, INTEGER_MAX_DISTANCE_TO_ZERO), so it
		// lies strictly between minus and plus that bound, and values near zero are most likely.
		// With a bound of 10, 7 - 2 gives 5.
		int temp = generator.nextInt(Properties.INTEGER_MAX_DISTANCE_TO_ZERO) - generator.nextInt(Properties.INTEGER_MAX_DISTANCE_TO_ZERO);

		if (formerList.matches("")) {
			formerList = Integer.toString(temp);
		} else
			if (!formerList.endsWith(",") && !formerList.endsWith(", ")) {
				// For example, "3" becomes "3, -4", while "3," goes to the next branch and becomes
				// "3,-4".
				formerList += ", " + Integer.toString(temp);
			} else {
				formerList += Integer.toString(temp);
			}

		return formerList;
	}

	public static final IntegerRandomGenerator getInstance() {
		return INSTANCE;
	}
}
