/*
 * Singleton factory for the Integer element type. It returns the IntegerInputParser and
 * IntegerRandomGenerator singletons held in static fields and builds a new Integer TwoThreeTree
 * for each call.
 */
package hu.torvalin.bapnaai.parser;

import hu.torvalin.bapnaai.tree.TwoThreeTree;

/**
 * Gyártja az Integer típusú 2-3 fákat és a típushoz tartozó egyéb objektumokat.
 */
public class IntegerNodeTypeFactory implements NodeTypeFactory<Integer> {

	private static final IntegerNodeTypeFactory INSTANCE = new IntegerNodeTypeFactory();
	private static final IntegerInputParser PARSER_INSTANCE = IntegerInputParser
			.getInstance();
	private static final IntegerRandomGenerator GENERATOR_INSTANCE = IntegerRandomGenerator
			.getInstance();

	@Override
	public InputParser<Integer> getInputParser() {
		return PARSER_INSTANCE;
	}

	@Override
	public TwoThreeTree<Integer> createTwoThreeTree() {
		// Unlike the parser and generator, the tree is never shared between calls.
		return new TwoThreeTree<Integer>();
	}

	public static final IntegerNodeTypeFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public RandomGenerator<Integer> getRandomElement() {
		return GENERATOR_INSTANCE;
	}
}
