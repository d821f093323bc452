/*
 * Drives the real main window by pressing its buttons on the event thread and reading the message
 * label, the way a user would. Each test gets a new window, but the CollapsedList singleton
 * outlives windows, so it is cleared first. File dialogs are answered by a helper thread that
 * finds the open chooser and then approves or cancels it. Drawn node lists come from a second tree
 * built with the same inserts, relying on it having the same ids and positions as the one on
 * screen.
 */
package hu.torvalin.bapnaai.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import hu.torvalin.bapnaai.graph.CollapsedList;
import hu.torvalin.bapnaai.graph.GraphicPanel;
import hu.torvalin.bapnaai.graph.LogicalNode;
import hu.torvalin.bapnaai.graph.NodeListTransformator;
import hu.torvalin.bapnaai.graph.TreeInstance;
import hu.torvalin.bapnaai.parser.NodeType;
import hu.torvalin.bapnaai.tree.Node;
import hu.torvalin.bapnaai.tree.TwoThreeTree;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A program munkái a valódi főablakon, a gombjait megnyomva, azt olvasva, amit a felhasználó lát.
 */
public class MainWindowTest {

	private static final String KEYS = "5, 3, 9, 1, 7, 12, 15, 20, 30, 25, 2, 4";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private MainWindow window;
	private ControlPanel controls;
	private UpperInputPanel upper;
	private TypeSelectorPanel types;

	@Before
	public void openWindow() throws Exception {
		// CollapsedList is a process-wide singleton. Without this clear, ids collapsed in an
		// earlier test could collapse nodes in this one.
		CollapsedList.getInstance().clear();
		// The window is created on the event thread, and the setup waits for it before reading the
		// panel references.
		SwingUtilities.invokeAndWait(() -> window = new MainWindow());
		controls = window.getMainPanel().getControlPanel();
		upper = controls.getInputPanel().getUpperInputPanel();
		types = controls.getTypeSelectorPanel();
	}

	@After
	public void closeWindow() throws Exception {
		SwingUtilities.invokeAndWait(window::dispose);
	}

	@Test
	public void startOpensTheWindowAskingForAType() throws Exception {
		// main runs as the program would start. The scan then runs on the event thread and takes
		// any showing MainWindow it finds.
		MainWindow.main(new String[0]);
		MainWindow[] started = new MainWindow[1];
		SwingUtilities.invokeAndWait(() -> {
			for (Window shown : Window.getWindows()) {
				if (shown instanceof MainWindow && shown.isShowing()) {
					started[0] = (MainWindow) shown;
				}
			}
		});
		assertNotNull(started[0]);
		ControlPanel startedControls = started[0].getMainPanel().getControlPanel();
		UpperInputPanel startedUpper = startedControls.getInputPanel().getUpperInputPanel();
		assertEquals("2-3-áris fák műveleteinek grafikus szemléltetése", started[0].getTitle());
		assertEquals("Válasszon adattípust!", started[0].getMainPanel().getMessageLabel().getText());
		// Until a type is chosen, insert, search, remove and random are all disabled.
		assertFalse(startedUpper.getInsertButton().isEnabled() || startedUpper.getSearchButton().isEnabled()
				|| startedUpper.getRemoveButton().isEnabled()
				|| startedControls.getInputPanel().getLowerPanel().getRandomButton().isEnabled());
		SwingUtilities.invokeAndWait(started[0]::dispose);
	}

	@Test
	public void choosingATypeEnablesInputAndUsesItsParser() throws Exception {
		click(types.getCharacterButton());
		assertTrue(upper.getInsertButton().isEnabled() && upper.getSearchButton().isEnabled()
				&& upper.getRemoveButton().isEnabled() && controls.getInputPanel().getLowerPanel().getRandomButton().isEnabled());
		// The character parser splits "12" into the two keys 1 and 2, which is why the message
		// lists " 1, 2,".
		enter(upper.getInsertButton(), "12");
		assertEquals("Beszúrásra kerültek a következő elemek:  1, 2,", message());
	}

	@Test
	public void insertReportsNewAndHeldKeysAndBadInput() throws Exception {
		click(types.getIntegerButton());
		enter(upper.getInsertButton(), "5, 3, 9");
		enter(upper.getInsertButton(), "3, 7");
		// On the second insert 3 is already held, so the message lists 7 as inserted and 3 as
		// already contained.
		assertEquals("Beszúrásra kerültek a következő elemek:  7, A fa már tartalmazta a következőket:  3,", message());
		// Empty input and a token the integer parser cannot read each produce their own message
		// instead of changing the tree.
		enter(upper.getInsertButton(), "");
		assertEquals("Kérem, adja meg a beszúrni kívánt kulcso(ka)t!", message());
		enter(upper.getInsertButton(), "x");
		assertEquals("Nem sikerült számként értelmezni a következőt: \"x\"", message());
	}

	@Test
	public void searchReportsTheLeafOrTheMissingKey() throws Exception {
		click(types.getIntegerButton());
		enter(upper.getInsertButton(), "5, 3, 9");
		enter(upper.getSearchButton(), "9");
		assertEquals("9 elem szerepel a fában, a levél azonosítója: 3", message());
		enter(upper.getSearchButton(), "4");
		assertEquals("Nem található a következő elem: 4", message());
	}

	@Test
	public void removeReportsRemovedAndAbsentKeys() throws Exception {
		click(types.getIntegerButton());
		enter(upper.getInsertButton(), "5, 3, 9");
		// A single remove reports removed and absent keys separately, and the search below
		// confirms 3 is really gone.
		enter(upper.getRemoveButton(), "3, 4");
		assertEquals("Törlésre kerültek a következő elemek:  3, A fa nem tartalmazta a következőket:  4,", message());
		enter(upper.getSearchButton(), "3");
		assertEquals("Nem található a következő elem: 3", message());
	}

	@Test
	public void randomKeysOfEachTypeInsertThroughItsParser() throws Exception {
		// Each type is chosen, three random keys are generated, and they are inserted. The message
		// must begin with the insert text and contain exactly three commas, one after each
		// reported key. Reset comes last because a chosen type stays locked until then.
		for (JRadioButton type : new JRadioButton[] { types.getCharacterButton(), types.getStringButton(),
				types.getIntegerButton(), types.getFloatButton() }) {
			click(type);
			for (int i = 0; i < 3; i++) {
				click(controls.getInputPanel().getLowerPanel().getRandomButton());
			}
			click(upper.getInsertButton());
			assertTrue(type.getText() + ": " + message(), message().startsWith("Beszúrásra kerültek a következő elemek: "));
			assertEquals(type.getText() + ": " + message(), 3, message().chars().filter(c -> c == ',').count());
			click(controls.getUndoResetPanel().getResetButton());
		}
	}

	@Test
	public void undoRestoresTheTreeBeforeTheLastRemove() throws Exception {
		click(types.getIntegerButton());
		enter(upper.getInsertButton(), "5, 3, 9");
		enter(upper.getRemoveButton(), "3");
		// Undo brings back the tree from before the remove, so searching for 3 finds its leaf
		// again.
		click(controls.getUndoResetPanel().getUndoButton());
		assertEquals("Visszavonva...", message());
		enter(upper.getSearchButton(), "3");
		assertEquals("3 elem szerepel a fában, a levél azonosítója: 2", message());
	}

	@Test
	public void resetEmptiesTheTreeAndLeavesNoSubtreeCollapsed() throws Exception {
		click(types.getIntegerButton());
		enter(upper.getInsertButton(), KEYS);
		// Collapsing the "3 | 5" node and switching on animation and step-by-step put state on
		// every part that reset must clear. After reset, step-by-step and next are disabled, every
		// type button is enabled again, and the tree is empty.
		int inner = find(drawn(KEYS), "3 | 5").getNodeId();
		SwingUtilities.invokeAndWait(() -> window.collapseANode(inner));
		click(controls.getDisplaySelectorPanel().getAnimationBox());
		click(controls.getDisplaySelectorPanel().getStepByStepBox());
		click(controls.getUndoResetPanel().getResetButton());
		assertFalse(controls.getDisplaySelectorPanel().getStepByStepBox().isEnabled()
				|| controls.getDisplaySelectorPanel().getNextButton().isEnabled());
		assertTrue(types.getCharacterButton().isEnabled() && types.getStringButton().isEnabled()
				&& types.getIntegerButton().isEnabled() && types.getFloatButton().isEnabled());
		click(types.getIntegerButton());
		enter(upper.getSearchButton(), "9");
		assertEquals("Nem található a következő elem: 9", message());
		// Inserting the same keys again gives the same node ids. A CollapsedList entry left behind
		// by reset would therefore collapse the new node as well.
		enter(upper.getInsertButton(), KEYS);
		for (LogicalNode node : drawn(KEYS)) {
			assertFalse("összecsukva: " + node.getFullKeys(), node.isCollapsed());
		}
	}

	@Test
	public void savedHistoryOpensIntoTheSameTree() throws Exception {
		// Each row holds the export file name, the keys to insert, one key to remove and one key
		// to keep. Import reads the exported name with ".23t" appended. Finding the kept key and
		// missing the removed one shows the removal was saved and replayed too.
		String[][] cases = { { "Integer", "5, 3, 9, 1", "3", "9" }, { "String", "\"alma\", \"korte\", \"szilva\"", "\"korte\"", "\"alma\"" },
				{ "Float", "1.5, 0.25, 7.75, 3.5", "0.25", "7.75" }, { "Character", "a, b, c, d", "b", "c" } };
		JRadioButton[] buttons = { types.getIntegerButton(), types.getStringButton(), types.getFloatButton(), types.getCharacterButton() };
		for (int i = 0; i < cases.length; i++) {
			String[] tree = cases[i];
			click(buttons[i]);
			enter(upper.getInsertButton(), tree[1]);
			enter(upper.getRemoveButton(), tree[2]);
			File saved = new File(folder.getRoot(), tree[0]);
			withChosenFile(saved, controls.getFileStreamPanel().getExportButton());
			click(controls.getUndoResetPanel().getResetButton());
			withChosenFile(new File(saved.getPath() + ".23t"), controls.getFileStreamPanel().getImportButton());
			assertEquals("A fájl sikeresen beolvasásra került.", message());
			enter(upper.getSearchButton(), tree[3]);
			assertTrue(message(), message().contains(" elem szerepel a fában"));
			enter(upper.getSearchButton(), tree[2]);
			assertTrue(message(), message().startsWith("Nem található"));
			click(controls.getUndoResetPanel().getResetButton());
		}
		click(types.getIntegerButton());
		enter(upper.getInsertButton(), "1");
		// The folder "nincs" does not exist under the temporary root, so saving fails and the save
		// error is shown.
		withChosenFile(new File(folder.getRoot(), "nincs/fa"), controls.getFileStreamPanel().getExportButton());
		assertEquals("Hiba történt a fájl mentése közben!", message());
	}

	@Test
	public void cancellingTheOpenKeepsTheTree() throws Exception {
		click(types.getIntegerButton());
		enter(upper.getInsertButton(), "5, 3, 9, 1, 7, 12");
		String before = message();
		// Cancelling the open dialog leaves the message, the enabled buttons, the locked type and
		// the tree all unchanged.
		withChosenFile(null, controls.getFileStreamPanel().getImportButton());
		assertEquals(before, message());
		assertTrue(upper.getInsertButton().isEnabled() && controls.getFileStreamPanel().getExportButton().isEnabled());
		assertFalse(types.getIntegerButton().isEnabled());
		enter(upper.getSearchButton(), "7");
		assertTrue(message(), message().contains(" elem szerepel a fában"));
	}

	@Test
	public void openingABadFileReportsTheFault() throws Exception {
		File unknownType = folder.newFile("type.23t");
		// "x" is not a known type code, so the type error is reported. "in5;nabc;" has a valid
		// integer type but "abc" is not a number, so the number error is reported.
		Files.write(unknownType.toPath(), "xn5;".getBytes());
		withChosenFile(unknownType, controls.getFileStreamPanel().getImportButton());
		assertEquals("Hiba történt a típusinformáció feldolgozásakor!", message());
		File badNumber = folder.newFile("number.23t");
		Files.write(badNumber.toPath(), "in5;nabc;".getBytes());
		withChosenFile(badNumber, controls.getFileStreamPanel().getImportButton());
		assertEquals("A fájl érvénytelen számot tartalmaz!", message());
	}

	@Test
	public void savedImageIsAsLargeAsTheTreeNeeds() throws Exception {
		StringBuilder keys = new StringBuilder(KEYS);
		for (int key = 31; key <= 50; key++) {
			keys.append(", ").append(key);
		}
		click(types.getIntegerButton());
		enter(upper.getInsertButton(), keys.toString());
		NodeListTransformator needed = new NodeListTransformator(sameTree(keys.toString()).getTree(), window.windowWidth);
		assertTrue(needed.getNeededWidth() > window.windowWidth);
		withChosenFile(new File(folder.getRoot(), "fa"), controls.getFileStreamPanel().getImageButton());
		BufferedImage image = ImageIO.read(new File(folder.getRoot(), "fa.png"));
		// The image is as wide as the tree needs. Its height is the larger of the tree's need and
		// the window height minus the control panel's preferred height.
		assertEquals(needed.getNeededWidth(), image.getWidth());
		assertEquals(Math.max(window.windowHeight - window.getMainPanel().getPreferredSize().height, needed.getNeededHeight()),
				image.getHeight());
	}

	@Test
	public void clickingAnInnerNodeCollapsesItsSubtreeAndRightClickExpandsIt() throws Exception {
		click(types.getIntegerButton());
		enter(upper.getInsertButton(), KEYS);
		List<LogicalNode> before = drawn(KEYS);
		LogicalNode inner = find(before, "3 | 5");
		GraphicPanel panel = (GraphicPanel) window.getScrollPane().getViewport().getView();
		// Painting into a 1×1 image lets the panel draw the current tree before any click arrives,
		// the same way clickOn does.
		SwingUtilities.invokeAndWait(() -> panel.paintComponent(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics()));
		clickOn(inner, MouseEvent.BUTTON1);
		// The panel's mouse listener count must still equal the number of nodes drawn before the
		// collapse.
		assertEquals(before.size(), panel.getMouseListeners().length);
		List<LogicalNode> collapsed = drawn(KEYS);
		LogicalNode triangle = find(collapsed, "3 | 5");
		assertTrue(triangle.isCollapsed());
		assertTrue(CollapsedList.getInstance().contains(inner.getNodeId()));
		// No child id of the collapsed node may still appear among the drawn nodes.
		for (int child : inner.getChildList()) {
			for (LogicalNode node : collapsed) {
				assertFalse(node.getNodeId() == child);
			}
		}
		// A right click on the collapsed node expands it. The full node count comes back and the
		// CollapsedList is empty again.
		clickOn(triangle, MouseEvent.BUTTON3);
		assertEquals(before.size(), drawn(KEYS).size());
		assertTrue(CollapsedList.getInstance().isEmpty());
		// createList given the root's left child draws only that subtree. Its first node is the
		// subtree root, and its node count differs from the whole tree's.
		TwoThreeTree<Integer> tree = sameTree(KEYS).getTree();
		Node<Integer> subtree = tree.getRoot().getLeftChild();
		List<LogicalNode> subtreeDrawn = new NodeListTransformator(tree, window.windowWidth).createList(subtree);
		assertEquals(subtree.getNodeId(), subtreeDrawn.get(0).getNodeId());
		assertFalse(subtreeDrawn.size() == before.size());
	}

	/* ========================= S E G É D E K ========================= */

	private void click(AbstractButton button) throws Exception {
		// doClick fires the button's listeners, and invokeAndWait does not return until they
		// finish.
		SwingUtilities.invokeAndWait(button::doClick);
	}

	private void enter(AbstractButton button, String input) throws Exception {
		// The input text is set on the event thread before the click, so the listener reads it.
		SwingUtilities.invokeAndWait(() -> controls.getInputPanel().getLowerPanel().getInputField().setText(input));
		click(button);
	}

	private String message() {
		return window.getMainPanel().getMessageLabel().getText();
	}

	/* A gombra kattint, és a megnyíló fájlválasztóban a megadott fájlt jóváhagyja, null esetén a választást megszakítja. */
	private void withChosenFile(File file, AbstractButton button) throws Exception {
		Thread chooser = new Thread(() -> {
			long deadline = System.currentTimeMillis() + 20000;
			while (System.currentTimeMillis() < deadline) {
				for (Window shown : Window.getWindows()) {
					if (shown.isShowing() && shown instanceof JDialog
							&& ((JDialog) shown).getContentPane().getComponentCount() > 0
							&& ((JDialog) shown).getContentPane().getComponent(0) instanceof JFileChooser) {
						JFileChooser fileChooser = (JFileChooser) ((JDialog) shown).getContentPane().getComponent(0);
						SwingUtilities.invokeLater(() -> {
							if (file == null) {
								fileChooser.cancelSelection();
								return;
							}
							fileChooser.setSelectedFile(file);
							fileChooser.approveSelection();
						});
						// The thread stops after answering one chooser, which lets join return
						// once the click is done.
						return;
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		chooser.start();
		click(button);
		chooser.join();
	}

	/* Ugyanazokkal a beszúrásokkal épített fa: azonosítói és helyei megegyeznek a kirajzoltéval. */
	private static TreeInstance<Integer> sameTree(String keys) throws Exception {
		// No history is set here. Only the inserted keys decide the ids and positions that the
		// comparisons use.
		TreeInstance<Integer> instance = new TreeInstance<>(NodeType.INTEGER);
		instance.doInsertions(keys);
		return instance;
	}

	private List<LogicalNode> drawn(String keys) throws Exception {
		return new NodeListTransformator(sameTree(keys).getTree(), window.windowWidth).createList();
	}

	/**
	 * Exactly one drawn node must show the given key text. Otherwise the test fails here instead
	 * of picking the wrong node.
	 */
	private static LogicalNode find(List<LogicalNode> nodes, String fullKeys) {
		List<LogicalNode> found = new ArrayList<>();
		for (LogicalNode node : nodes) {
			if (node.getFullKeys().equals(fullKeys)) {
				found.add(node);
			}
		}
		assertEquals(1, found.size());
		return found.get(0);
	}

	/**
	 * The click lands on the node's centre, its rounded current position plus half its width and
	 * height. Painting first lets the panel draw the current tree before the event is dispatched.
	 */
	private void clickOn(LogicalNode node, int button) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			GraphicPanel panel = (GraphicPanel) window.getScrollPane().getViewport().getView();
			panel.paintComponent(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics());
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
					Math.round(node.getCurrentHorizontalCoord()) + node.getWidth() / 2,
					Math.round(node.getCurrentVerticalCoord()) + node.getHeight() / 2, 1, false, button));
		});
	}
}
