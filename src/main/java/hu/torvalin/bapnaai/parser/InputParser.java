package hu.torvalin.bapnaai.parser;

import java.util.List;

/**
 * Az InputParser interfész a felhasználói bemenetek feldolgozásáért és további
 * felhasználásra alkalmas listává alakításáért felelős. Különböző típus- és
 * szabványhasználatot igénylő implementációkban előforduló elemek esetén az
 * egyes implementációk más módszereket alkalmaznak.
 */
public interface InputParser<T extends Comparable<T>> {

	/**
	 * A paraméterként kapott stringre elvégzi a kiszedéshez szükséges
	 * ellenőrzéseket és lefuttatja a nyers kiszedő algoritmust.
	 * 
	 * @param input
	 *            Felhasználói input.
	 * 
	 * @throws EmptyFieldException
	 *             Nem érkezett semmilyen adat
	 * 
	 * @return Kiszedett szócsomagot tartalmazó lista.
	 */
	public List<T> parse(final String input) throws EmptyFieldException;
}
