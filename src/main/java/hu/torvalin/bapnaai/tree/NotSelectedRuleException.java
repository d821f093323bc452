package hu.torvalin.bapnaai.tree;

/**
 * This exception is thrown if the key cannot be located in the actual node
 * and we must decide where the searched element belongs to: left child,
 * middle child or right child.
 * 
 *
 */
public class NotSelectedRuleException extends Exception {

	private static final long serialVersionUID = 1L;
	
	private String key;
	
	private boolean oneKeyOnLeft;
	
	private boolean oneKeyOnRight;
	
	public NotSelectedRuleException() {
		
	}
	
	public NotSelectedRuleException(final boolean isOneSelectedLeft, final boolean isOneSelectedRight) {
		this.oneKeyOnLeft = isOneSelectedLeft;
		this.oneKeyOnRight = isOneSelectedRight;
	}

	public boolean isOneKeyOnleft() {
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
