/*
 * Builds the window's control strip from five sub-panels laid out in a FlowLayout, so they sit in
 * one row and wrap when the window is too narrow. Only the file panel receives the MainWindow
 * reference. The getters hand the sub-panels out so other code can reach their controls.
 */
package hu.torvalin.bapnaai.gui;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * Összefogja a típusválasztó, input, visszavonás/törlés, megjelenítés-választó
 * és fájlkezelő paneleket.
 */

public class ControlPanel extends JPanel {
  private static final long serialVersionUID = 1L;
  
  private InputPanel inputPanel;
  private UndoResetPanel undoResetPanel;
  private DisplaySelectorPanel displaySelectorPanel;
  private FileStreamPanel fileStreamPanel;
  private TypeSelectorPanel typeSelectorPanel;

  public ControlPanel(MainWindow mainWindow) {
    // A panel belső elrendezési felügyelője.
    FlowLayout controlPanelLayout = new FlowLayout();
    
    // Paneleket inicializálunk
    inputPanel = new InputPanel();
    undoResetPanel = new UndoResetPanel();  
    displaySelectorPanel = new DisplaySelectorPanel();
    // The window reference is passed on so the file panel can write errors to the main panel's
    // message label.
    fileStreamPanel = new FileStreamPanel(mainWindow);
    typeSelectorPanel = new TypeSelectorPanel();
    
    // Paneleket hozzáadjuk a sémához
    this.setLayout(controlPanelLayout);
    GuiHelper.setVisibleAll(inputPanel, undoResetPanel, 
        displaySelectorPanel, fileStreamPanel, typeSelectorPanel);
    // The add order, not the construction order, fixes the left-to-right order on screen: type
    // selector first, file panel last.
    GuiHelper.addAll(this, typeSelectorPanel, inputPanel, undoResetPanel,
        displaySelectorPanel, fileStreamPanel);
  }

  /* ========================= G E T T E R E K ========================= */

  public InputPanel getInputPanel() {
    return inputPanel;
  }

  public UndoResetPanel getUndoResetPanel() {
    return undoResetPanel;
  }

  public DisplaySelectorPanel getDisplaySelectorPanel() {
    return displaySelectorPanel;
  }

  public FileStreamPanel getFileStreamPanel() {
    return fileStreamPanel;
  }

  public TypeSelectorPanel getTypeSelectorPanel() {
    return typeSelectorPanel;
  }
}
