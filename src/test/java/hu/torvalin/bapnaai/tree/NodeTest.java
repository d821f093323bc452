/*
 * Checks that a node with only a left key and no children counts as a leaf.
 */
package hu.torvalin.bapnaai.tree;

import junit.framework.Assert;

import org.junit.Test;

public class NodeTest {

	@Test
	public void testIsLeaf() {
		// The id 10 does not matter, since isLeaf looks only at keys and children.
		Node<Float> leaf = new Node<Float>(10, 30.0f);
		
		boolean expected = true;
		boolean actual = leaf.isLeaf();
		
		Assert.assertEquals(expected, actual);
	}
	
}
