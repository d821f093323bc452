/*
 * Extracts every double-quoted substring of the input, in order, into a list of Strings. Text
 * outside quotes is skipped, and the quotes themselves are not kept. The two-argument parse does
 * one extraction and then recurses on the remainder, so the recursion depth grows by one for each
 * extracted string.
 */
package hu.torvalin.bapnaai.parser;

import java.util.LinkedList;
import java.util.List;

/**
 * Az InputParser interfészt implementáló szöveges elem.
 * Az idézőjelek közé zárt szövegek kinyeréséért felel.
 */
public class StringInputParser implements InputParser<String> {

	private static final StringInputParser INSTANCE = new StringInputParser();

	@Override
	public List<String> parse(String input) throws EmptyFieldException {
		if (input.length() == 0)
			throw new EmptyFieldException();
		List<String> result = new LinkedList<>();
		parse(result, input);
		return result;
	}

	public void parse(List<String> result, String input)
			throws EmptyFieldException {
		String temp = "";

		// Discards everything up to the next opening quote. If there is no quote left, the input
		// empties and nothing more is added.
		while (input.length() > 0 && input.charAt(0) != '"') {
			input = input.substring(1);
		}

		if (input.length() > 0 && input.charAt(0) == '"') {
			input = input.substring(1);

			while (input.length() > 0 && input.charAt(0) != '"') {
				temp += input.charAt(0);
				input = input.substring(1);
			}

			// Only a closed pair adds its content. For x "ab" "c the result is [ab], because the
			// unterminated "c is dropped, and a bare "" adds an empty string.
			if (input.length() > 0 && input.charAt(0) == '"') {
				input = input.substring(1);
				result.add(temp);
				temp = "";
				parse(result, input);
			}
		}
	}

	public static final StringInputParser getInstance() {
		return INSTANCE;
	}
}
