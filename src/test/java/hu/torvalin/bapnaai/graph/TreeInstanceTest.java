/*
 * Tests the 2-3 tree rules both through TreeInstance and directly on TwoThreeTree. Covered cases
 * are a removal that needs a rule, a long random run of inserts and removes, refused duplicates
 * and absent keys, and how the history string is rendered. Every check funnels into assertValid.
 * It requires the leaves to be sorted, all at one depth, and to match a TreeSet, and it requires
 * search to find exactly the held keys among 0 to 40.
 */
package hu.torvalin.bapnaai.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import hu.torvalin.bapnaai.parser.NodeType;
import hu.torvalin.bapnaai.tree.AlreadyContainsException;
import hu.torvalin.bapnaai.tree.AlreadyRemovedException;
import hu.torvalin.bapnaai.tree.Node;
import hu.torvalin.bapnaai.tree.NotSelectedRuleException;
import hu.torvalin.bapnaai.tree.TwoThreeTree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * A fa szabályai, ahogy a MainWindow a TreeInstance-on keresztül használja őket.
 */
public class TreeInstanceTest {

	private static final String SEVEN_KEYS = "1, 2, 3, 4, 5, 6, 7";

	@Test
	public void medianHoleUnderTwoKeyParentNeedsARuleAndBothRulesGiveValidTrees() throws Exception {
		// With keys 1 to 7, removing 3 with rule 0 is refused. The exception names the key and
		// reports that the left side holds one key and the right side does not.
		TreeInstance<Integer> left = integerTree(SEVEN_KEYS);
		try {
			left.doRemoves("3", 0);
			fail("A középső lyuk szabály nélkül nem tölthető be");
		} catch (NotSelectedRuleException e) {
			assertEquals("3", e.getKey());
			assertTrue(e.isOneKeyOnLeft());
			assertFalse(e.isOneKeyOnRight());
		}
		/* A visszautasított törlés után ugyanazon a fán választott szabállyal törölhető. */
		left.doRemoves("3", -1);
		// The refused attempt leaves the tree usable, so the same removal goes through once rule
		// -1 is chosen.
		assertEquals(" 3,", left.getRemovedList());
		TreeInstance<Integer> right = integerTree(SEVEN_KEYS);
		right.doRemoves("3", 1);
		TreeSet<Integer> held = new TreeSet<>(Arrays.asList(1, 2, 4, 5, 6, 7));
		assertValid(left.getTree(), held);
		assertValid(right.getTree(), held);
		// In shape output, a missing right key prints as null and a missing child prints as
		// nothing, which gives the double space in "5  null". The two rules leave the same keys
		// but build different trees.
		assertEquals("((1 2 2 4 4) 5  null (5 6 6 7 7))", shape(left.getTree().getRoot()));
		assertEquals("((1 2  null 2) 4 (4 5  null 5) 6 (6 7  null 7))", shape(right.getTree().getRoot()));
		// History starts with i from integerTree, adds n per inserted key, and records m3 for the
		// left rule and p3 for the right rule. The refused removal adds nothing.
		assertEquals("in1;n2;n3;n4;n5;n6;n7;m3;", left.getHistory());
		assertEquals("in1;n2;n3;n4;n5;n6;n7;p3;", right.getHistory());
	}

	@Test
	public void treeStaysBalancedAndSearchableAfterMixedInsertsAndRemoves() throws Exception {
		// A fixed seed makes all 400 steps repeat exactly. Keys fall in 0 to 39, and two thirds of
		// the steps are inserts, since nextInt(3) gives 1 or 2. Repeated keys make inserts of held
		// keys and removes of absent keys happen as well, and the tree must still match the
		// TreeSet afterwards.
		Random random = new Random(7);
		TreeInstance<Integer> instance = integerTree("20");
		TreeSet<Integer> held = new TreeSet<>(Arrays.asList(20));
		for (int step = 0; step < 400; step++) {
			int key = random.nextInt(40);
			if (random.nextInt(3) > 0) {
				instance.doInsertions("" + key);
				held.add(key);
			} else {
				instance.doRemoves("" + key, step % 2 == 0 ? -1 : 1);
				held.remove(key);
			}
			assertValid(instance.getTree(), held);
		}
	}

	@Test
	public void duplicateInsertAndAbsentRemoveAreRefused() throws Exception {
		// These checks call TwoThreeTree directly. Removing from an empty tree throws
		// AlreadyRemovedException, and inserting a held key throws AlreadyContainsException. The
		// tree still holds only the single key afterwards.
		TwoThreeTree<Integer> tree = new TwoThreeTree<>();
		try {
			tree.remove(1, 0);
			fail("Üres fából nincs mit törölni");
		} catch (AlreadyRemovedException e) {
		}
		tree.insert(1);
		try {
			tree.insert(1);
			fail("A fa már tartalmazza a kulcsot");
		} catch (AlreadyContainsException e) {
		}
		assertValid(tree, new TreeSet<>(Arrays.asList(1)));
	}

	@Test
	public void historyListNamesTheTypeThenEachOperation() {
		TreeInstance<Integer> instance = new TreeInstance<>(NodeType.INTEGER);
		// The leading i becomes the type line, and each entry ended by a semicolon becomes one
		// line. n stands for insert, r for a plain removal, and m and p for removals with the left
		// and right rule.
		instance.setHistory("in5;n3;r3;m5;p7;");
		assertEquals(Arrays.asList("A választott típus: egész szám", "Beszúrt elem: 5", "Beszúrt elem: 3",
				"Törölt elem: 3", "Törölt elem: 5 - Alkamazott szabály: bal", "Törölt elem: 7 - Alkamazott szabály: jobb"),
				instance.getHistoryList());
	}

	/**
	 * History is seeded with the type code before inserting, so it reads like a saved file. The
	 * expected strings in the first test depend on this.
	 */
	private static TreeInstance<Integer> integerTree(String keys) throws Exception {
		TreeInstance<Integer> instance = new TreeInstance<>(NodeType.INTEGER);
		instance.setHistory("i");
		instance.doInsertions(keys);
		return instance;
	}

	/* Minden levél egy mélységben, kulcssorrendben; a keresés pontosan a tárolt kulcsokat találja. */
	private static void assertValid(TwoThreeTree<Integer> tree, TreeSet<Integer> held) {
		List<Integer> leaves = new ArrayList<>();
		Set<Integer> depths = new HashSet<>();
		collectLeaves(tree.getRoot(), 0, leaves, depths);
		assertEquals(new ArrayList<>(held), leaves);
		assertTrue(depths.size() <= 1);
		for (int key = 0; key <= 40; key++) {
			List<Integer> path = tree.initSearch(key);
			assertEquals("keresés: " + key, held.contains(key), path.get(path.size() - 1) != -1);
		}
	}

	/**
	 * Children are visited left, median, right so leaves come out in key order. A null child is
	 * simply skipped, which lets two-child nodes pass.
	 */
	private static void collectLeaves(Node<Integer> node, int depth, List<Integer> leaves, Set<Integer> depths) {
		if (node == null) {
			return;
		}
		if (node.isLeaf()) {
			leaves.add(node.getLeftKey());
			depths.add(depth);
			return;
		}
		collectLeaves(node.getLeftChild(), depth + 1, leaves, depths);
		collectLeaves(node.getMedianChild(), depth + 1, leaves, depths);
		collectLeaves(node.getRightChild(), depth + 1, leaves, depths);
	}

	private static String shape(Node<Integer> node) {
		if (node == null || node.isLeaf()) {
			return node == null ? "" : "" + node.getLeftKey();
		}
		return "(" + shape(node.getLeftChild()) + " " + node.getLeftKey() + " " + shape(node.getMedianChild()) + " "
				+ node.getRightKey() + " " + shape(node.getRightChild()) + ")";
	}
}
