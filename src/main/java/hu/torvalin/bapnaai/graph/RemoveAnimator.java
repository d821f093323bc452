/*
 * Animates a removal on a Swing timer: it first shows the old tree's layout, then passes one
 * logged operation per tick to operationIdentifier and redraws, then moves nodes toward their
 * final positions until they arrive. The tree, node lists, logs and timer are state shared with
 * Animator.
 */
package hu.torvalin.bapnaai.graph;

import hu.torvalin.bapnaai.Properties;
import hu.torvalin.bapnaai.gui.GraphicsScrollPane;
import hu.torvalin.bapnaai.gui.MainWindow;
import hu.torvalin.bapnaai.tree.TwoThreeTree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.Timer;

public class RemoveAnimator extends Animator implements ActionListener {

	/**
	 * Field initializers run after super(...) returns, so oldTree and windowWidth are already set
	 * here.
	 */
	private NodeListTransformator transformator = new NodeListTransformator(
			oldTree, windowWidth);
	private int formerWidth;
	private int formerHeight;

	public RemoveAnimator(TwoThreeTree<?> tree, MainWindow mainWindow) {
		super(tree, mainWindow);
		// Sizes come from the old tree, so every redraw keeps the panel dimensions it had before
		// the removal.
		formerWidth = transformator.getNeededWidth();
		formerHeight = transformator.getNeededHeight();
		timer = new Timer(900, this);
	}

	private void drawNextStep() {
		scrollpane = new GraphicsScrollPane(oldTree, mainWindow, searchPath,
				internList, formerWidth, formerHeight);
		mainWindow.setScrollPane(scrollpane);
	}

	@Override
	public void startAnimation() {

		internList = animControler.updateFixNodePositions(oldList, newList);

		drawNextStep();
		timer.start();
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		if (stepByStep) {
			timer.stop();
			mainWindow.getMainPanel().getMessageLabel()
					.setText(Properties.MESSAGE_PRESS_NEXT_BUTTON);
		}

		// Each tick consumes the first entry of the first key's log; an emptied inner list is
		// dropped on its own tick.
		if (listOfLogs.size() > 0) {
			if (listOfLogs.get(0).size() > 0) {
				// Process the next log message while any remain
				try {
					operationIdentifier(listOfLogs.get(0).get(0));
				} catch (CollapsedAnimationException e) {
					timer.stop();
				    JOptionPane.showMessageDialog(mainWindow, 
				    		Properties.WARNING_HIDDEN_NODE_ANIMATED, "Figyelmeztetés", JOptionPane.WARNING_MESSAGE);
				}
				drawNextStep();
				listOfLogs.get(0).remove(0);

			} else {
				listOfLogs.remove(0);
			}
		} else {
			// Once all logs are consumed, ticks shorten from 900 ms to 25 ms to smooth the
			// movement.
			timer.setDelay(25);
			timer.setInitialDelay(25);
			timer.restart();
			if (!animControler.isFinalPositionReached(internList)) {
				animControler.approximatePositions(internList);
				drawNextStep();
			} else {
				timer.stop();
			}
		}

	}

}
