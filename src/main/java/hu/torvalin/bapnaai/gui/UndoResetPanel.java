package hu.torvalin.bapnaai.gui;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * @class UndoResetPanel Megjeleníti és kezeli a visszavonás és reset gombot.
 */
public class UndoResetPanel extends JPanel {

	private final static long serialVersionUID = 1L;
	private JButton undoButton;
	private JButton resetButton;

	/**
	 * Constructor.
	 * 
	 * Legenerálja és a megfelelő layouton megjeleníti a panelt.
	 */
	public UndoResetPanel() {
		// Two rows and one column, so undo sits above reset in the order they are added.
		GridLayout undoResetPanelLayout = new GridLayout(2, 1);
		undoButton = new JButton("Visszavonás");
		resetButton = new JButton("Újraindítás");
		setLayout(undoResetPanelLayout);
		GuiHelper.setVisibleAll(undoButton, resetButton);
		// Both buttons start disabled and can be enabled only through the package-private getters.
		GuiHelper.setDisabledAll(undoButton, resetButton);
		GuiHelper.addAll(this, undoButton, resetButton);
		undoButton.setEnabled(false);
		resetButton.setEnabled(false);
	}

	JButton getUndoButton() {
		return undoButton;
	}

	JButton getResetButton() {
		return resetButton;
	}

}
