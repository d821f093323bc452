package hu.torvalin.bapnaai.graph;

import hu.torvalin.bapnaai.gui.MainWindow;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.ToolTipManager;
import javax.swing.event.MouseInputAdapter;

/**
 * Ennek a feladata ratenni az egérrel a csúcsokra, illetve, hogy minden csúcs
 * felett tartva az egeret azonosítani a csúcsot
 *
 */
class OnNodeMouseListener extends MouseInputAdapter {

    private final NodeLocator nodeLocator;
    private final LogicalNode nodeDrawn;
    private final MainWindow mainWindow;
    private final JPanel panel;

    public OnNodeMouseListener(NodeLocator nodeLocator, LogicalNode nodeDrawn,
            MainWindow mainWindow, JPanel panel) {
        this.nodeLocator = nodeLocator;
        this.nodeDrawn = nodeDrawn;
        this.mainWindow = mainWindow;
        this.panel = panel;
    }

    /**
     * Tooltip-et jelenít meg az egér rámozgatásakor
     */
    @Override
    public void mouseMoved(MouseEvent e) {
        if (nodeLocator.contains(e.getPoint())) {
            panel.setToolTipText(nodeDrawn.getFullKeys());
        }
        // The event is forwarded on every move so the shared tooltip manager can track the pointer
        // and show the text set above.
        ToolTipManager.sharedInstance().mouseMoved(e);
    }

    /**
     * Bal kattintásra összecsukja a csúcsot, a piros háromszögre jobb
     * kattintáskor kinyitja a fát
     */
    @Override
    public void mouseClicked(MouseEvent click) {
        if (nodeLocator.contains(click.getPoint())) {
            // A left click only collapses an expanded internal node, and a right click only
            // expands a collapsed one. Leaves and other buttons are ignored.
            if (!nodeDrawn.isCollapsed() && !nodeDrawn.isLeaf()) {
                if (click.getButton() == MouseEvent.BUTTON1) {
                    mainWindow.collapseANode(nodeDrawn.getNodeId());

                }

            } else if (nodeDrawn.isCollapsed()) {
                if (click.getButton() == MouseEvent.BUTTON3) {
                    mainWindow.expandANode(nodeDrawn.getNodeId());
                }
            }
        }
    }

}
