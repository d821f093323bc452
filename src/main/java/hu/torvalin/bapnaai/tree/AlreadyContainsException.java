package hu.torvalin.bapnaai.tree;

/**
 * This exception class indicates that the given key cannot be added
 * to the respective node since the node already contains this key.
 * 
 */
public class AlreadyContainsException extends Exception {

	/**
	 * Exception is Serializable, so a fixed id is declared; no state is added.
	 */
	private static final long serialVersionUID = 1L;

}
