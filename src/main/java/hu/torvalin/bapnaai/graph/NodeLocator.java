package hu.torvalin.bapnaai.graph;

import java.awt.Rectangle;

/**
 * Egy kirajzolt csúcs képernyőn elfoglalt téglalapja, és hogy a csúcs
 * rajta van-e a kiemelt keresési úton.
 */
public class NodeLocator extends Rectangle {

	private static final long serialVersionUID = 1L;
	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
