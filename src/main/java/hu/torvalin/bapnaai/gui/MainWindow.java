/*
 * Builds the full-screen main window of a tree visualiser and routes every control-panel button to
 * handlers that change a shared TreeInstance and then redraw it. Each insert or remove first
 * clones the current instance into recovery, and undo rebuilds the tree from that snapshot's
 * history string through drawTreeFromHistory. Redrawing always swaps the frame's scroll pane for a
 * new GraphicsScrollPane built from the current tree, the search path and the collapsed-node list.
 * Choosing a key type with the radio buttons discards the current tree and starts a new typed
 * instance whose history begins with a one-letter type code.
 */
package hu.torvalin.bapnaai.gui;

import hu.torvalin.bapnaai.Properties;
import hu.torvalin.bapnaai.graph.Animator;
import hu.torvalin.bapnaai.graph.CollapsedList;
import hu.torvalin.bapnaai.graph.InsertionAnimator;
import hu.torvalin.bapnaai.graph.RemoveAnimator;
import hu.torvalin.bapnaai.graph.TreeInstance;
import hu.torvalin.bapnaai.parser.EmptyFieldException;
import hu.torvalin.bapnaai.parser.NodeType;
import hu.torvalin.bapnaai.tree.NotSelectedRuleException;
import hu.torvalin.bapnaai.tree.OperationLoggerElement;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Program ablaka.
 */
public class MainWindow extends JFrame{
	private static final long serialVersionUID = 1L;
	private final MainPanel mainPanel;
	/**
	 * The tree being edited; it is replaced, not cleared, by reset, by a type change and by every
	 * history rebuild.
	 */
	private TreeInstance<?> instance = new TreeInstance<>(NodeType.INTEGER);
	/**
	 * Snapshot taken before each insert or remove; undo replays its history string, so it must be
	 * refreshed before the instance changes.
	 */
	private TreeInstance<?> recovery = new TreeInstance<>(NodeType.INTEGER);
	private RadioListener radioListener = new RadioListener();
	private JScrollPane scrollPane;
	/**
	 * Node IDs whose subtrees are drawn collapsed, taken from CollapsedList.getInstance(), the
	 * same accessor that collapseANode and expandANode use.
	 */
	private List<Integer> listOfCollapsedNodeIDs = CollapsedList.getInstance();
	/**
	 * Node path of the last search, passed to GraphicsScrollPane; updateScrollPane clears it, so
	 * highlights only survive until the next ordinary redraw.
	 */
	private List<Integer> searchPath = new ArrayList<>();
	private List<List<OperationLoggerElement>> listOfLogs;
	private Animator animator;
	private ImageIcon icon = new ImageIcon("cimer.png");
	/**
	 * Usable content width and height inside the frame insets, computed once in the constructor
	 * and passed to child panels and the image export.
	 */
	public int windowWidth;
	public int windowHeight;
	public int neededWidth;
	public int neededHeight;
	
	/**
	 * Konstruktor.
	 */
	public MainWindow(){
		super(Properties.TITLE_MAIN_FRAME);
		setIconImage(icon.getImage());
		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// pack() makes the frame displayable so getInsets() below returns the real border sizes;
		// without it the insets would be zero and the content size would include the borders.
		pack();
		setSize(screenSize.width, screenSize.height);
		setMinimumSize(screenSize);
		setResizable(false);
		Dimension size = this.getSize();
		Insets insets = this.getInsets();
		windowWidth = size.width - insets.left - insets.right;
		windowHeight = size.height - insets.top - insets.bottom;
		// With a null layout every child is placed by its own bounds, so the main panel gets
		// explicit bounds spanning the full width at its preferred height.
		setLayout(null);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mainPanel = new MainPanel(windowWidth, this);
		mainPanel.setBounds(0, 0, windowWidth, mainPanel.getPreferredSize().height);
		add(mainPanel);
		scrollPane = new JScrollPane();
		add(scrollPane);
		
		ControlPanel controlPanel = mainPanel.getControlPanel();
		TypeSelectorPanel typeSelectorPanel = controlPanel.getTypeSelectorPanel();
		// All four type radio buttons share one listener, which tells them apart by action
		// command.
		typeSelectorPanel.getCharacterButton().addActionListener(radioListener);
		typeSelectorPanel.getStringButton().addActionListener(radioListener);
		typeSelectorPanel.getIntegerButton().addActionListener(radioListener);
		typeSelectorPanel.getFloatButton().addActionListener(radioListener);
		controlPanel.getFileStreamPanel().getImportButton().addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				String history;
				try {
					history = controlPanel.getFileStreamPanel().importButtonClicked();
					// An empty result means nothing was read, so the current tree is left alone.
					if(!history.isEmpty())
						drawTreeFromHistory(history);
				} catch (IOException e) {
					mainPanel.getMessageLabel().setText(Properties.ERROR_FILE_NOT_FOUND);
				}
			}
		});
		controlPanel.getDisplaySelectorPanel().getFinishButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if(animator != null){
					// Stopping the timer abandons the remaining animation steps, and the redraw
					// jumps straight to the final tree.
					animator.stopTimer();
					updateScrollPane();
				}
			}
		});
		controlPanel.getFileStreamPanel().getExportButton().addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				controlPanel.getFileStreamPanel().exportButtonClicked(instance.getHistory());
			}
		});
		controlPanel.getInputPanel().getUpperInputPanel().getInsertButton().addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				MainWindow.this.insertButtonClicked();
			}
		});
		controlPanel.getInputPanel().getUpperInputPanel().getRemoveButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				MainWindow.this.removeButtonClicked();
			}
		});
		controlPanel.getInputPanel().getUpperInputPanel().getSearchButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				searchButtonClicked();
			}
		});
		controlPanel.getInputPanel().getLowerPanel().getRandomButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				randomButtonClicked();
			}
		});
		controlPanel.getUndoResetPanel().getResetButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				resetButtonClicked();
			}
		});
		controlPanel.getFileStreamPanel().getHistoryButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				historyButtonClicked();
			}
		});
		controlPanel.getUndoResetPanel().getUndoButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				undoButtonClicked();
			}
		});
		controlPanel.getFileStreamPanel().getImageButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				controlPanel.getFileStreamPanel().imageButtonClicked(instance.getTree(), windowWidth, windowHeight);
			}
		});
		controlPanel.getDisplaySelectorPanel().getNextButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Drives the animator one step by invoking its action handler directly with no
				// event, only once logs have been set.
				if(animator != null && !animator.isListOfLogsNull())
					animator.actionPerformed(null);
			}
		});
	}
	
	/**
	 * A program belépési pontja: létrehozza és megjeleníti a program ablakát.
	 */
	public static void main(String[] args){
		// The window is built and shown on the Swing event dispatch thread.
		SwingUtilities.invokeLater(() -> new MainWindow().setVisible(true));
	}
	
	public MainPanel getMainPanel(){
		return mainPanel;
	}
	
	/**
	 * Replaces the displayed pane; the old one is removed first so the null-layout frame never
	 * holds two panes, then layout and painting are refreshed.
	 */
	public void setScrollPane(GraphicsScrollPane newScrollPane){
		remove(scrollPane);
		scrollPane = newScrollPane;
		add(scrollPane);
		scrollPane.revalidate();
		repaint();
	}
	
	public JScrollPane getScrollPane(){
		return scrollPane;
	}
	
	/**
	 * Metódus, amely felépít egy fát a History stringből, amelyet a megadott fájlból vagy történeti listából olvastunk be.
	 * @param history History string.
	 */
	private void drawTreeFromHistory(String history){
		// The first character is a type code matching the letters RadioListener writes: 's'
		// String, 'f' Float, 'c' Character, 'i' Integer. For example a history starting with 'f'
		// selects Float and the remaining text goes to buildTreeFromString. Any other first letter
		// reports an input-type error and leaves the window in its reset state.
		String restOfHistory = history;
		// Resets before anything else so that collapsed nodes, the search path and the old pane do
		// not carry over into the rebuilt tree.
		resetButtonClicked();
		mainPanel.getControlPanel().getInputPanel().getLowerPanel().getInputField().setText("");
		if(restOfHistory.charAt(0) == 's'){
			// Invoking the listener directly creates a fresh typed instance and recovery and seeds
			// the history with the type letter; setSelected only moves the visible selection.
			radioListener.actionPerformed(new ActionEvent(this, 0, "String"));
			mainPanel.getControlPanel().getTypeSelectorPanel().getStringButton().setSelected(true);
		} else if(restOfHistory.charAt(0) == 'f'){
			radioListener.actionPerformed(new ActionEvent(this, 0, "Float"));
			mainPanel.getControlPanel().getTypeSelectorPanel().getFloatButton().setSelected(true);
		} else if(restOfHistory.charAt(0) == 'c'){
			radioListener.actionPerformed(new ActionEvent(this, 0, "Character"));
			mainPanel.getControlPanel().getTypeSelectorPanel().getCharacterButton().setSelected(true);
		} else if(restOfHistory.charAt(0) == 'i'){
			radioListener.actionPerformed(new ActionEvent(this, 0, "Integer"));
			mainPanel.getControlPanel().getTypeSelectorPanel().getIntegerButton().setSelected(true);
		} else {
			mainPanel.getMessageLabel().setText(Properties.ERROR_INPUT_TYPE);
			return;
		}
		// Drops the type letter, which the new instance already holds as its history prefix.
		restOfHistory = restOfHistory.substring(1);
		try {
			instance.buildTreeFromString(restOfHistory);
			// The snapshot is taken after building, so an immediate undo returns to this same
			// imported state.
			recovery = (TreeInstance<?>) instance.clone();
			// Once a tree exists the key type is fixed, so the radio buttons are locked.
			mainPanel.getControlPanel().getTypeSelectorPanel().disableRadioButtons();
			updateScrollPane();
			mainPanel.getMessageLabel().setText(Properties.MESSAGE_SUCCESSFUL_IMPORT);
			mainPanel.turnOnControls();
			mainPanel.getControlPanel().getInputPanel().getLowerPanel().getInputField().setEditable(true);
		} catch (EmptyFieldException e) {
			mainPanel.getMessageLabel().setText(Properties.WARNING_EMPTY_FILE);
		} catch(NumberFormatException e){
			mainPanel.getMessageLabel().setText(Properties.ERROR_NUMBER_FORMAT);
		} catch (NotSelectedRuleException e) {
			mainPanel.getMessageLabel().setText(Properties.ERROR_MISSING_TYPE_CHAR);
		}
	}
	
	/**
	 * Metódus, amely a Történet gombra kattint, azaz megjeleníti egy ablakban a fa minden változását a legutolsó resetig.
	 */
	private void historyButtonClicked(){
		// Lists every recorded change of the current instance since it was created by reset, type
		// change or rebuild.
		List<String> result = instance.getHistoryList();
		HistoryWindow historyWindow = new HistoryWindow(result);
		historyWindow.setVisible(true);
	}
	
	/**
	 * Metódus, amely a Reset gombra kattint, azaz alaphelyzetbe állítja az alkalmazást.
	 */
	private void resetButtonClicked(){
		// Goes back to an empty Integer tree; the history prefix is only set when a type is chosen
		// through RadioListener.
		instance = new TreeInstance<Integer>(NodeType.INTEGER);
		recovery = new TreeInstance<Integer>(NodeType.INTEGER);
		listOfCollapsedNodeIDs.clear();
		searchPath.clear();
		remove(scrollPane);
		mainPanel.getControlPanel().getInputPanel().getLowerPanel().getInputField().setText("");
		scrollPane = new JScrollPane();
		add(scrollPane);
		scrollPane.repaint();
		scrollPane.revalidate();
		repaint();
	}
	
	/**
	 * Metódus, amely az Ötletek gombra kattint, azaz generál a szövegmezőbe plusz néhány elemet.
	 */
	private void randomButtonClicked(){
		String formerList = mainPanel.getControlPanel().getInputPanel().getLowerPanel().getInputField().getText();
		// Keeps whatever the user already typed and lets the instance's random generator append
		// more keys of the current type.
		String newList = instance.getRandomGenerator().extendRandomList(formerList);
		mainPanel.getControlPanel().getInputPanel().getLowerPanel().getInputField().setText(newList);
	}
	
	/**
	 * Metódus, amely a fát kiíró panel frissítését végzi.
	 */
	private void updateScrollPane(){
		remove(scrollPane);
		// Clearing the path here means any search highlighting disappears on the next plain
		// redraw.
		searchPath.clear();
		scrollPane = new GraphicsScrollPane(instance.getTree(), this, searchPath, null, 0, 0);
		add(scrollPane);
		scrollPane.revalidate();
		repaint();
	}
	
	/**
	 * Metódus, amely a Beszúrás gombra kattint.
	 */
	private void insertButtonClicked(){
		// The snapshot is taken before the input is parsed, so even a failed insertion leaves
		// recovery equal to the state just before this click.
		recovery = (TreeInstance<?>)instance.clone();
		String input = mainPanel.getControlPanel().getInputPanel().getLowerPanel().getInputField().getText();
		mainPanel.getControlPanel().getInputPanel().getLowerPanel().getInputField().setText("");
		// The animator is created with the tree as it is before doInsertions runs; showAnimation
		// later gives it the final tree and logs.
		animator = new InsertionAnimator(instance.getTree(), this);
		try{
			listOfLogs = instance.doInsertions(input);
		} catch (EmptyFieldException e){
			mainPanel.getMessageLabel().setText(Properties.WARNING_NO_KEYS_TO_INSERT);
			return;
		} catch(NumberFormatException e){
			// Skips the first 18 characters of the exception message; for the JDK's usual 'For
			// input string: "x"' message this leaves the quoted bad token.
			mainPanel.getMessageLabel().setText(Properties.ERROR_INVALID_NUMBER_ADDED + e.getMessage().substring(18));
			return;
		} catch (Exception e) {
			mainPanel.getMessageLabel().setText(Properties.ERROR_UNKNOWN);
			return;
		}
		mainPanel.getMessageLabel().setText("");
		if(instance.getInsertedList().length() > 0)
			mainPanel.getMessageLabel().setText(Properties.MESSAGE_SUCCESSFULLY_INSERTED + instance.getInsertedList());
		if(instance.getNotInsertedList().length() > 0)
			mainPanel.getMessageLabel().setText(mainPanel.getMessageLabel().getText() + Properties.WARNING_NOT_INSERTED + instance.getNotInsertedList());
		
		if(mainPanel.getControlPanel().getDisplaySelectorPanel().getAnimationBox().isSelected()){
			showAnimation();
		} else {
			updateScrollPane();
		}
	
		mainPanel.turnOnControls();
		mainPanel.getControlPanel().getUndoResetPanel().getUndoButton().setEnabled(true);
	}
	
	/**
	 * Gives the animator the finished tree, the per-step operation logs and the tree's search
	 * path, and tells it whether to wait for the Next button between steps.
	 */
	private void showAnimation(){
		animator.setNewList(instance.getTree());
		animator.setFinalTree(instance.getTree());
		animator.setListOfLogs(listOfLogs);
		animator.setSearchPath(instance.getTree().getSearchPath());
		animator.setStepByStep(mainPanel.getControlPanel().getDisplaySelectorPanel().getStepByStepBox().isSelected());
		animator.startAnimation();
	}
	
	/**
	 * Metódus, amely a Törlés gombra kattint; szükség esetén a felhasználótól kér szabályt.
	 */
	private void removeButtonClicked(){
		// Same snapshot rule as insertion: recovery holds the pre-removal tree before the input is
		// read.
		recovery = (TreeInstance<?>)instance.clone();
		String input = mainPanel.getControlPanel().getInputPanel().getLowerPanel().getInputField().getText();
		mainPanel.getControlPanel().getInputPanel().getLowerPanel().getInputField().setText("");
		animator = new RemoveAnimator(instance.getTree(), this);
		try {
			// The second argument selects the removal rule; 0 means none chosen, which makes
			// doRemoves throw NotSelectedRuleException when a rule is required.
			listOfLogs = instance.doRemoves(input, 0);
		} catch (EmptyFieldException e) {
			mainPanel.getMessageLabel().setText(Properties.WARNING_NO_KEYS_TO_REMOVE);
		    return;
		} catch(NumberFormatException e){
			mainPanel.getMessageLabel().setText(Properties.ERROR_INVALID_NUMBER_ADDED + e.getMessage().substring(18));
			return;
		}  catch (NotSelectedRuleException e) {
			// Undo rebuilds the pre-removal tree from recovery, discarding any partial removal,
			// and undo is then disabled while the user chooses a rule.
			undoButtonClicked();
			mainPanel.getControlPanel().getUndoResetPanel().getUndoButton().setEnabled(false);
			mainPanel.getMessageLabel().setText(Properties.MESSAGE_WAITING_FOR_ACTION);
			// The second argument tells the dialog whether the input contains a comma.
			RuleSelectorDialog ruleDialog = new RuleSelectorDialog(e, input.matches(".*,.*"));
			// Response 0 repeats the whole removal with rule -1 and response 1 with rule 1; any
			// other response cancels, and the rebuilt pre-removal tree stays.
			if(ruleDialog.getResponse() == 0){
				try {
					listOfLogs = instance.doRemoves(input, -1);
				} catch (EmptyFieldException e1) {
					e1.printStackTrace();
				} catch (NotSelectedRuleException e1) {
					e1.printStackTrace();
				}
			} else if(ruleDialog.getResponse() == 1) {
				try {
					listOfLogs = instance.doRemoves(input, 1);
				} catch (EmptyFieldException e1) {
					e1.printStackTrace();
				} catch (NotSelectedRuleException e1) {
					e1.printStackTrace();
				}
			} else {
				mainPanel.getMessageLabel().setText(Properties.MESSAGE_REMOVING_REVERTED);
				return;
			}
		} catch (Exception e) {
			mainPanel.getMessageLabel().setText(Properties.ERROR_UNKNOWN);
			e.printStackTrace();
			return;
		}
		mainPanel.getMessageLabel().setText("");
		// Builds the message from the removed and not-removed lists of the instance, in the same
		// order as insertion's report.
		removeReport();
		if(mainPanel.getControlPanel().getDisplaySelectorPanel().getAnimationBox().isSelected()){
			showAnimation();
		} else {
			updateScrollPane();
			mainPanel.getControlPanel().getUndoResetPanel().getUndoButton().setEnabled(true);
			// An empty tree has nothing to save as an image, so that button is switched off.
			if(instance.getTree().getRoot() == null)
				mainPanel.getControlPanel().getFileStreamPanel().getImageButton().setEnabled(false);
		}
		mainPanel.turnOnControls();
		mainPanel.getControlPanel().getUndoResetPanel().getUndoButton().setEnabled(true);
	}
	
	private void removeReport(){
		// The success text is written first and the warning is appended to it, so a mixed result
		// shows both lists in one label.
		if(instance.getRemovedList().length() > 0)
			mainPanel.getMessageLabel().setText(Properties.MESSAGE_SUCCESSFULLY_REMOVED + instance.getRemovedList());
		if(instance.getNotRemovedList().length() > 0)
			mainPanel.getMessageLabel().setText(mainPanel.getMessageLabel().getText() 
					+ Properties.WARNING_NOT_REMOVED + instance.getNotRemovedList());
	}
	
	/**
	 * Metódus, amely a Keresés gombra kattint.
	 */
	private void searchButtonClicked(){
		// The previous path is cleared before the new search so a failing search leaves no stale
		// highlight.
		searchPath.clear();
		String input = mainPanel.getControlPanel().getInputPanel().getLowerPanel().getInputField().getText();
		mainPanel.getControlPanel().getInputPanel().getLowerPanel().getInputField().setText("");
		int location = 0;
		try{
			searchPath = instance.doSearch(input);
			// The last element of the returned path is the located position, or
			// Properties.NO_SUCH_ITEM when the key is absent; if the path were empty, get(-1)
			// would throw and fall into the generic error branch.
			location = searchPath.get(searchPath.size() - 1);
		} catch (EmptyFieldException e){
			mainPanel.getMessageLabel().setText(Properties.WARNING_NO_KEYS_TO_SEARCH);
			return;
		} catch(NumberFormatException e){
			mainPanel.getMessageLabel().setText(Properties.ERROR_INVALID_NUMBER_ADDED + e.getMessage().substring(18));
			return;
		} catch (Exception e){
			mainPanel.getMessageLabel().setText(Properties.ERROR_UNKNOWN);
			return;
		}
		
		if(location == Properties.NO_SUCH_ITEM){
			mainPanel.getMessageLabel().setText(Properties.MESSAGE_ITEM_NOT_FOUND + input);
		} else {
			mainPanel.getMessageLabel().setText(input + Properties.MESSAGE_ITEM_FOUND_AT + location);
		}
		// The pane is rebuilt here instead of through updateScrollPane because that method would
		// clear the path this search must highlight.
		remove(scrollPane);
		scrollPane = new GraphicsScrollPane(instance.getTree(), this, searchPath, null, 0, 0);
		add(scrollPane);
		scrollPane.revalidate();
		repaint();
	}
	
	/**
	 * Metódus, amely az Visszavonás gombra kattint, azaz visszaállítja a legutóbbi állapotot.
	 */
	private void undoButtonClicked(){
		// Replays the snapshot's history, which resets the window and rebuilds the tree; the
		// rebuild also takes a fresh recovery clone, so a second undo repeats the same state.
		drawTreeFromHistory(recovery.getHistory());
		mainPanel.getMessageLabel().setText(Properties.MESSAGE_SUCCESSFUL_UNDO);
		// After undoing back to an empty tree, exporting or imaging it is switched off.
		if(instance.getTree().getRoot() == null){
			mainPanel.getControlPanel().getFileStreamPanel().getExportButton().setEnabled(false);
			mainPanel.getControlPanel().getFileStreamPanel().getImageButton().setEnabled(false);
		}
	}
	
	/**
	 * Belső osztály, amely kezeli a kulcsok típusának kiválasztását szolgáló rádiógombokat.
	 */
	class RadioListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent e) {
			// The action command is the button's label text; each recognised value replaces
			// instance and recovery with empty trees of that type. An unrecognised command changes
			// nothing except enabling the history button.
			String selectedType = e.getActionCommand();
			if(selectedType.equals("String")){
				MainWindow.this.instance = new TreeInstance<>(NodeType.STRING);
				MainWindow.this.recovery = new TreeInstance<>(NodeType.STRING);
				// The one-letter prefix starts the history, so exports and undo snapshots begin
				// with the code that drawTreeFromHistory reads back.
				MainWindow.this.instance.setHistory("s");
			}else if(selectedType.equals("Character")){
				MainWindow.this.instance = new TreeInstance<>(NodeType.CHARACTER);
				MainWindow.this.recovery = new TreeInstance<>(NodeType.CHARACTER);
				MainWindow.this.instance.setHistory("c");
			}else if(selectedType.equals("Integer")){
				MainWindow.this.instance = new TreeInstance<>(NodeType.INTEGER);
				MainWindow.this.recovery = new TreeInstance<>(NodeType.INTEGER);
				MainWindow.this.instance.setHistory("i");
			}else if(selectedType.equals("Float")){
				MainWindow.this.instance = new TreeInstance<>(NodeType.FLOAT);
				MainWindow.this.recovery = new TreeInstance<>(NodeType.FLOAT);
				MainWindow.this.instance.setHistory("f");
			}
			MainWindow.this.mainPanel.getControlPanel().getFileStreamPanel().getHistoryButton().setEnabled(true);
		}
		
	}
	
	/**
	 * Metódus, amely a bal klikkre bekövetkező részfa-összecsukást valósítja meg.
	 * @param nodeID	összecsukandó csúcs azonosítója
	 */
	public void collapseANode(int nodeID){
		// The containment check keeps each ID in the list once, so a repeated left click does not
		// redraw.
		if(!CollapsedList.getInstance().contains(nodeID)){
			CollapsedList.getInstance().add(nodeID);
			mainPanel.getMessageLabel().setText(Properties.MESSAGE_CLICK_TO_DISPLAY_NODE);
			updateScrollPane();
		} else return;
	}
	
	/**
	 * Metódus, amely a jobb klikkre bekövetkező részfa-kinyitás megvalósítását szolgálja.
	 * @param nodeID	kinyitandó csúcs azonosítója
	 */
	public void expandANode(int nodeID){
		if(CollapsedList.getInstance().contains(nodeID)){
			// The element is removed through its index because remove(nodeID) with an int would be
			// taken as a position, not as the ID value.
			CollapsedList.getInstance().remove(CollapsedList.getInstance().indexOf(nodeID));
			updateScrollPane();
		}else return;
	}
}
