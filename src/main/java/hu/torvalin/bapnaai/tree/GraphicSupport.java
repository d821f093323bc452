package hu.torvalin.bapnaai.tree;

import hu.torvalin.bapnaai.graph.CollapsedList;

/**
 * Class is used for graphical view of the tree.
 * 
 */
public class GraphicSupport {

	private TwoThreeTree<?> tree;
	
	public GraphicSupport(final TwoThreeTree<?> tree) {
		this.tree = tree;
	}
	
	/**
	 * Returns the level of nodes from leaf level.
	 * 
	 * @param node actual node
	 * @return level depth from leaf level
	 */
	public int countLevels(final Node<?> node, int levelDepth) {
		
		// An empty tree gives 0 whatever node is passed. Otherwise only right children are
		// followed, so depth is read along the rightmost path.
		if (tree.getRoot() == null) {
			return 0;
		} else if (node.getRightChild() == null) {
			return levelDepth;
		} else {
			// Pre-increment passes one more level. For example, a root with leaf children called
			// with 0 returns 1.
			return countLevels(node.getRightChild(), ++levelDepth);
		}
	}
	
	/**
	 * Returns a float number, which shows which percent of the tree is in
	 * the actual subTree. The actual subTree consists of a Node.
	 * 
	 * @param node subTree head
	 * @return width percent in actual subTree
	 */
	public float getSubTreeWidth(Node<?> node, float subTreeWidth) {
		
		if (node == null) {
			return 0;
		} else if (CollapsedList.getInstance().contains(node.getNodeId())) {
			return 1;
		}
		
		// A missing or leaf left child adds one unit, and leaf median or right children add
		// nothing. So a node whose children are all leaves has width 1.
		if (node.getLeftChild() == null || node.getLeftChild().isLeaf()) {
			++subTreeWidth;
		} else {
			subTreeWidth += getSubTreeWidth(node.getLeftChild(), 0);
		}
		
		// The median child counts only in a two-key node.
		if (node.getRightKey() != null && node.getMedianChild() != null && !node.getMedianChild().isLeaf()) {
			subTreeWidth += getSubTreeWidth(node.getMedianChild(), 0);
		}
		
		if (node.getRightChild() != null && !node.getRightChild().isLeaf()) {
			subTreeWidth += getSubTreeWidth(node.getRightChild(), 0);
		}
		return subTreeWidth;
	}
	
	/**
	 * The following two methods are used for width percent calculation
	 * from the mid level of the tree (level having the root node).
	 * 
	 * Return a float number, which show how many percent of the half tree the tree
	 * parts hold.
	 * 
	 * @param node root, must be a selected root of a subTree
	 * 
	 * @return width as a number, 1.0 is a half tree
	 */
	public float getWidthRightFromHalf(Node<?> node, float widthFromHalf) {
		
		if (node == null) {
			return 0;
		} else if (CollapsedList.getInstance().contains(node.getNodeId())) {
			// A collapsed node adds a third of a unit.
			widthFromHalf += (float) 1 / 3;
		} else {
			// count the whole subTree width on the right side
			widthFromHalf += getSubTreeWidth(node.getRightChild(), 0); 
			
			if (node.getMedianChild() != null) {
				
				if (!node.getMedianChild().isLeaf()) {
					// A median whose children are leaves adds a half; deeper medians recurse with
					// a fresh zero.
					if (node.getMedianChild().getLeftChild().isLeaf()) {
						widthFromHalf += (float) 1 / 2;
					} else {
						widthFromHalf += getWidthRightFromHalf(node.getMedianChild(), 0);
					}
				} else if (CollapsedList.getInstance().contains(node.getMedianChild().getNodeId())) {
					widthFromHalf += (float) 1 / 3;
				}
			}
		}
		return widthFromHalf;
	}
	
	/**
	 * The following two methods are used for width percent calculation
	 * from the mid level of the tree (level having the root node).
	 * 
	 * Return a float number, which show how many percent of the half tree the tree
	 * parts hold.
	 * 
	 * @param node root, must be a selected root of a subTree
	 * 
	 * @return width as a number, 1.0 is a half tree
	 */
	public float getWidthLeftFromHalf(Node<?> node, float widthFromHalf) {
		
		if (node == null) {
			return 0;
		} else if (CollapsedList.getInstance().contains(node.getNodeId())) {
			// Mirrors getWidthRightFromHalf, taking the left subtree instead of the right.
			widthFromHalf += (float) 1 / 3;
		} else {
			// count the whole subTree width on the left side
			widthFromHalf += getSubTreeWidth(node.getLeftChild(), 0);
			
			if (node.getMedianChild() != null) {
				
				if (!node.getMedianChild().isLeaf()) {
					if (node.getMedianChild().getLeftChild().isLeaf()) {
						widthFromHalf += (float) 1 / 2;
					} else {
						widthFromHalf += getWidthLeftFromHalf(node.getMedianChild(), 0);
					}
				} else if (CollapsedList.getInstance().contains(node.getMedianChild().getNodeId())) {
					widthFromHalf += (float) 1 / 3;
				}
			}
		}
		return widthFromHalf;
	}
}
