/*
 * Places the random-element button and a 13-column text field side by side in a FlowLayout. Both
 * start unusable: the button disabled and the field not editable. Only code in this package can
 * change them, through the package-private getters.
 */
package hu.torvalin.bapnaai.gui;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class LowerInputPanel extends JPanel {
  private static final long serialVersionUID = 1L;
  
  private JButton randomButton;
  private JTextField inputField;
  
  public LowerInputPanel() {
    FlowLayout layout = new FlowLayout();
    
    randomButton = new JButton("Véletlen elem");
    randomButton.setEnabled(false);
    inputField = new JTextField(13);
    // A szövegmező kezdetben nem szerkeszthető.
    inputField.setEditable(false);
    
    setLayout(layout);
    GuiHelper.addAll(this, randomButton, inputField);
    GuiHelper.setVisibleAll(randomButton, inputField);
  }
  
  /* ========================= G E T T E R E K ========================= */
  
  JButton getRandomButton() {
    return randomButton;
  }
  
  JTextField getInputField() {
    return inputField;
  }
}
