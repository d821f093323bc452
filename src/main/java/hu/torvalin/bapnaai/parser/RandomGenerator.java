package hu.torvalin.bapnaai.parser;

/**
 * A paraméterként kapott, vesszővel elválasztott listát egy véletlen
 * elemmel bővíti.
 */
public interface RandomGenerator<T extends Comparable<T>> {
	/**
	 * Returns the extended list; an empty input yields just the new element.
	 */
	public String extendRandomList(String formerList);
}
