/*
 * Applies one Swing call to each of any number of components: show, add to a container, enable or
 * disable. An empty argument list does nothing, and a null element throws NullPointerException
 * when reached.
 */
package hu.torvalin.bapnaai.gui;

import javax.swing.JComponent;

/**
 * Statikus segédmetódusok több komponens egyszerre történő kezeléséhez.
 */

public class GuiHelper {
  public static void setVisibleAll(JComponent ...components) {
    for (JComponent component : components) {
      component.setVisible(true);
    }
  }
  
  /**
   * Adds in argument order, which sets the on-screen order in flow and grid layouts.
   */
  public static void addAll(JComponent container, JComponent ...components) {
    for (JComponent component : components) {
      container.add(component);
    }
  }
  
  public static void setEnabledAll(JComponent ...components) {
    for (JComponent component : components) {
      component.setEnabled(true);
    }
  }
  
  public static void setDisabledAll(JComponent ...components) {
    for (JComponent component : components) {
      component.setEnabled(false);
    }
  }
}
