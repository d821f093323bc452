package hu.torvalin.bapnaai.parser;

import hu.torvalin.bapnaai.tree.TwoThreeTree;

/**
 * Ez az interfész a 2-3 fához tartozó, típustól függő objektumok
 * (fa, bemenet-feldolgozó, véletlen generátor) gyártóműve.
 */
public interface NodeTypeFactory<T extends Comparable<T>> {

	public InputParser<T> getInputParser();

	/**
	 * Each shown implementation returns a new tree per call, but shared parsers.
	 */
	public TwoThreeTree<T> createTwoThreeTree();

	public RandomGenerator<T> getRandomElement();
}
