/*
 * Holds the two display-mode checkboxes (animated, step by step) and the finish and next buttons
 * in a two-by-two grid, all created disabled; nothing here enables them, so other code must do it
 * through the getters.
 */
package hu.torvalin.bapnaai.gui;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * A megjelenítés módjának (animált, lépésenkénti) választását kínálja
 * a felhasználó számára.
 */

public class DisplaySelectorPanel extends JPanel {
  private static final long serialVersionUID = 1L;

  private JCheckBox stepByStepBox;
  private JButton finishButton;
  private JCheckBox animateBox;
  private JButton nextButton;
  
  public DisplaySelectorPanel() {
    GridLayout layout = new GridLayout(2, 2);
    
    stepByStepBox = new JCheckBox("Lépésenként");
    finishButton = new JButton("Befejezés");
    animateBox = new JCheckBox("Animálva");
    nextButton = new JButton("Következő");
    
    setLayout(layout);
    // GridLayout fills row by row, so the checkboxes take the top row (animated on the left) and
    // finish and next take the bottom row.
    GuiHelper.addAll(this, animateBox, stepByStepBox, finishButton, nextButton);
    // Every control starts disabled, so none can be used until other code enables it.
    GuiHelper.setDisabledAll(animateBox, stepByStepBox, finishButton, nextButton);
    GuiHelper.setVisibleAll(animateBox, stepByStepBox, finishButton, nextButton);
  }

  /* ========================= G E T T E R E K ========================= */
  
  public JCheckBox getAnimationBox() {
    return animateBox;
  }
  
  public JButton getFinishButton() {
    return finishButton;
  }
  
  public JButton getNextButton() {
    return nextButton;
  }

  public JCheckBox getStepByStepBox() {
    return stepByStepBox;
  }
}
