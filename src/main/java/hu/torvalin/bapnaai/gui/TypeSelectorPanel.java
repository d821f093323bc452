/*
 * Builds a panel of four radio buttons, one per element type, arranged in a 2x2 grid. All four are
 * in one ButtonGroup, so at most one can be selected at a time. Package-private getters let
 * classes in the same package reach each button, and disableRadioButtons hands all four to
 * GuiHelper.setDisabledAll at once.
 */
package hu.torvalin.bapnaai.gui;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * @class TypeSelectorPanel Megjeleníti és kezeli a futtatás inicializálásánál a
 *        típusválasztó rádiógombokat.
 */
public class TypeSelectorPanel extends JPanel {
	private final static long serialVersionUID = 1L;
	private JRadioButton characterButton;
	private JRadioButton stringButton;
	private JRadioButton integerButton;
	private JRadioButton floatButton;
	ButtonGroup radioGroup;

	/**
	 * Constructor.
	 * 
	 * Legenerálja és a megfelelő layouton megjeleníti a panelt.
	 */
	public TypeSelectorPanel() {
		characterButton = new JRadioButton("Karakter");
		// Each action command is an English type name, distinct from the Hungarian label, so the
		// group's selected ButtonModel reports these names rather than the visible text.
		characterButton.setActionCommand("Character");
		stringButton = new JRadioButton("Szöveg");
		stringButton.setActionCommand("String");
		integerButton = new JRadioButton("Egész szám");
		integerButton.setActionCommand("Integer");
		floatButton = new JRadioButton("Tizedestört");
		floatButton.setActionCommand("Float");
		// No setSelected call follows, so the group starts with no button selected.
		radioGroup = new ButtonGroup();
		radioGroup.add(characterButton);
		radioGroup.add(stringButton);
		radioGroup.add(integerButton);
		radioGroup.add(floatButton);
		GuiHelper.setVisibleAll(characterButton, stringButton, integerButton,
				floatButton);
		GuiHelper.addAll(this, characterButton, stringButton, integerButton,
				floatButton);
		// The buttons fill the grid in the order they were added: Karakter and Szöveg on the first
		// row, Egész szám and Tizedestört on the second.
		this.setLayout(new GridLayout(2, 2));
	}

	public void disableRadioButtons() {
		GuiHelper.setDisabledAll(characterButton, stringButton, floatButton,
				integerButton);
	}

	JRadioButton getCharacterButton() {
		return characterButton;
	}

	JRadioButton getStringButton() {
		return stringButton;
	}

	JRadioButton getIntegerButton() {
		return integerButton;
	}

	JRadioButton getFloatButton() {
		return floatButton;
	}
}
