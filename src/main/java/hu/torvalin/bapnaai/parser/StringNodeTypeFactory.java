/*
 * Singleton factory for the String element type. It supplies the StringInputParser and
 * StringRandomGenerator singletons, which it keeps in static fields, and creates String
 * TwoThreeTrees.
 */
package hu.torvalin.bapnaai.parser;

import hu.torvalin.bapnaai.tree.TwoThreeTree;

/**
 * Gyártja a String típusú 2-3 fákat és a típushoz tartozó egyéb objektumokat.
 */
public class StringNodeTypeFactory implements NodeTypeFactory<String> {

	private static final StringNodeTypeFactory INSTANCE = new StringNodeTypeFactory();
	private static final StringInputParser PARSER_INSTANCE = StringInputParser
			.getInstance();
	private static final StringRandomGenerator GENERATOR_INSTANCE = StringRandomGenerator
			.getInstance();

	@Override
	public InputParser<String> getInputParser() {
		return PARSER_INSTANCE;
	}

	@Override
	public TwoThreeTree<String> createTwoThreeTree() {
		// Each request gets a new, independent tree instance.
		return new TwoThreeTree<String>();
	}

	public static final StringNodeTypeFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public RandomGenerator<String> getRandomElement() {
		return GENERATOR_INSTANCE;
	}
}
