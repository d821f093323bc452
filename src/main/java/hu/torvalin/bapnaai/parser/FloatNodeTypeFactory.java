/*
 * Singleton factory for the Float element type. It returns the shared FloatInputParser and
 * FloatRandomGenerator instances, which it stores in static fields, and a Float TwoThreeTree on
 * demand.
 */
package hu.torvalin.bapnaai.parser;

import hu.torvalin.bapnaai.tree.TwoThreeTree;

/**
 * Gyártja a Float típusú 2-3 fákat és a típushoz tartozó egyéb objektumokat.
 */
public class FloatNodeTypeFactory implements NodeTypeFactory<Float> {

	private static final FloatNodeTypeFactory INSTANCE = new FloatNodeTypeFactory();
	private static final FloatInputParser PARSER_INSTANCE = FloatInputParser
			.getInstance();
	private static final FloatRandomGenerator GENERATOR_INSTANCE = FloatRandomGenerator
			.getInstance();

	@Override
	public InputParser<Float> getInputParser() {
		return PARSER_INSTANCE;
	}

	@Override
	public TwoThreeTree<Float> createTwoThreeTree() {
		// Not cached, so every call yields a separate tree.
		return new TwoThreeTree<Float>();
	}

	public static final FloatNodeTypeFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public RandomGenerator<Float> getRandomElement() {
		return GENERATOR_INSTANCE;
	}
}
