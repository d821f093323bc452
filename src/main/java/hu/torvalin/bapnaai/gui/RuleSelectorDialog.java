package hu.torvalin.bapnaai.gui;

import hu.torvalin.bapnaai.Properties;
import hu.torvalin.bapnaai.tree.NotSelectedRuleException;

import javax.swing.JOptionPane;

/**
 * @class RuleSelectorDialog Megjeleníti és kezeli a kulcstörlés során felbukkanó szabályválasztó
 *        ablakot.
 */
public class RuleSelectorDialog extends JOptionPane {
	private final static long serialVersionUID = 1L;
	Object[] options = { "Bal", "Jobb", "Mégsem" };

	/**
	 * Megjelenítendő üzenet szövege.
	 */
	private String text;

	/**
	 * Felhasználó válasza a megjelenített opciók közül.
	 */
	private int response;

	/**
	 * Constructor.
	 * 
	 * Legenerálja, megjeleníti és lekezeli az ablakot.
	 * 
	 * Ha a felhasználó véglegesíti a választást, a metódus bezáródása előtt
	 * beállítja a "response" változó értékét.
	 * 
	 * Ezt a metódus hívójának kötelessége lekérdeznie a getResponse metódussal.
	 * 
	 * @param e
	 *            NotSelectedRuleException, amelynek hatására meg kell jelennie az
	 *            ablaknak.
	 * @param multiKeys
	 *            Ha igaz, a felhasználó több kulcsot is törölni szeretne egyszerre.
	 */
	public RuleSelectorDialog(NotSelectedRuleException e, boolean multiKeys) {

		// A side that does not have one key is treated as having two, so one key on the left alone
		// selects the message about two keys on the right.
		if (e.isOneKeyOnLeft()) {
			if (e.isOneKeyOnRight()) {
				text = Properties.MESSAGE_SELECT_RULE_ONE_KEY_ON_BOTH_SIDE;
			} else {
				text = Properties.MESSAGE_SELECT_RULE_TWO_KEYS_ON_RIGHT_SIDE;
			}
		} else if (e.isOneKeyOnRight()) {
			text = Properties.MESSAGE_SELECT_RULE_TWO_KEYS_ON_LEFT_SIDE;
		} else {
			text = Properties.MESSAGE_SELECT_RULE_TWO_KEYS_ON_BOTH_SIDE;
		}

		// The multi-key warning goes after the rule text and before the dialog is shown, so it
		// appears in the same message.
		if (multiKeys) {

			text += Properties.WARNING_REMOVE_MULTIPLE_ITEMS;
		}

		// The dialog is modal, so the constructor blocks until it closes. The result is the option
		// index: 0 for "Bal", 1 for "Jobb", 2 for "Mégsem", or -1 if the window is closed.
		response = JOptionPane
				.showOptionDialog(null, "A(z) " + e.getKey() + this.text,
						"Elágazás...", JOptionPane.DEFAULT_OPTION,
						JOptionPane.QUESTION_MESSAGE, null, options,
						options[0]);

	}

	public int getResponse() {
		return response;
	}

}
