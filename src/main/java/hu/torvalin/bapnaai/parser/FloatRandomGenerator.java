/*
 * Appends one random non-negative Float with a single decimal place to a comma-separated list
 * string.
 */
package hu.torvalin.bapnaai.parser;

import hu.torvalin.bapnaai.Properties;

import java.util.Random;

/**
 * @class Az RandomGenerator interfészt implementáló tizedestört elem.
 */
public class FloatRandomGenerator implements RandomGenerator<Float> {

	static Random generator = new Random();
	private static final FloatRandomGenerator INSTANCE = new FloatRandomGenerator();

	@Override
	public String extendRandomList(String formerList) {
		// nextInt gives 0 up to FLOAT_UPPER_BOUND_X_10 minus one, and scaling by 0.1 keeps one
		// decimal place. For example, 37 becomes 3.7.
		float temp = (float) (generator.nextInt(Properties.FLOAT_UPPER_BOUND_X_10) * 0.1);

		if (formerList.matches("")) {
			formerList = Float.toString(temp);
		} else
			if (!formerList.endsWith(",") && !formerList.endsWith(", ")) {
				// This branch runs when the list ends with neither "," nor ", ", so "1.0" becomes
				// "1.0, 2.5". A list such as "1.0," takes the next branch and becomes "1.0,2.5".
				formerList += ", " + Float.toString(temp);
			} else {
				formerList += Float.toString(temp);
			}

		return formerList;
	}

	public static final FloatRandomGenerator getInstance() {
		return INSTANCE;
	}
}
