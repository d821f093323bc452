package hu.torvalin.bapnaai.gui;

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

		if (e.isOneKeyOnLeft()) {
			if (e.isOneKeyOnRight()) {
				text = " elem törlése során egy középső részfa gyökere annak bal- és jobboldali\n"
						+ "testvérével is összevonható. A két lehetőség különböző szerkezetű fákat eredményez.\n"
						+ "Melyik testvért kívánja módosítani?";
			} else {
				text = " elem törlése során egy középső részfa gyökerének nem maradt kulcsa. A kulcs\n"
						+ "pótolható a csúcs jobb testvéréből, vagy a csúcs összevonható a bal testvérével. A két\n"
						+ "lehetőség különböző szerkezetű fákat eredményez.\n"
						+ "Melyik testvért kívánja módosítani?";
			}
		} else if (e.isOneKeyOnRight()) {
			text = " elem törlése során egy középső részfa gyökerének nem maradt kulcsa. A kulcs\n"
					+ "pótolható a csúcs bal testvéréből, vagy a csúcs összevonható a jobb testvérével. A két\n"
					+ "lehetőség különböző szerkezetű fákat eredményez.\n"
					+ "Melyik testvért kívánja módosítani?";
		} else {
			text = " elem törlése során egy középső részfa gyökerének törölt kulcsa a bal és\n"
					+ "a jobb testvéréből is pótolható. A két lehetőség különböző szerkezetű fákat eredményez.\n"
					+ "Melyik testvért kívánja módosítani?";
		}

		if (multiKeys) {

			text += "\n\nHa Ön egyszerre több kulcsot töröl, a törlések végrehajtása közbenez a kérdés nem jelenik meg többször!\n"
					+ "Hasonló helyzetben az alkalmazás automatikusan az itt kiválasztott módot használja.\n"
					+ "Amennyiben minden kulcs törlésekor egyedileg szeretné meghatározni a kulcs-áthelyezés irányát,\n"
					+ "kattintson a [Mégsem] gombra, majd törölje a kulcsokat egyenként!";
		}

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
