package hu.torvalin.bapnaai.tree;

/**
 * This exception is thrown if removing the key leaves a median node without
 * a key under a two-key parent, and we must decide whether its left or its
 * right sibling gives or takes the key.
 * 
 *
 */
public class NotSelectedRuleException extends Exception {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until setKey is called; the constructors never set it.
	 */
	private String key;
	
	private boolean oneKeyOnLeft;
	
	private boolean oneKeyOnRight;
	
	/**
	 * Leaves both flags false.
	 */
	public NotSelectedRuleException() {
		
	}
	
	public NotSelectedRuleException(final boolean oneKeyOnLeft, final boolean oneKeyOnRight) {
		this.oneKeyOnLeft = oneKeyOnLeft;
		this.oneKeyOnRight = oneKeyOnRight;
	}

	public boolean isOneKeyOnLeft() {
		return this.oneKeyOnLeft;
	}
	
	public boolean isOneKeyOnRight() {
		return this.oneKeyOnRight;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
	public String getKey() {
		return this.key;
	}
}
