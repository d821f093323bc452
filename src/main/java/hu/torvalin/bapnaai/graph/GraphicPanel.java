package hu.torvalin.bapnaai.graph;

import hu.torvalin.bapnaai.Properties;
import hu.torvalin.bapnaai.gui.MainWindow;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Class representing the actual visualisation panel. It provides auxiliary
 * methods for drawing the graphics on it.
 */
public class GraphicPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * List of useful information about the nodes of the tree to be drawn.
	 */

	private List<LogicalNode> listOfNodesToDraw;

	/**
	 * Contains the Ids and the Id-st of the subtrees of the given nodes
	 */

	private Map<Integer, int[]> childLists = new HashMap<Integer, int[]>();

	/**
	 * Map of node coordinates
	 */

	private Map<Integer, NodeLocator> mapOfLocations = new HashMap<Integer, NodeLocator>();

	/**
	 * Defines the maximal possible horizontal coordinate to draw the image
	 */

	private int imageWidth;

	/**
	 * Defines the maximal possible vertical coordinate to draw the image
	 */

	private int imageHeight;

	/**
	 * Reference to the main window of the GUI
	 */

	private MainWindow mainWindow;

	/**
	 * Contains actually highlighted nodes
	 */

	private List<Integer> searchPath;

	/**
	 * Constructor of the class. Calculates the minimal required height and
	 * width of the image and assigns it to the panel.
	 *
	 * @param nodeList
	 *            Decorated list of the tree's nodes
	 * @param maxSizes
	 *            Minimal size of the image
	 * @param mainWindow
	 *            Reference to the main window of the GUI
	 * @param coloredNodes
	 *            Defines highlighted nodes
	 */

	public GraphicPanel(List<LogicalNode> nodeList, Dimension maxSizes,
			MainWindow mainWindow, List<Integer> coloredNodes) {
		super();
		this.mainWindow = mainWindow;
		// The image is never smaller than the visible area. Its width is at least the window
		// width, and its height is at least the window height less the main panel's preferred
		// height, so even a small tree fills the pane.
		imageWidth = Math.max(mainWindow.windowWidth, maxSizes.width);
		imageHeight = Math.max(mainWindow.windowHeight
				- mainWindow.getMainPanel().getPreferredSize().height,
				maxSizes.height);
		this.listOfNodesToDraw = nodeList;
		this.searchPath = coloredNodes;
		// Only inner nodes are recorded, because a leaf's child list is null and the connection
		// pass iterates every array in this map.
		for (LogicalNode node : listOfNodesToDraw) {
			if (!node.isLeaf()) {
				childLists.put(node.getNodeId(), node.getChildList());
			}
		}
		setPreferredSize(new Dimension(imageWidth, imageHeight));

	}

	/**
	 * Overrides the default JPanel's paintComponent(Graphics) method.
	 */

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D) g;
		AlphaComposite nodeComposite = AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER, 0.8f);
		// A fresh image is built on every repaint, so nothing drawn in the previous frame
		// survives.
		BufferedImage buffImg = new BufferedImage(imageWidth, imageHeight,
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D gbi = buffImg.createGraphics();
		// Nodes must be drawn before connections. Drawing a node is what stores its locator in
		// mapOfLocations, and the connection pass looks both parent and child up there.
		for (LogicalNode node : listOfNodesToDraw) {
			drawNodesOnImage(gbi, node, nodeComposite);
		}
		drawConnectionsOnImage(gbi);
		g2d.drawImage(buffImg, 0, 0, null);
	}

	/**
	 * Draws the connections between nodes on the image
	 *
	 * @param nodeDrawergbi
	 *            Graphical library for the image
	 */

	public void drawConnectionsOnImage(Graphics2D nodeDrawergbi) {
		nodeDrawergbi.setPaint(Properties.gGray);
		for (Map.Entry<Integer, int[]> entry : childLists.entrySet()) {
			int[] localList = entry.getValue();
			NodeLocator parent = mapOfLocations.get(entry.getKey());
			// The three child edges leave the parent's bottom edge at -h/2, 0 and +h/2 from its
			// centre, h being the parent's height; for h = 40 that is -20, 0 and +20.
			for (int i = 0, shift = -parent.height / 2; i < localList.length; i++, shift += (parent.height / 2)) {
				// A -1 entry marks an absent child and gets no edge.
				if (localList[i] != -1) {
					NodeLocator child = mapOfLocations.get(localList[i]);
					nodeDrawergbi.setRenderingHint(
							RenderingHints.KEY_ANTIALIASING,
							RenderingHints.VALUE_ANTIALIAS_ON);
					// An edge is red only when both of its ends lie on the search path.
					if (parent.isSelected() && child.isSelected()) {
						nodeDrawergbi.setPaint(Properties.gDarkRed);
					} else {
						nodeDrawergbi.setPaint(Properties.gGray);
					}
					// Each edge runs from the parent's bottom edge to the top middle of the child.
					nodeDrawergbi.drawLine(parent.x + parent.width / 2 + shift,
							parent.y + parent.height, child.x + child.width / 2,
							child.y);
				}
			}
		}
	}

	/**
	 * Draws single nodes on the image
	 *
	 * @param nodeDrawergbi
	 *            Graphical library for the image
	 * @param nodeDrawn
	 *            Node to be drawn
	 * @param nodeDrawingComp
	 *            Image composition rules
	 */

	private void drawNodesOnImage(Graphics2D nodeDrawergbi,
			LogicalNode nodeDrawn, AlphaComposite nodeDrawingComp) {
		nodeDrawergbi.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		FontMetrics fm = nodeDrawergbi.getFontMetrics();
		int widthOfLeftKey = fm.stringWidth(nodeDrawn.getLeftKey());
		int widthOfRightKey = fm.stringWidth(nodeDrawn.getRightKey());

		// A collapsed inner node gets no shape at all, though it still receives a locator and
		// bounds below.
		if (!nodeDrawn.isLeaf()) {
			if (!nodeDrawn.isCollapsed()) {
				if (searchPath.contains(nodeDrawn.getNodeId())) {
					nodeDrawergbi.setPaint(Properties.gRed);
				} else {
					nodeDrawergbi.setPaint(Properties.gBlue);
				}
				nodeDrawergbi.fillRoundRect(
						Math.round(nodeDrawn.getCurrentHorizontalCoord()),
						Math.round(nodeDrawn.getCurrentVerticalCoord()),
						nodeDrawn.getWidth(), nodeDrawn.getHeight(), 25, 25);
				if (searchPath.contains(nodeDrawn.getNodeId())) {
					nodeDrawergbi.setPaint(Properties.gDarkRed);
				} else {
					nodeDrawergbi.setPaint(Properties.gDarkBlue);
				}
				nodeDrawergbi.drawRoundRect(
						Math.round(nodeDrawn.getCurrentHorizontalCoord()),
						Math.round(nodeDrawn.getCurrentVerticalCoord()),
						nodeDrawn.getWidth(), nodeDrawn.getHeight(), 25, 25);
			}
		} else {
			if (nodeDrawn.isCollapsed()) {
				// The triangle is centred on the node's bottom middle with a radius equal to its
				// height, so its apex touches the node's top edge.
				CollapsedNode collNode = new CollapsedNode(Math.round(nodeDrawn
						.getCurrentHorizontalCoord() + nodeDrawn.getWidth() / 2),
						Math.round(nodeDrawn.getCurrentVerticalCoord()
								+ nodeDrawn.getHeight()), nodeDrawn.getHeight());
				if (searchPath.contains(nodeDrawn.getNodeId())) {
					nodeDrawergbi.setPaint(Properties.gDarkRed);
				} else {
					nodeDrawergbi.setPaint(Properties.gDarkYellow);
				}
				nodeDrawergbi.drawPolygon(collNode);
				if (searchPath.contains(nodeDrawn.getNodeId())) {
					nodeDrawergbi.setPaint(Properties.gRed);
				} else {
					nodeDrawergbi.setPaint(Properties.gYellow);
				}
				nodeDrawergbi.fill(collNode);
			} else {
				if (searchPath.contains(nodeDrawn.getNodeId())) {
					nodeDrawergbi.setPaint(Properties.gRed);
				} else {
					nodeDrawergbi.setPaint(Properties.gGreen);
				}
				nodeDrawergbi.fillOval(
						Math.round(nodeDrawn.getCurrentHorizontalCoord()),
						Math.round(nodeDrawn.getCurrentVerticalCoord()),
						nodeDrawn.getWidth(), nodeDrawn.getHeight());
				if (searchPath.contains(nodeDrawn.getNodeId())) {
					nodeDrawergbi.setPaint(Properties.gDarkRed);
				} else {
					nodeDrawergbi.setPaint(Properties.gDarkGreen);
				}
				nodeDrawergbi.drawOval(
						Math.round(nodeDrawn.getCurrentHorizontalCoord()),
						Math.round(nodeDrawn.getCurrentVerticalCoord()),
						nodeDrawn.getWidth(), nodeDrawn.getHeight());
			}
		}
		// The 80% composite is set on the shared image graphics and stays in effect for everything
		// drawn afterwards, including later nodes and all connections.
		nodeDrawergbi.setComposite(nodeDrawingComp);
		nodeDrawergbi.setPaint(Properties.gGray);
		if (!nodeDrawn.isLeaf() && !nodeDrawn.isCollapsed()) {
			// The vertical divider splits the inner node into two key halves and is inset 4 pixels
			// from the top and bottom.
			nodeDrawergbi
					.drawLine(
							Math.round(nodeDrawn.getCurrentHorizontalCoord())
									+ nodeDrawn.getWidth() / 2, Math
									.round(nodeDrawn.getCurrentVerticalCoord())
									+ 4, Math
									.round(nodeDrawn
											.getCurrentHorizontalCoord())
									+ nodeDrawn.getWidth() / 2,
							Math.round(nodeDrawn.getCurrentVerticalCoord())
									+ nodeDrawn.getHeight() - 4);
			// Each key is centred in its own half. For width 80 and a 20-pixel key, the left key
			// starts at x + 10 and the right one at x + 50. The +5 lowers the baseline to roughly
			// mid-height.
			nodeDrawergbi
					.drawString(
							nodeDrawn.getLeftKey(),
							nodeDrawn.getCurrentHorizontalCoord()
									+ (nodeDrawn.getWidth() / 2 - widthOfLeftKey)
									/ 2,
							nodeDrawn.getCurrentVerticalCoord()
									+ nodeDrawn.getHeight() / 2 + 5.0f);
			nodeDrawergbi
					.drawString(
							nodeDrawn.getRightKey(),
							nodeDrawn.getCurrentHorizontalCoord()
									+ nodeDrawn.getWidth()
									/ 2
									+ (nodeDrawn.getWidth() / 2 - widthOfRightKey)
									/ 2,
							nodeDrawn.getCurrentVerticalCoord()
									+ nodeDrawn.getHeight() / 2 + 5.0f);
		} else if (nodeDrawn.isLeaf() && !nodeDrawn.isCollapsed()) {
			// A leaf has one key, centred over the whole width; the half text width is
			// integer-divided.
			nodeDrawergbi
					.drawString(
							nodeDrawn.getLeftKey(),
							nodeDrawn.getCurrentHorizontalCoord()
+ (nodeDrawn.getWidth() / 2 - widthOfLeftKey / 2),
					nodeDrawn.getCurrentVerticalCoord() + nodeDrawn.getHeight() / 2 + 5.0f);
		}
		NodeLocator nodeLocator = mapOfLocations.get(nodeDrawn.getNodeId());
		if (nodeLocator == null) {
			// One listener per node: later paints only move its locator.
			nodeLocator = new NodeLocator();
			OnNodeMouseListener listener = new OnNodeMouseListener(nodeLocator,
					nodeDrawn, mainWindow, this);
			this.addMouseListener(listener);
			this.addMouseMotionListener(listener);
		}
		// Bounds and selection are refreshed on every paint, so the listener always sees the
		// node's current position and highlight.
		nodeLocator.setBounds(Math.round(nodeDrawn.getCurrentHorizontalCoord()),
				Math.round(nodeDrawn.getCurrentVerticalCoord()),
				nodeDrawn.getWidth(), nodeDrawn.getHeight());
		if (searchPath.contains(nodeDrawn.getNodeId())) {
			nodeLocator.setSelected(true);
		} else {
			nodeLocator.setSelected(false);
		}
		mapOfLocations.put(nodeDrawn.getNodeId(), nodeLocator);
	}

	/**
	 * Class describing collapsed nodes <br>
	 */
	public class CollapsedNode extends Polygon {

		private static final long serialVersionUID = 1L;

		/**
		 * Constructor of the class
		 *
		 * @param centerX
		 *            Horizontal center the node
		 * @param centerY
		 *            Vertical center the node
		 * @param radius
		 *            Radius (circumradius) of the node
		 */

		public CollapsedNode(int centerX, int centerY, int radius) {

			// The angles (4i+1)·π/6 give 30°, 150° and 270°. Because screen y grows downward, the
			// first two vertices sit half a radius below the centre and the third a full radius
			// above it, giving a triangle about 1.73 radii wide.
			for (int i = 0; i < 3; i++) {
				addPoint(
						(int) (centerX + radius
								* Math.cos(((i * 4 + 1) * Math.PI / 6))),
						(int) (centerY + radius
								* Math.sin(((i * 4 + 1) * Math.PI / 6))));
			}
		}
	}
}
