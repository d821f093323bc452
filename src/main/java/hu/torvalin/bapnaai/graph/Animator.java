/*
 * Base class for timer-driven animations of tree operations. The constructor lays out the tree's
 * current state as oldList. setNewList and setFinalTree lay out target trees, the latter also
 * priming the shared AnimationControler. Subclasses provide startAnimation and the timer callback.
 * operationIdentifier replays one logged step onto internList through the controller. Subclasses
 * must assign internList and timer, and setFinalTree must precede replay of node-creating steps.
 */
package hu.torvalin.bapnaai.graph;

import hu.torvalin.bapnaai.Properties;
import hu.torvalin.bapnaai.gui.GraphicsScrollPane;
import hu.torvalin.bapnaai.gui.MainWindow;
import hu.torvalin.bapnaai.tree.OperationLoggerElement;
import hu.torvalin.bapnaai.tree.TwoThreeTree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.Timer;

public abstract class Animator implements ActionListener {

	/**
	 * Not created in this class. stopTimer depends on a subclass having assigned it.
	 */
	protected Timer timer;
	protected int windowWidth;
	private NodeListTransformator transformator;

	protected List<LogicalNode> oldList;
	protected List<LogicalNode> newList;
	protected List<LogicalNode> internList;
	protected AnimationControler animControler = new AnimationControler();
	protected List<Integer> searchPath;
	
	protected GraphicsScrollPane scrollpane;
	protected TwoThreeTree<?> finalTree;
	protected TwoThreeTree<?> oldTree;
	protected MainWindow mainWindow;
	
	protected List<List<OperationLoggerElement>> listOfLogs;
	protected boolean stepByStep;

	public void stopTimer() {
		timer.stop();
	}

	public void setStepByStep(boolean b) {
		stepByStep = b;
	}
	
	public Animator(final TwoThreeTree<?> tree, final MainWindow mainWindow) {		// a fa aktuális állapotából készíti a kiinduló csúcslistát
		oldTree = tree;
		this.mainWindow = mainWindow;
		windowWidth = mainWindow.windowWidth;
		transformator = new NodeListTransformator(tree, windowWidth);
		oldList = transformator.createList();
	}

	public void setSearchPath(final List<Integer> path) {
		searchPath = path;
	}

	/**
	 * Lays out the tree with the window width captured at construction, so a later resize does not
	 * affect it.
	 */
	public void setNewList(final TwoThreeTree<?> tree) {
		transformator = new NodeListTransformator(tree, windowWidth);
		newList = transformator.createList();				
	}

	
	public void setListOfLogs(List<List<OperationLoggerElement>> list) {
		listOfLogs = list;	
	}
	
	public boolean isListOfLogsNull() {
		if (listOfLogs == null) {
			return true;
		}
		return false;
	}
	

	public void setFinalTree(final TwoThreeTree<?> finaltree) {
		finalTree = finaltree;
		animControler.setNewNodeList(finalTree, mainWindow);
	}

	public abstract void startAnimation();

	/**
	 * Empty by default, so timer ticks do nothing unless a subclass overrides this.
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
	}

	
	/**
	 * Checks both ids against the shared CollapsedList before touching anything. If either node is
	 * collapsed, the step throws and leaves internList unchanged. Otherwise the operation code
	 * chooses the controller call. SET steps link node A to node B, GOES steps reset a child of A
	 * to -1, and key steps write the logged value into A.
	 */
	protected void operationIdentifier(final OperationLoggerElement operation) throws CollapsedAnimationException {
		if (CollapsedList.getInstance().contains(operation.getAId()) || CollapsedList.getInstance().contains(operation.getBId())) {
			throw new CollapsedAnimationException();
		}
		switch (operation.getOperationId()) {		
		case Properties.NEW_INTERNAL_NODE:
			animControler.addNewInternalNode(operation.getAId(), internList);		
			break;
		case Properties.NEW_LEAF:
			animControler.addNewLeaf(operation.getAId(), internList);		
			break;
		case Properties.MEDIAN_CHILD_SET:				
			animControler.setAMidChild(operation.getAId(), operation.getBId(), internList);		
			break;
		case Properties.MEDIAN_CHILD_GOES:				
			animControler.removeMidChild(operation.getAId(), internList);
			break;
		case Properties.LEFT_CHILD_SET:
			animControler.setALeftChild(operation.getAId(), operation.getBId(), internList);		
			break;
		case Properties.LEFT_CHILD_GOES:
			animControler.removeLeftChild(operation.getAId(), internList);		
			break;
		case Properties.RIGHT_CHILD_SET:
			animControler.setARightChild(operation.getAId(), operation.getBId(), internList);
			break;
		case Properties.RIGHT_CHILD_GOES:
			animControler.removeRightChild(operation.getAId(), internList);		
			break;
		case Properties.NODE_GOES:
			animControler.killANode(operation.getAId(), internList);		
			break;
		case Properties.LEFT_KEY_SET:
			animControler.setLeftKeyFromString(operation.getAId(), operation.getValue(), internList);		
			break;
		case Properties.RIGHT_KEY_SET:
			animControler.setRightKeyFromString(operation.getAId(), operation.getValue(), internList);		
			break;
		default:
			// An unknown code is only reported on standard error. The step is skipped and the
			// replay continues.
			System.err.println("animator kezeletlen opId-t kapott");
			break;
		}		
	}
}
