/*
 * Shared list of collapsed node ids, created on first getInstance call, which
 * Animator.operationIdentifier checks.
 */
package hu.torvalin.bapnaai.graph;

import java.util.ArrayList;

public class CollapsedList extends ArrayList<Integer> {
	
	private static CollapsedList INSTANCE;
	
	public static CollapsedList getInstance() {
		if (INSTANCE == null)
			INSTANCE = new CollapsedList();
		return INSTANCE;
	}
	
	private static final long serialVersionUID = 1L;

}
