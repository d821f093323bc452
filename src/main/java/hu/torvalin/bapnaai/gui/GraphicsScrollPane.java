/*
 * Wraps a GraphicPanel that draws a 2-3 tree in a borderless scroll pane sized to the window area
 * below the main panel, and scrolls it to the node last reached by a search. The node list and
 * drawing size come from the caller when given. Otherwise a NodeListTransformator built on the
 * tree and the window width supplies them. Each scroll bar move triggers a repaint.
 */
package hu.torvalin.bapnaai.gui;

import hu.torvalin.bapnaai.graph.GraphicPanel;
import hu.torvalin.bapnaai.graph.LogicalNode;
import hu.torvalin.bapnaai.graph.NodeListTransformator;
import hu.torvalin.bapnaai.tree.TwoThreeTree;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;

public class GraphicsScrollPane extends JScrollPane {
  private static final long serialVersionUID = 1L;
  
  private NodeListTransformator transformator;
  private List<LogicalNode> nodeList;
  private GraphicPanel gp;
  private Dimension maxSizes = new Dimension();
  private Border border = BorderFactory.createEmptyBorder(0, 0, 0, 0);
  
  /**
   * Passing null for nodes makes the transformator build the list; passing 0 for either width or
   * height makes it supply both sizes.
   */
  public GraphicsScrollPane(TwoThreeTree<?> tree, MainWindow mainWindow, List<Integer> searchPath, List<LogicalNode> nodes, int width, int height) {
    this.setBorder(border);
    transformator = new NodeListTransformator(tree, mainWindow.windowWidth);
    
    if (nodes == null) {
      nodeList = transformator.createList();
    } else {
      nodeList = nodes;
    }
    
    if ((width != 0) && (height != 0)) {
      maxSizes.width = width;
      maxSizes.height = height;
    } else {
      maxSizes.width = transformator.getNeededWidth();
      maxSizes.height = transformator.getNeededHeight();
    }
    
    gp = new GraphicPanel(nodeList, maxSizes, mainWindow, searchPath);
    gp.paint(this.getGraphics());
    gp.revalidate();
    gp.repaint();
    gp.update(this.getGraphics());
    gp.paintComponents(this.getGraphics());
    int cPanelHeight = mainWindow.getMainPanel().getPreferredSize().height;
    // The panel is at least the window size minus a 32-pixel margin, and vertically also minus the
    // main panel's height. For example, window width 1000 with tree width 600 gives 968, while
    // tree width 1500 gives 1500 and a scroll bar appears.
    gp.setPreferredSize(new Dimension(
        Math.max(mainWindow.windowWidth - 32, maxSizes.width), 
        Math.max(mainWindow.windowHeight - 32 - cPanelHeight, maxSizes.height)));
    this.setViewportView(gp);
    gp.repaint();
    
    // A nézetet a keresési út utolsó (ha az nem található, az utolsó előtti) csúcsához görgetjük.
    if (searchPath.size() > 0) {
      Point p = setScrollPosition(nodeList, searchPath.get(searchPath.size() - 1));
      
      if (p.x != -1) {
        // A node left of the middle clamps the x offset at 0, any other clamps it at width minus
        // window width. With width 2000 and window 800, a node at x 300 gives max(0, -100) = 0 and
        // one at x 1500 gives min(1200, 1100) = 1100. The y offset is set to the full drawing
        // height.
        if (p.x < maxSizes.width / 2) {
          getViewport().setViewPosition(new Point(Math.max(0, p.x - mainWindow.windowWidth / 2), maxSizes.height));
        } else {
          getViewport().setViewPosition(new Point(Math.min(maxSizes.width - mainWindow.windowWidth, p.x - mainWindow.windowWidth / 2), maxSizes.height));
        }
      } else if (searchPath.size() > 1) {
          // If the second-to-last id is not found either, x is -1, which takes the left branch and
          // scrolls to 0.
          p.x = setScrollPosition(nodeList, searchPath.get(searchPath.size() - 2)).x;
          
          if (p.x < maxSizes.width / 2) {
            getViewport().setViewPosition(new Point(Math.max(0, p.x - mainWindow.windowWidth / 2), maxSizes.height));
          } else {
            getViewport().setViewPosition(new Point(Math.min(maxSizes.width - mainWindow.windowWidth, p.x - mainWindow.windowWidth / 2), maxSizes.height));
          }
        }
    } else {
      // Without a search path the view is centred horizontally at the top, e.g. (2000 - 800) / 2 =
      // 600.
      getViewport().setViewPosition(new Point((maxSizes.width - mainWindow.windowWidth) / 2, 0));
    }
    
    this.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    this.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    this.setPreferredSize(new Dimension(mainWindow.windowWidth, mainWindow.windowHeight - cPanelHeight));
    this.setBounds(0, cPanelHeight, mainWindow.windowWidth, mainWindow.windowHeight - cPanelHeight);
    setScrollBars();
  }
  
  /**
   * Returns the coordinates, truncated to int, of the first node with the given id, or (-1, -1)
   * when none matches; callers test x for -1.
   */
  private Point setScrollPosition(List<LogicalNode> nodeList, int leafId) {
    for (LogicalNode node : nodeList) {
      if (node.getNodeId() == leafId) {
        return new Point((int) node.getHorizontalCoord(), (int) node.getVerticalCoord());
      }
    }
    return new Point(-1 , -1);
  }
  
  private void setScrollBars() {
    // Each value change repaints the whole pane so the drawing follows the scrolling.
    this.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
      @Override
      public void adjustmentValueChanged(AdjustmentEvent event) {
        repaint();
      }
    });
    this.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
      @Override
      public void adjustmentValueChanged(AdjustmentEvent event) {
        repaint();
      }
    });
  }
}
