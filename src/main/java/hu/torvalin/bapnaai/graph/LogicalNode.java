package hu.torvalin.bapnaai.graph;

import hu.torvalin.bapnaai.Properties;

/**
 * Class describing the properties of any node in a tree. Most of its attributes
 * are useful for graphical appearance in the JPanel.
 * <br>
 * If the node is a leaf, the right key is empty
 */

public class LogicalNode {

	/**
	 * The node's left key as a string
	 */

	private String leftKey;

	/**
	 * The node's right key as a string
	 */

	private String rightKey;

/**
	 * Concatenation of all keys of the given node as string
	 */
	private String fullKeys;

	/**
	 * Identifier of this node
	 */

	private int nodeId;

	/**
	 * A boolean representing whether this node is leaf
	 */

	private boolean isLeaf;

	/**
	 * Vertical start coordinate of the ndoe in the old tree
	 */

	private float coordVerticalStart;

	/**
	 * Vertical start coordinate of this node on a moment of the animation
	 */

	private float coordCurrentVerticalStart;

	/**
	 * Horizontal start coordinate of the node on the old tree
	 */

	private float coordHorizontalStart;

	/**
	 * Horizontal start coordinate of the node on a moment of the animation
	 */

	private float coordCurrentHorizontalStart;

	/**
	 * Width of the node on the JPanel
	 */

	private int width;

	/**
	 * Height of the node on the JPanel
	 */

	private int height = Properties.NODESIZE;

	/**
	 * Contains the children of the node.
	 */

	private int[] childList = new int[3];

	/**
	 * Boolean representing whether the given node is collapsed
	 */

	private boolean isCollapsed;

	/**
	 * Creates a new instance of a leaf. It takes its initial coordinates as
	 * parameters.
	 *
	 * @param leftKey
	 *            The string representation of the only key.
	 * @param coordH
	 *            Initial horizontal coordinate of the node
	 * @param coordV
	 *            Initial vertical coordinate of the node
	 */

	public LogicalNode(String leftKey, float coordH, float coordV, int nodeID) {
		isLeaf = true;
		isCollapsed = false;
		width = Properties.NODESIZE;
		height = Properties.NODESIZE;
		nodeId = nodeID;
		this.coordCurrentVerticalStart = coordV;
		this.coordVerticalStart = coordV;
		this.coordCurrentHorizontalStart = coordH;
		this.coordHorizontalStart = coordH;
		fullKeys = leftKey;
		rightKey = "";
		// Keys longer than four characters are shown as their first three plus "...", so "12345"
		// becomes "123...". fullKeys keeps the whole key.
		if (leftKey.length() <= 4) {
			this.leftKey = leftKey;
		} else {
			this.leftKey = new StringBuilder(leftKey.substring(0, 3)).append(
					"...").toString();
		}
		// Leaves carry no child array, so getChildList returns null. The child getters and setters
		// must only be used on inner nodes.
		childList = null;
	}

	/**
	 * Creates a new instance of a node from the given string attributes and
	 * vertical and horizontal coordinates
	 *
	 * @param leftKey
	 *            Left key of the node
	 * @param rightKey
	 *            Right key of the node. If it's absent, an empty string is
	 *            expected and "-" is shown instead.
	 * @param coordH
	 *            Horizontal coordinate of the node
	 * @param coordV
	 *            Vertical coordinate of the node
	 * @param nodeID
	 *            Unique identification code of the node
	 * @param leftChildID
	 *            Unique identification code of the node's left child
	 * @param midChildID
	 *            Unique identification code of the node's middle child. If it's
	 *            absent then appear -1.
	 * @param rightChildID
	 *            Unique identification code of the node's right child If it's
	 *            absent then appear -1.
	 */
	public LogicalNode(String leftKey, String rightKey, float coordH,
			float coordV, int nodeID, int leftChildID, int midChildID,
			int rightChildID) {
		isLeaf = false;
		isCollapsed = false;
		nodeId = nodeID;
		// Inner nodes are 80 pixels wide to hold two keys, whereas leaves are NODESIZE square.
		width = 80;
		height = Properties.NODESIZE;
		// fullKeys has the form "L | R", and an empty right key yields "L | -".
		this.fullKeys = new StringBuilder(leftKey).append(" | ").append(
				rightKey).toString();
		if (leftKey.length() <= 4) {
			this.leftKey = leftKey;
		} else {
			this.leftKey = new StringBuilder(leftKey.substring(0, 3)).append(
					"...").toString();
		}
		if (rightKey.length() <= 4) {
			if (rightKey.equals("")) {
				fullKeys = new StringBuilder(fullKeys).append("-").toString();
				this.rightKey = "-";
			} else {
				this.rightKey = rightKey;
			}
		} else {
			this.rightKey = new StringBuilder(rightKey.substring(0, 3)).append(
					"...").toString();
		}
		this.coordCurrentVerticalStart = coordV;
		this.coordVerticalStart = coordV;
		this.coordCurrentHorizontalStart = coordH;
		this.coordHorizontalStart = coordH;
		childList[0] = leftChildID;
		childList[1] = midChildID;
		childList[2] = rightChildID;
	}

	public String createKeyStub(String key) {
		// Matching the empty regex is true only for an empty key, which is shown as "-".
		if (key.matches("")) {
				return "-";
			} else {
				if (key.length() <= 4) {
					return key;
		}
				else {
					return new StringBuilder(key.substring(0, 3)).append(
							"...").toString();
				}
		}
	}

	public void setRightKey(String s) {
		// fullKeys must contain a '|', otherwise substring throws, as it would for a leaf. For
		// example, "7 | 9" with s = "12" becomes "7 | 12". An empty s leaves fullKeys ending in "|
		// " while the shown key becomes "-".
		fullKeys = fullKeys.substring(0, fullKeys.indexOf('|'));
		fullKeys = new StringBuilder(fullKeys).append("| ").append(s).toString();
		this.rightKey = createKeyStub(s);
	}

	public void setLeftKey(String s) {
		// This keeps everything from '|' onward and prefixes the new key, so "7 | 9" with s = "5"
		// becomes "5 | 9". Without a '|', the whole old string is kept after the new key. If the
		// current left key is empty, fullKeys is replaced by s alone.
		if (!leftKey.matches("")) {
			String temp = fullKeys.substring(Math.max(fullKeys.indexOf('|'), 0));
			fullKeys = new StringBuilder(s).append(" ").append(temp).toString();
		} else {
			fullKeys = s;
		}
		this.leftKey = createKeyStub(s);
	}

	public void setMidChild(int id) {
		childList[1] = id;
	}

	public void setLeftChild(int id) {
		childList[0] = id;
	}


	public void setRightChild(int id) {
		childList[2] = id;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int[] getChildList() {
		return childList;
	}

	public String getFullKeys() {
		return fullKeys;
	}

	public String getRightKey() {
		return rightKey;
	}

	public String getLeftKey() {
		return leftKey;
	}

	public float getHorizontalCoord() {
		return coordHorizontalStart;
	}

	/**
	 * This changes only the start position; the current animated position is changed separately by
	 * the move methods.
	 */
	public void setHorizontalCoord(float f) {
		this.coordHorizontalStart = f;
	}

	public void setVerticalCoord(float f) {
		this.coordVerticalStart = f;
	}

	public float getVerticalCoord() {
		return coordVerticalStart;
	}

	public float getCurrentVerticalCoord() {
		return coordCurrentVerticalStart;
	}

	public float getCurrentHorizontalCoord() {
		return coordCurrentHorizontalStart;
	}

	/**
	 * This adds a delta to the current position rather than setting it.
	 */
	public void moveCurrentVerticalCoord(float f) {
		coordCurrentVerticalStart += f;
	}

	public void moveCurrentHorizontalCoord(float f) {
		coordCurrentHorizontalStart += f;
	}

	public boolean isLeaf() {
		return isLeaf;
	}

	public int getNodeId() {
		return nodeId;
	}

	public boolean isCollapsed() {
		return isCollapsed;
	}

	public void setCollapsed(boolean b) {
		isCollapsed = b;
	}

	public void setLeaf(boolean b) {
		isLeaf = b;
	}

	public int getLeftChildId() {
		return childList[0];
	}

	public int getMidChildId() {
		return childList[1];
	}

	public int getRightChildId() {
		return childList[2];
	}

}
