/*
 * Appends one character drawn from Properties.CHAR_ALPHABET to a comma-separated list string,
 * through one shared instance.
 */
package hu.torvalin.bapnaai.parser;

import hu.torvalin.bapnaai.Properties;

import java.util.Random;

/**
 * @class Az RandomGenerator interfészt implementáló karakteres elem.
 */
public class CharacterRandomGenerator implements RandomGenerator<Character> {

	static Random generator = new Random();
	private static final CharacterRandomGenerator INSTANCE = new CharacterRandomGenerator();

	private CharacterRandomGenerator() {
	}

	@Override
	public String extendRandomList(String formerList) {
		// Picks a uniformly random index into the alphabet.
		char temp = Properties.CHAR_ALPHABET.charAt(generator.nextInt(Properties.CHAR_ALPHABET.length()));

		// Only an empty list matches, so it becomes the lone character.
		if (formerList.matches("")) {
			formerList = Character.toString(temp);
		} else
			if (!formerList.endsWith(",") && !formerList.endsWith(", ")) {
				// Adds a separator unless one already ends the list, e.g. "a" becomes "a, b" but
				// "a," becomes "a,b".
				formerList += ", " + Character.toString(temp);
			} else {
				formerList += Character.toString(temp);
			}

		return formerList;
	}

	public static final CharacterRandomGenerator getInstance() {
		return INSTANCE;
	}
}
