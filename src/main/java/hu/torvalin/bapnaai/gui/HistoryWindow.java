/*
 * Shows a list of strings, one JLabel each, stacked vertically by a BoxLayout inside a scroll pane
 * in a 300 by 400 frame centred on screen. An empty list gives an empty window.
 */
package hu.torvalin.bapnaai.gui;

import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class HistoryWindow extends JFrame {
  private static final long serialVersionUID = 1L;
  
  private JLabel line;
  
  public HistoryWindow(List<String> list) {
    super("Elvégzett műveletek");
    this.setSize(300, 400);
    this.setLocationRelativeTo(null);
    // Closing only hides the frame, so it can be shown again without rebuilding.
    this.setDefaultCloseOperation(HIDE_ON_CLOSE);
    JPanel panel = new JPanel();
    int i = 0;
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    
    for (String s : list) {
      line = new JLabel(s);
      // BoxLayout places the labels itself, so these bounds are replaced when the panel is laid
      // out.
      line.setBounds(5, i * 12, 800, 20);
      panel.add(line);
      panel.revalidate();
      panel.setBounds(0, 0, 300, 350);
      i++;
    }
    
    JScrollPane jsp = new JScrollPane(panel);
    jsp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    jsp.setVisible(true);
    this.add(jsp);
  }
}
