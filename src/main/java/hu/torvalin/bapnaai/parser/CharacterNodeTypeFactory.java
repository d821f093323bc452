/*
 * Singleton factory for the Character element type. It hands out the CharacterInputParser and
 * CharacterRandomGenerator singletons, which it captures once in static fields, and builds a
 * Character TwoThreeTree on request.
 */
package hu.torvalin.bapnaai.parser;

import hu.torvalin.bapnaai.tree.TwoThreeTree;

/**
 * Gyártja a Character típusú 2-3 fákat és a típushoz tartozó egyéb objektumokat.
 */
public class CharacterNodeTypeFactory implements NodeTypeFactory<Character> {

	private static final CharacterNodeTypeFactory INSTANCE = new CharacterNodeTypeFactory();
	private static final CharacterInputParser PARSER_INSTANCE = CharacterInputParser
			.getInstance();
	private static final CharacterRandomGenerator GENERATOR_INSTANCE = CharacterRandomGenerator
			.getInstance();

	@Override
	public InputParser<Character> getInputParser() {
		return PARSER_INSTANCE;
	}

	@Override
	public TwoThreeTree<Character> createTwoThreeTree() {
		// Each call yields a new tree, while the parser and generator are the same instances on
		// every call.
		return new TwoThreeTree<Character>();
	}

	public static final CharacterNodeTypeFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public RandomGenerator<Character> getRandomElement() {
		return GENERATOR_INSTANCE;
	}
}
