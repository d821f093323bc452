package hu.torvalin.bapnaai.graph;

import hu.torvalin.bapnaai.Properties;
import hu.torvalin.bapnaai.tree.GraphicSupport;
import hu.torvalin.bapnaai.tree.Node;
import hu.torvalin.bapnaai.tree.TwoThreeTree;

import java.util.ArrayList;
import java.util.List;

/**
 * A fa bejárásával létrehozza a csúcsok LogicalNode reprezentációját egy
 * listában, a NODESIZE alapján kiszámolva a csúcsok és levelek pozícióját
 *
 */
public class NodeListTransformator {

	/**
	 * A kirajzolandó fa szintjei
	 */
	private final int levels;
	/**
	 * A kirajzolandó fa
	 */
	private TwoThreeTree<?> tree = new TwoThreeTree<>();
	/**
	 * A GraphicSupport típusú beágyazott objektum
	 */
	private GraphicSupport graphSupp;
	/**
	 * A kirajzoláskor a csúcsok y koordinátáját tárolja
	 */
	private float vertical;
	/**
	 * A kirajzoláskor a csúcsok x koordinátáját tárolja
	 */
	private float horizontal;
	
	private static final float NODESIZE = Properties.NODESIZE;

	/**
	 * Konstruktor
	 * 
	 * @param tree A kirajzolandó 2-3 fa
	 * @param windowsWidth Az ablak szélessége
	 */
	public NodeListTransformator(TwoThreeTree<?> tree, int windowsWidth) {
		this.tree = tree;
		graphSupp = new GraphicSupport(tree);

		levels = graphSupp.countLevels(tree.getRoot(), 0);

		// Math.max works on ints, so the halving drops any odd pixel before the float offset is
		// subtracted. With NODESIZE 30 and a 900 pixel window wider than the tree needs, the root
		// starts at x = 450 - 40 = 410.
		horizontal = Math.max(windowsWidth, getNeededWidth()) / 2 - NODESIZE * 4/3;
		vertical = 20f;
	}

	/**
	 * Létrehozza egy a kirajzolandó fa egy listában tárolt reprezentációját
	 * 
	 * @return a kirajzolandó fa x, y koordinátái, ID-i, gyermekeinek ID-i
	 */
	public List<LogicalNode> createList() {
		return createList(tree.getRoot());
	}

	public List<LogicalNode> createList(Node<?> n) {
		List<LogicalNode> listOfLogicalNodes = new ArrayList<LogicalNode>();
		if (n != null) {
			// A root without a left child is drawn with only its right child. That child must not
			// be null, and its leaf entry goes into the list before the root's own entry.
			if (n.getLeftChild() == null) {
				setRightLeafPosition(n, vertical, horizontal,
						listOfLogicalNodes);
				LogicalNode logRoot = new LogicalNode(n.getLeftKey().toString(), "",
						horizontal, vertical, n.getNodeId(), -1,
						-1, n.getRightChild().getNodeId());
				listOfLogicalNodes.add(logRoot);
				if (CollapsedList.getInstance() != null
						&& CollapsedList.getInstance().contains(n.getNodeId())) {
					logRoot.setCollapsed(true);
					logRoot.setLeaf(true);
				}
			} else {
				setPositions(n, listOfLogicalNodes, 0, horizontal,
						vertical);
			}
		}
		return listOfLogicalNodes;
	}

	/**
	 * Meghatározza a csúcsok és élek számára szükséges pixelekben mért
	 * magasságot
	 * 
	 * @return Az szükséges magasság
	 */
	public int getNeededHeight() {
		int height = 0;
		for (int i = 1; i <= levels; i++) {
			height += i;
		}
		// Each level sits (levels - level) * NODESIZE below its parent, so the gaps add up to the
		// triangular number 1 + 2 + ... + levels. Three more node heights are added on top: for 3
		// levels the result is (6 + 3) * NODESIZE.
		return (height + 3) * Math.round(NODESIZE);
	}

	/**
	 * Meghatározza a csúcsok és élek számára szükséges pixelekben mért
	 * szélességet
	 * 
	 * @return Az szükséges szélesség
	 */
	public int getNeededWidth() {
		float widthToLeft = graphSupp.getWidthLeftFromHalf(tree.getRoot(), 0f);
		float widthToRight = graphSupp.getWidthRightFromHalf(tree.getRoot(), 0f);

		// Each unit of half-width costs 3 * NODESIZE on each side (8/3 for the node plus 1/3 for
		// the gap), the same rate setPositions shifts children by. The wider half is used for both
		// sides, so the total is 6 * NODESIZE * max.
		float gapsBetweenNodes = NODESIZE * 2/3 * Math.max(widthToLeft, widthToRight);
		float widthOfNodes = NODESIZE * 16/3 * Math.max(widthToLeft, widthToRight);

		return Math.round(gapsBetweenNodes + widthOfNodes);
	}

	/**
	 * Rekurzív módon bejárja a paraméterként megadott csúcstól indulva a
	 * levelekig a fát, feltöltve ezzel a paraméterként megadott
	 * LogicalNode-okat tartalmazó listát
	 * 
	 * @param node
	 *            A vizsgálandó csúcs
	 * @param vector
	 *            A LogicalNode-okat tartalmazó lista
	 * @param level
	 *            A rekurzió során a fa gyökerétől a csúcsig vett szintek száma
	 * @param hor
	 *            A LogicalNode-okat tartalmazó listába kerülő x koordináta
	 * @param ver
	 *            A LogicalNode-okat tartalmazó listába kerülő y koordináta
	 */
	private void setPositions(Node<?> node, List<LogicalNode> vector, int level,
			float hor, float ver) {
		String rKey;
		if (node.getRightKey() == null) {
			rKey = "";
		} else {
			rKey = node.getRightKey().toString();
		}
		int leftChildId;
		if (node.getLeftChild() == null) {
			leftChildId = -1;
		} else {
			leftChildId = node.getLeftChild().getNodeId();
		}
		int medianChildId;
		if (node.getMedianChild() == null) {
			medianChildId = -1;
		} else {
			medianChildId = node.getMedianChild().getNodeId();
		}
		int rightChildId;
		if (node.getRightChild() == null) {
			rightChildId = -1;
		} else {
			rightChildId = node.getRightChild().getNodeId();
		}
		LogicalNode log = new LogicalNode(node.getLeftKey().toString(), rKey, hor, ver,
				node.getNodeId(), leftChildId, medianChildId, rightChildId);
		if (CollapsedList.getInstance() != null && CollapsedList.getInstance().contains(node.getNodeId())) {
			log.setCollapsed(true);
			log.setLeaf(true);
		}
		vector.add(log);

		// A collapsed node keeps its own entry, marked as a collapsed leaf, but none of its
		// descendants are added.
		if (!CollapsedList.getInstance().contains(node.getNodeId())) {

			if (node.getMedianChild() != null) {
				if (!node.getMedianChild().isLeaf()) {
					// Gaps shrink going down: the root's children are levels node heights below
					// it, and the deepest internal node's children are one node height below.
					setPositions(node.getMedianChild(), vector, level + 1, hor,
							ver + (levels - level) * NODESIZE);

				} else {
					if (!CollapsedList.getInstance().contains(node.getNodeId())) {
						setMidLeafPosition(node, ver, hor, vector);
					}
				}
			}
		}

		if (!CollapsedList.getInstance().contains(node.getNodeId())) {

			// Internal nodes must have both a left and a right child. Only the median child may be
			// null.
			if (!node.getLeftChild().isLeaf()) {
				float midTreesLeftHalf = graphSupp.getWidthLeftFromHalf(
						node.getMedianChild(), 0.0f);
				float leftTreesRightHalf = graphSupp.getWidthRightFromHalf(
						node.getLeftChild(), 0.0f);

				// When the grandchildren are leaves, the measured widths are replaced by fixed
				// half units. The middle half drops to 0 for a node without a median child.
				if (node.getLeftChild().getLeftChild().isLeaf()) {
					if (node.getMedianChild() == null) {
						midTreesLeftHalf = 0;
					} else {
						midTreesLeftHalf = 0.5f;
					}
					leftTreesRightHalf = 0.5f;
				}

				// One unit of half-width shifts the child by 3 * NODESIZE. For example, two halves
				// of 0.5 move it by 3 * NODESIZE in total.
				float pixelsDueMidTree = midTreesLeftHalf * NODESIZE * 8/3
						+ midTreesLeftHalf * NODESIZE / 3;
				float pixelsDueLeftTree = leftTreesRightHalf * NODESIZE * 8/3
						+ leftTreesRightHalf * NODESIZE / 3;

				float shift = pixelsDueMidTree + pixelsDueLeftTree;
				setPositions(node.getLeftChild(), vector, level + 1, hor
						- shift, ver + (levels - level) * NODESIZE);
			}
			if (node.getLeftChild().isLeaf()) {
				setLeftLeafPosition(node, ver, hor, vector);

			}
		}

		if (!CollapsedList.getInstance().contains(node.getNodeId())) {

			if (!node.getRightChild().isLeaf()) {
				float midTreesRightHalf = graphSupp.getWidthRightFromHalf(
						node.getMedianChild(), 0.0f);
				float rightTreesLeftHalf = graphSupp.getWidthLeftFromHalf(
						node.getRightChild(), 0.0f);

				if (node.getRightChild().getRightChild().isLeaf()) {
					if (node.getMedianChild() == null) {
						midTreesRightHalf = 0.0f;
						rightTreesLeftHalf = 0.5f;
					} else {
						midTreesRightHalf = 0.5f;
						rightTreesLeftHalf = 0.5f;
					}
				}

				float pixelsDueMidTree = midTreesRightHalf * NODESIZE * 8/3
						+ midTreesRightHalf * NODESIZE / 3;
				float pixelsDueRightTree = rightTreesLeftHalf * NODESIZE * 8/3
						+ rightTreesLeftHalf * NODESIZE / 3;

				float shift = pixelsDueMidTree + pixelsDueRightTree;
				setPositions(node.getRightChild(), vector, level + 1, hor
						+ shift, ver + (levels - level) * NODESIZE);
			}
			if (node.getRightChild().isLeaf()) {
				setRightLeafPosition(node, ver, hor, vector);
			}
		}
	}

	/**
	 * Meghatározza és elhelyezi a csúcs középső leveleinek pozícióját
	 * 
	 * @param node
	 *            A vizsgált csúcs
	 * @param ver
	 *            A csúcs pozíciója y koordinátájának pixelekben mért értéke
	 * @param hor
	 *            A csúcs pozíciója x koordinátájának pixelekben mért értéke
	 * @param vector
	 *            A LogicalNode-okat tartalmazó lista
	 */
	private void setMidLeafPosition(Node<?> node, float ver, float hor,
			List<LogicalNode> vector) {
		// Leaves are not spaced by level. Each sits a fixed 4/3 NODESIZE below its parent, shifted
		// sideways by a constant fraction of NODESIZE.
		hor += NODESIZE * 5 / 6;
		ver += NODESIZE * 4 / 3;
		LogicalNode leaf = new LogicalNode(node.getMedianChild().getLeftKey().toString(),
				hor, ver, node.getMedianChild().getNodeId());
		vector.add(leaf);
	}

	/**
	 * Meghatározza és elhelyezi a csúcs baloldali leveleinek pozícióját
	 * 
	 * @param node
	 *            A vizsgált csúcs
	 * @param ver
	 *            A csúcs pozíciója y koordinátájának pixelekben mért értéke
	 * @param hor
	 *            A csúcs pozíciója x koordinátájának pixelekben mért értéke
	 * @param vector
	 *            A LogicalNode-okat tartalmazó lista
	 */
	private void setLeftLeafPosition(Node<?> node, float ver, float hor,
			List<LogicalNode> vector) {
		ver += NODESIZE * 4 / 3;
		if (node.getMedianChild() != null) {
			hor -= NODESIZE / 6;
		} else {
			hor += NODESIZE / 6;
		}
		LogicalNode leaf = new LogicalNode(node.getLeftChild().getLeftKey().toString(),
				hor, ver, node.getLeftChild().getNodeId());
		vector.add(leaf);
	}

	/**
	 * Meghatározza és elhelyezi a csúcs jobboldali leveleinek pozícióját
	 * 
	 * @param node
	 *            A vizsgált csúcs
	 * @param ver
	 *            A csúcs pozíciója y koordinátájának pixelekben mért értéke
	 * @param hor
	 *            A csúcs pozíciója x koordinátájának pixelekben mért értéke
	 * @param vector
	 *            A LogicalNode-okat tartalmazó lista
	 */
	private void setRightLeafPosition(Node<?> node, float ver, float hor,
			List<LogicalNode> vector) {
		ver += NODESIZE * 4 / 3;
		// With a median child the right leaf moves further right, 11/6 instead of 3/2 NODESIZE,
		// leaving room for the middle leaf at 5/6.
		if (node.getMedianChild() != null) {
			hor += NODESIZE * 11 / 6;
		} else {
			hor += NODESIZE * 3 / 2;
		}
		LogicalNode leaf = new LogicalNode(node.getRightChild().getLeftKey().toString(),
				hor, ver, node.getRightChild().getNodeId());
		vector.add(leaf);
	}
}
