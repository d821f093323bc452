package hu.torvalin.bapnaai.parser;

/**
 * Akkor dobódik, ha a feldolgozandó bemenet üres.
 */
public class EmptyFieldException extends Exception {
	/**
	 * Thrown only for zero-length input; whitespace-only input does not raise it.
	 */
	private static final long serialVersionUID = 1L;

}
