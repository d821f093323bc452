package hu.torvalin.bapnaai.parser;

import java.util.LinkedList;
import java.util.List;

/**
 * @class Az InputParser interfészt implementáló karakteres elem.
 */
public class CharacterInputParser implements InputParser<Character> {

	private static final CharacterInputParser INSTANCE = new CharacterInputParser();

	private CharacterInputParser() {
	}

	/**
	 * Every character except comma and space becomes one element, so "a,b c" yields a, b, c. Input
	 * made only of separators yields an empty list, not an exception.
	 */
	@Override
	public List<Character> parse(final String input) throws EmptyFieldException {
		if (input.length() == 0)
			throw new EmptyFieldException();

		List<Character> result = new LinkedList<Character>();
		parse(result, input);
		return result;
	}

	/* A bemenet feldolgozása a megadott listába gyűjtve */
	private void parse(List<Character> result, String input)
			throws EmptyFieldException {
		String parser = input;

		// A slash stops the plain scan and passes the rest of the input to the escape rules.
		while (parser.length() > 0 && parser.charAt(0) != '/') {
			if (parser.charAt(0) != ',' && parser.charAt(0) != ' ') {
				result.add(parser.charAt(0));
			}
			parser = parser.substring(1);
		}

		if (parser.length() > 0) {
			escapedCharParser(result, parser);
		}
	}

	/**
	 * "//" followed by a space or comma yields that separator, so "//," gives ','. "///" adds one
	 * slash and rescans from the second slash. "//x" adds two slashes and x, and a lone slash is
	 * kept.
	 */
	private void escapedCharParser(List<Character> list, String parser)
			throws EmptyFieldException {
		/* Legalább 2 karakter hosszú sztring esetén, ha a második karakter is " / " */
		if (parser.length() > 1 && parser.charAt(1) == '/') {
			/* Hármas " / " karakter esetén */
			if (parser.length() > 2 && parser.charAt(2) == '/') {
				list.add('/');
				parser = parser.substring(1);
				parse(list, parser);
			} else if (parser.length() > 2
					&& (parser.charAt(2) == ' ' || parser.charAt(2) == ',')) {
				/* Ha " / " karaktereket követ szóköz, vagy vessző */
				list.add(parser.charAt(2));
				parser = parser.substring(3);
				parse(list, parser);
			} else {
				/*
				 * Ha a " // " párt más karakter követi, mindkét " / " és a
				 * következő karakter is bekerül a listába
				 */
				list.add('/');
				list.add('/');
				parser = parser.substring(2);
				if (parser.length() > 0) {
					list.add(parser.charAt(0));
					parser = parser.substring(1);
					parse(list, parser);
				}
			}
		} else {
			/* Egyedülálló " / " karakter: bekerül a listába */
			list.add('/');
			parser = parser.substring(1);
			parse(list, parser);
		}
	}

	public static final CharacterInputParser getInstance() {
		return INSTANCE;
	}

}
