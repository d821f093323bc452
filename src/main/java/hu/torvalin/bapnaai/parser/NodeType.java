package hu.torvalin.bapnaai.parser;

import hu.torvalin.bapnaai.tree.TwoThreeTree;

/**
 * Egy típust megtestesítő osztály. Felépítéséből adódóan a típushoz tartozó gyártóművéhez
 * teljesen hasonló funkciót tölt be.
 * 
 * Alapértelmezetten négyféle típust tartalmaz:
 * 		- egészek
 * 		- lebegőpontos számok
 * 		- karakterek
 * 		- szavak
 * 
 * Minden típus statikus adattagként érhető el, műveleteit a hozzá tartozó
 * {@link NodeTypeFactory} végzi.
 *
 * Új típus a {@link NodeTypeFactory} implementálásával
 * és egy-egy példány statikus adattagként való hozzáadásával vehető fel.
 */
public class NodeType<T extends Comparable<T>> {

	/**
	 * Each constant wraps its type's singleton factory. The constructor is package-private, so
	 * code outside this package cannot add further instances.
	 */
	public static final NodeType<Integer> INTEGER = new NodeType<>(
			IntegerNodeTypeFactory.getInstance());
	public static final NodeType<Float> FLOAT = new NodeType<>(
			FloatNodeTypeFactory.getInstance());
	public static final NodeType<Character> CHARACTER = new NodeType<>(
			CharacterNodeTypeFactory.getInstance());
	public static final NodeType<String> STRING = new NodeType<>(
			StringNodeTypeFactory.getInstance());

	private final NodeTypeFactory<T> nodeTypeFactory;

	NodeType(NodeTypeFactory<T> nodeTypeFactory) {
		this.nodeTypeFactory = nodeTypeFactory;
	}

	/**
	 * These methods only delegate: every tree, parser and generator comes from the wrapped
	 * factory.
	 */
	public TwoThreeTree<T> createTwoThreeTree() {
		return nodeTypeFactory.createTwoThreeTree();
	}

	public InputParser<T> getInputParser() {
		return nodeTypeFactory.getInputParser();
	}

	public RandomGenerator<T> getRandomElement() {
		return nodeTypeFactory.getRandomElement();
	}
}
