/*
 * Checks how the four input parsers split text into keys, calling each through its getInstance.
 * Commas and spaces separate keys for characters and numbers, while strings come only from closed
 * quotes.
 */
package hu.torvalin.bapnaai.parser;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class InputParserTest {

	@Test
	public void characterParserSplitsOnCommaAndSpaceAndUnescapesSlashes() throws Exception {
		// Both a comma and a space separate character keys. In the second input, slash escapes
		// turn comma, space and slash themselves into keys.
		assertEquals(Arrays.asList('a', 'b', 'c'), CharacterInputParser.getInstance().parse("a, b c"));
		assertEquals(Arrays.asList(',', ' ', '/', '/', 'x', '/', 'y'),
				CharacterInputParser.getInstance().parse("//,// //x/y"));
	}

	@Test
	public void stringParserTakesOnlyClosedQuotes() throws Exception {
		// Unquoted "korte" and the unclosed "nyitott" are dropped. A comma inside quotes is kept,
		// and empty quotes give an empty string.
		assertEquals(Arrays.asList("alma", "a, b", ""),
				StringInputParser.getInstance().parse("\"alma\" korte, \"a, b\" \"\" \"nyitott"));
	}

	@Test
	public void numberParsersAcceptCommasSpacesAndTheirRuns() throws Exception {
		// Runs of commas and spaces count as one separator. Leading separators yield no key, and
		// blank input gives an empty list.
		assertEquals(Arrays.asList(1, -2, 3, 4), IntegerInputParser.getInstance().parse("1, -2 3,,4"));
		assertEquals(Arrays.asList(1.5f, 2f, 3.25f), FloatInputParser.getInstance().parse("1.5,  2 ,3.25"));
		assertEquals(Arrays.asList(1, 2), IntegerInputParser.getInstance().parse(" 1, 2"));
		assertEquals(Arrays.asList(1.5f), FloatInputParser.getInstance().parse(",1.5"));
		assertEquals(Arrays.asList(), IntegerInputParser.getInstance().parse("  "));
		assertEquals(Arrays.asList(), FloatInputParser.getInstance().parse(" "));
	}
}
