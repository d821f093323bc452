package hu.torvalin.bapnaai.tree;

/**
 * This exception class indicates that the node, where the removal
 * operation tries to be performed, is already removed. 
 * 
 */
public class AlreadyRemovedException extends Exception {

	/**
	 * The exception type alone signals the condition; it adds no fields.
	 */
	private static final long serialVersionUID = 1L;

}
