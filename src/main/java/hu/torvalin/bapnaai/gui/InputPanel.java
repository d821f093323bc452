package hu.torvalin.bapnaai.gui;

import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * Beviteli panel, amely egy felső és egy alsó beviteli panelből áll.
 */

public class InputPanel extends JPanel {
  private static final long serialVersionUID = 1L;

  private UpperInputPanel upperPanel;
  private LowerInputPanel lowerPanel;

  /**
   * Upper panel on top, lower panel below, in a 2x1 grid. The 200x120 from setSize is not a
   * preferred size, so the parent's layout may resize it.
   */
  public InputPanel() {
    this.setSize(200, 120);
    GridLayout layout = new GridLayout(2, 1);

    upperPanel = new UpperInputPanel();
    lowerPanel = new LowerInputPanel();

    // A panel elrendezési felügyelője egy GridLayout(2, 1) lesz.
    this.setLayout(layout);
    GuiHelper.addAll(this, upperPanel, lowerPanel);
  }

  /* ========================= G E T T E R E K ========================= */

  UpperInputPanel getUpperInputPanel() {
    return upperPanel;
  }

  LowerInputPanel getLowerPanel() {
    return lowerPanel;
  }  
}
