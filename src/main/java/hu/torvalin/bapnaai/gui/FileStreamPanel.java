/*
 * Holds the open, history, save and save-as-image buttons and carries out the file work behind
 * three of them. Opening reads a chosen text file into one string. Saving writes a given history
 * string to a file with the .23t extension. Image saving renders a tree through
 * NodeListTransformator and GraphicPanel into a PNG. Save errors are shown on the main panel's
 * message label, reached through the stored MainWindow.
 */
package hu.torvalin.bapnaai.gui;

import hu.torvalin.bapnaai.Properties;
import hu.torvalin.bapnaai.graph.GraphicPanel;
import hu.torvalin.bapnaai.graph.LogicalNode;
import hu.torvalin.bapnaai.graph.NodeListTransformator;
import hu.torvalin.bapnaai.tree.TwoThreeTree;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class FileStreamPanel extends JPanel {
  private static final long serialVersionUID = 1L;
  
  private JButton importButton;
  private JButton historyButton;
  private JButton exportButton;
  private JButton imageButton;
  private MainWindow mainWindow;
  /**
   * Passed to GraphicPanel as the search path when drawing the image; nothing in this class adds
   * to it, so it stays empty.
   */
  private ArrayList<Integer> searchPath = new ArrayList<Integer>();
  /**
   * Reused across image exports; each call overwrites both width and height with the size the
   * transformator reports.
   */
  Dimension maxSizes = new Dimension();

  public FileStreamPanel(MainWindow mainWindow) {
    this.mainWindow = mainWindow;
    GridLayout fileStreamPanelLayout = new GridLayout(2, 2);
    
    importButton = new JButton("Megnyitás");
    historyButton = new JButton("Eddigi műveletek");
    exportButton = new JButton("Mentés");
    imageButton = new JButton("Mentés képként");
      
    this.setLayout(fileStreamPanelLayout);
    GuiHelper.addAll(this, importButton, historyButton, exportButton, imageButton);
    GuiHelper.setVisibleAll(importButton, historyButton, exportButton, imageButton);
    // Only the open button starts enabled.
    GuiHelper.setDisabledAll(imageButton, exportButton, historyButton);
  }

  /**
   * Returns the chosen file's text, or an empty string when the dialog is cancelled. Lines are
   * joined with no separator, so a file with lines "a" and "b" yields "ab". Read errors are thrown
   * to the caller, and the finally block closes the reader either way.
   */
  public String importButtonClicked() throws IOException {
    JFileChooser fileDialog = new JFileChooser();
    int openChoice = fileDialog.showOpenDialog(getParent());
    String content = "";
    
    if (openChoice == JFileChooser.APPROVE_OPTION) {
      File openFile = fileDialog.getSelectedFile();
      
      String line;
      BufferedReader reader = new BufferedReader(new FileReader(openFile));
      
      try {
        while ((line = reader.readLine()) != null) {
          content += line;
        }
      } finally {
        reader.close();
      }
      return content;
    }
    
    return content;
  }

  /**
   * Writes the history string unchanged into the chosen file; write and close failures set the
   * export error message instead of being thrown.
   */
  public void exportButtonClicked(String history) {
    JFileChooser fileDialog = new JFileChooser();
    int saveChoice = fileDialog.showSaveDialog(getParent());
    
    if (saveChoice == JFileChooser.APPROVE_OPTION) {
      File saveFile = fileDialog.getSelectedFile();
      Writer writer = null;
      
      try {
        // The extension is always appended to the chosen path, so picking "tree" saves "tree.23t".
        File file = new File(saveFile.getPath() + ".23t");
        writer = new BufferedWriter(new FileWriter(file));
        writer.write(history);
      } catch (Exception e) {
        e.printStackTrace();
        mainWindow.getMainPanel().getMessageLabel().setText(Properties.ERROR_EXPORT_FAILED);
      } finally {
        try {
          if (writer != null) {
            writer.close();
          }
        } catch (IOException e) {
          mainWindow.getMainPanel().getMessageLabel().setText(Properties.ERROR_EXPORT_FAILED);
        }
      }
    }
  }

  /**
   * Renders the tree off screen before asking for a file, so the image is built even when the
   * dialog is cancelled, and is then dropped. The window width goes to the transformator; the
   * window height is not used here.
   */
  public void imageButtonClicked(TwoThreeTree<?> tree, int windowWidth, int windowHeight) {
    NodeListTransformator transformator = new NodeListTransformator(tree, windowWidth);
    List<LogicalNode> nodeList = transformator.createList();
    maxSizes.width = transformator.getNeededWidth();
    maxSizes.height = transformator.getNeededHeight();
    GraphicPanel gp = new GraphicPanel(nodeList, maxSizes, mainWindow, searchPath);
    // The image takes the panel's preferred size, and ARGB keeps an alpha channel in the written
    // PNG.
    BufferedImage im = new BufferedImage(gp.getPreferredSize().width, gp.getPreferredSize().height, BufferedImage.TYPE_INT_ARGB);
    gp.paintComponent(im.createGraphics());
    JFileChooser fileDialog = new JFileChooser();
    int saveChoice = fileDialog.showSaveDialog(getParent());
    
    if (saveChoice == JFileChooser.APPROVE_OPTION) {
      File saveFile = fileDialog.getSelectedFile();
      
      try {
        // As with export, ".png" is appended to the chosen path.
        File file = new File(saveFile.getPath() + ".png");
        ImageIO.write(im, "PNG", file);
      } catch (IOException e) {
        mainWindow.getMainPanel().getMessageLabel().setText(Properties.ERROR_IMAGE_OUTPUT_FAILED);
      }
    }
  }

  /* ========================= G E T T E R E K ========================= */
  
  public JButton getImageButton() {
    return imageButton;
  }

  public JButton getHistoryButton() {
    return historyButton;
  }
  
  public JButton getExportButton() {
    return exportButton;
  }
  
  public JButton getImportButton() {
    return importButton;
  }
}
