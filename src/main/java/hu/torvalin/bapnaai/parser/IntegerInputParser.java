/*
 * Turns a user string into a list of Integer values by collapsing runs of commas and spaces and
 * dropping a leading separator. It then cuts tokens at each remaining separator and converts them
 * with Integer.parseInt.
 */
package hu.torvalin.bapnaai.parser;

import java.util.LinkedList;
import java.util.List;

/**
 * @class Az InputParser interfészt implementáló egész fokú elem.
 */
public class IntegerInputParser implements InputParser<Integer> {

	private static final IntegerInputParser INSTANCE = new IntegerInputParser();

	private IntegerInputParser() {
	}

	@Override
	public List<Integer> parse(String input) throws EmptyFieldException {
		if (input.length() == 0)
			throw new EmptyFieldException();

		List<Integer> result = new LinkedList<>();
		// The appended comma makes the final token get flushed. For example, "3 ,, -4" becomes "3
		// -4," and yields [3, -4], and an input of only separators yields an empty list.
		input += ',';
		input = input.replaceAll("[ ,]{2,}", " ").replaceFirst("^[ ,]", "");
		String temp = "";

		while (input.length() > 0) {
			if (input.charAt(0) == ' ' || input.charAt(0) == ',') {
				// A token that is not an int, including an out-of-range one, makes parseInt throw
				// NumberFormatException out of parse.
				int i = Integer.parseInt(temp);
				result.add(i);
				temp = "";
			} else {
				temp += input.charAt(0);
			}
			input = input.substring(1);
		}
		return result;
	}

	public static final IntegerInputParser getInstance() {
		return INSTANCE;
	}
}
