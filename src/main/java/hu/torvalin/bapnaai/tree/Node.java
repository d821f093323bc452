package hu.torvalin.bapnaai.tree;

/**
 * This class represents a node of a 2-3 tree.
 * 
 * The class may contain one or two elements and three children (two if the
 * node contains only one element )
 * 
 */
public class Node<T extends Comparable<T>> {

	private T leftKey;
	/**
	 * A null right key marks a one-key node with two children.
	 */
	private T rightKey;

	// declaration of parent and children
	private Node<T> parent;
	private Node<T> leftChild;
	private Node<T> medianChild;
	private Node<T> rightChild;
	
	/**
	 * Fixed per node; other classes look nodes up by this id.
	 */
	private final int nodeId;
	
	/**
	 * Starts as a one-key node with no parent or children.
	 */
	public Node(int nodeId, T leftKey) {
		this.nodeId = nodeId;
		this.leftKey = leftKey;
	}

	/**
	 * Returns true if the actual node is a leaf node.
	 * 
	 * @return true if {@code this} is a leaf node
	 */
	public boolean isLeaf() {
		
		// Requires a left key, so a childless node whose keys were removed is not a leaf.
		if (rightKey == null &&
				leftChild == null &&
				medianChild == null &&
				rightChild == null &&
				leftKey != null) {
			return true;
		} else {
			return false;
		}
	}

	public void setLeftKey(final T newKey) {
		leftKey = newKey;
	}

	public void setRightKey(final T newKey) {
		rightKey = newKey;
	}

	public T getLeftKey() {
		return leftKey;
	}

	public T getRightKey() {
		return rightKey;
	}

	public void setParent(final Node<T> newParent) {
		parent = newParent;
	}

	public void setLeftChild(final Node<T> newLeftChild) {
		leftChild = newLeftChild;
	}

	public void setMedianChild(Node<T> newMiddleChild) {
		medianChild = newMiddleChild;
	}

	public void setRightChild(final Node<T> newRightChild) {
		rightChild = newRightChild;
	}

	public Node<T> getParent() {
		return parent;
	}

	public Node<T> getLeftChild() {
		return leftChild;
	}

	public Node<T> getMedianChild() {
		return medianChild;
	}

	public Node<T> getRightChild() {
		return rightChild;
	}
	
	public int getNodeId() {
		return nodeId;
	}
}
