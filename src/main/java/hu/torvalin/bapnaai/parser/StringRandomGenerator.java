/*
 * Appends one random quoted word, built from Properties.STRING_ALPHABET, to a comma-separated list
 * string. It adds ", " only when the list is non-empty and does not already end with a comma.
 */
package hu.torvalin.bapnaai.parser;

import hu.torvalin.bapnaai.Properties;

import java.util.Random;

/**
 * @class Az RandomGenerator interfészt implementáló szöveges elem.
 */
public class StringRandomGenerator implements RandomGenerator<String> {

	static Random generator = new Random();
	private static final StringRandomGenerator INSTANCE = new StringRandomGenerator();

	@Override
	public String extendRandomList(String formerList) {
		String temp = getRandomStr();

		if (formerList.matches("")) {
			formerList = temp;
		} else
			if (!formerList.endsWith(",") && !formerList.endsWith(", ")) {
				formerList += ", " + temp;
			} else {
				formerList += temp;
			}

		return formerList;
	}

	private static String getRandomStr() {
		String temp = "\"";
		char[] chars = Properties.STRING_ALPHABET.toCharArray();
		// j is 0, 1 or 2, so the word has 2 to 4 characters, each picked uniformly from the
		// alphabet.
		int j = generator.nextInt(3);

		for (int i = 0; i < 2 + j; i++) {
			char c = chars[generator.nextInt(chars.length)];
			temp += c;
		}

		// The surrounding quotes give the form StringInputParser extracts, such as "ab", which
		// parses back to ab.
		temp += '"';
		return temp;
	}

	public static final StringRandomGenerator getInstance() {
		return INSTANCE;
	}
}
