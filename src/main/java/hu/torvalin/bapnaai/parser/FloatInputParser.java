/*
 * Turns a user string into a list of Float values by normalising the comma and space separators,
 * then scanning character by character and passing each token to Float.parseFloat.
 */
package hu.torvalin.bapnaai.parser;

import java.util.LinkedList;
import java.util.List;

/**
 * @class Az InputParser interfészt implementáló tizedestört elem.
 */
public class FloatInputParser implements InputParser<Float> {

	private static final FloatInputParser INSTANCE = new FloatInputParser();

	private FloatInputParser() {
	}

	@Override
	public List<Float> parse(String input) throws EmptyFieldException {
		if (input.length() == 0)
			throw new EmptyFieldException();

		List<Float> result = new LinkedList<>();
		// The trailing comma makes the last token end at a separator so it is flushed. For
		// example, ", 1.5,, 2" becomes " 1.5 2," after replaceAll and "1.5 2," after replaceFirst,
		// which yields [1.5, 2.0].
		input += ',';
		input = input.replaceAll("[ ,]{2,}", " ").replaceFirst("^[ ,]", "");
		String temp = "";

		while (input.length() > 0) {
			if (input.charAt(0) == ' ' || input.charAt(0) == ',') {
				// A non-numeric token makes parseFloat throw NumberFormatException, which
				// propagates out of parse.
				float f = Float.parseFloat(temp);
				result.add(f);
				temp = "";
			} else {
				temp += input.charAt(0);
			}
			input = input.substring(1);
		}
		return result;
	}

	public static final FloatInputParser getInstance() {
		return INSTANCE;
	}
}
