/*
 * Creates the insert, search and remove buttons and passes them to GuiHelper to be made visible,
 * disabled and added to this panel. A FlowLayout lines them up left to right, and package-private
 * getters give classes in the package access to each button.
 */
package hu.torvalin.bapnaai.gui;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * @class UpperInputPanel Megjeleníti és kezeli a model bemeneti elemeit
 */
public class UpperInputPanel extends JPanel {
	private final static long serialVersionUID = 1L;
	private JButton insertButton;
	private JButton searchButton;
	private JButton removeButton;

	/**
	 * Constructor.
	 * 
	 * Legenerálja és a megfelelő layouton megjeleníti a panelt.
	 */
	public UpperInputPanel() {
		FlowLayout upperInputPanelLayout = new FlowLayout();
		insertButton = new JButton("Beszúrás");
		searchButton = new JButton("Keresés");
		removeButton = new JButton("Törlés");
		setLayout(upperInputPanelLayout);
		GuiHelper.setVisibleAll(insertButton, searchButton, removeButton);
		GuiHelper.setDisabledAll(insertButton, searchButton, removeButton);
		// The buttons appear in the order passed here: Beszúrás, Keresés, Törlés.
		GuiHelper.addAll(this, insertButton, searchButton, removeButton);
	}

	JButton getInsertButton() {
		return insertButton;
	}

	JButton getSearchButton() {
		return searchButton;
	}

	JButton getRemoveButton() {
		return removeButton;
	}

}
