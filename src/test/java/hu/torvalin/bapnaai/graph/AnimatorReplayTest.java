package hu.torvalin.bapnaai.graph;

import static org.junit.Assert.assertEquals;

import hu.torvalin.bapnaai.gui.MainWindow;
import hu.torvalin.bapnaai.parser.NodeType;
import hu.torvalin.bapnaai.tree.OperationLoggerElement;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Az animáció a művelet naplóját játssza le a művelet előtti fa csúcslistáján:
 * a végén a művelet utáni fát kell mutatnia.
 */
public class AnimatorReplayTest {

	@Test
	public void replayingEachInsertAndRemoveLogGivesTheTreeDrawnAfter() throws Exception {
		MainWindow window = new MainWindow();
		TreeInstance<Integer> instance = new TreeInstance<>(NodeType.INTEGER);
		int[] keys = { 21, 9, 8, 27, 29, 4, 13, 5, 18, 23 };
		for (int key : keys) {
			Animator animator = new InsertionAnimator(instance.getTree(), window);
			assertReplayGivesTreeAfter(animator, instance.doInsertions("" + key), instance, window);
		}
		for (int i = 0; i < keys.length; i++) {
			Animator animator = new RemoveAnimator(instance.getTree(), window);
			// Even positions remove with rule -1 and odd positions with rule 1, so 21 uses -1, 9
			// uses 1, 8 uses -1, and so on. This runs both rules through the animator.
			assertReplayGivesTreeAfter(animator, instance.doRemoves("" + keys[i], i % 2 == 0 ? -1 : 1), instance, window);
		}
		window.dispose();
	}

	/* Ahogy a MainWindow.showAnimation és az időzítő lépései hajtják az animátort. */
	private static void assertReplayGivesTreeAfter(Animator animator, List<List<OperationLoggerElement>> logs,
			TreeInstance<Integer> instance, MainWindow window) throws CollapsedAnimationException {
		// The setup order follows the helper's own comment. The new and final lists come from the
		// tree after the operation, and internList is built from oldList and newList before any
		// log entry is applied to it.
		animator.setNewList(instance.getTree());
		animator.setFinalTree(instance.getTree());
		animator.setListOfLogs(logs);
		animator.internList = animator.animControler.updateFixNodePositions(animator.oldList, animator.newList);
		for (List<OperationLoggerElement> log : logs) {
			for (OperationLoggerElement operation : log) {
				animator.operationIdentifier(operation);
			}
		}
		// The expected list is drawn from the post-operation tree at the window width, the same
		// way the window would draw it.
		List<LogicalNode> drawnAfter = new NodeListTransformator(instance.getTree(), window.windowWidth).createList();
		// The history string is the failure message, so a mismatch names the operations that led
		// up to it.
		assertEquals(instance.getHistory(), keysAndChildren(drawnAfter), keysAndChildren(animator.internList));
	}

	/**
	 * Nodes are keyed by id in a TreeMap, so list order does not matter. Each value joins both
	 * keys and the child id array, so a node that is right but linked differently still counts as
	 * a mismatch.
	 */
	private static Map<Integer, String> keysAndChildren(List<LogicalNode> nodes) {
		Map<Integer, String> result = new TreeMap<>();
		for (LogicalNode node : nodes) {
			result.put(node.getNodeId(), node.getLeftKey() + " | " + node.getRightKey() + " " + Arrays.toString(node.getChildList()));
		}
		return result;
	}
}
