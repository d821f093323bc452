package hu.torvalin.bapnaai.graph;

import hu.torvalin.bapnaai.Properties;
import hu.torvalin.bapnaai.gui.GraphicsScrollPane;
import hu.torvalin.bapnaai.gui.MainWindow;
import hu.torvalin.bapnaai.tree.TwoThreeTree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.Timer;

public class InsertionAnimator extends Animator implements ActionListener{

	/**
	 * Constructor of the class
	 *
	 * @param tree
	 *            Reference to the actual tree.
	 * @param mainWindow
	 *            Reference to the main window of the GUI
	 */

	public InsertionAnimator(TwoThreeTree<?> tree, MainWindow mainWindow) {
		super(tree, mainWindow);
		// The timer ticks every 25 ms while the nodes glide toward their target positions.
		this.timer = new Timer(25, this);
	}

	/**
	 * Instantiates a new graphical object to be displayed in this frame
	 */

	private void drawNextStep() {
		// Every frame replaces the main window's scroll pane with a newly built one.
		scrollpane = new GraphicsScrollPane(finalTree, mainWindow, searchPath, internList, 0, 0);
		mainWindow.setScrollPane(scrollpane);
	}

	/**
	 * According to the list of nodes, the method determines the destination of
	 * the nodes which have been replaced in the new picture. Then breaks the
	 * whole process into the steps given to the timer
	 */

	@Override
	public void startAnimation() {
		internList = animControler.updateFixNodePositions(oldList, newList);
		timer.start();
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		if (!animControler.isFinalPositionReached(internList)) {
			animControler.approximatePositions(internList);
			drawNextStep();
		} else {
			// In step-by-step mode the animation halts here until the user presses next. Otherwise
			// the timer pauses 900 ms before the next logged operation.
			if (stepByStep) {
				mainWindow.getMainPanel().getMessageLabel()
						.setText(Properties.MESSAGE_PRESS_NEXT_BUTTON);
				timer.stop();
			} else {
				timer.setDelay(900);
				timer.setInitialDelay(900);
				timer.restart();
			}
			// Each tick consumes one entry of the first log group, and removing an emptied group
			// costs a tick of its own. The timer stops once no groups remain.
			if (listOfLogs.size() > 0) {
				if (listOfLogs.get(0).size() > 0) {
					try {
						operationIdentifier(listOfLogs.get(0).get(0));
					} catch (CollapsedAnimationException e) {
						timer.stop();
						JOptionPane.showMessageDialog(mainWindow,
								Properties.WARNING_HIDDEN_NODE_ANIMATED,
								"Figyelmeztetés", JOptionPane.WARNING_MESSAGE);
					}
					// Even after the warning, the frame is redrawn and the entry is removed.
					drawNextStep();
					listOfLogs.get(0).remove(0);
				} else {
					listOfLogs.remove(0);
				}
			} else {
				timer.stop();
			}
		}
	}

}
