/*
 * Central constants for a Swing tool that draws and animates 2-3 tree operations: background
 * tints, sentinel values, Hungarian user messages, operation codes for logged tree steps,
 * random-key alphabets and a node size. Everything is public static final and read directly by
 * other classes, so nothing here has state or needs an order of calls. The operation codes are the
 * link to the animation code: Animator.operationIdentifier switches on them to decide how each
 * logged step changes the displayed node list.
 */
package hu.torvalin.bapnaai;

import java.awt.Color;

public class Properties {
	/*** Alkalmazás színei ***/
	
	public final static Color gYellow = new Color(250, 250, 180);	// halvány sárga
	public final static Color gRed = new Color(250, 230, 230);	// halvány vörös
	public final static Color gBlue = new Color(230, 230, 250);	// halvány kék
	public final static Color gGreen = new Color(230, 250, 230);	// halvány zöld
	/**
	 * gGray is RGB 8,8,8, which is almost black. The dark blue, green and red each use a single
	 * channel at 200. gDarkYellow uses full 255 red and green with no blue.
	 */
	public final static Color gGray = new Color(8,8,8);
	public final static Color gDarkBlue = new Color(0,0,200);
	public final static Color gDarkGreen = new Color(0,200,0);
	public final static Color gDarkRed = new Color(200,0,0);
	public final static Color gDarkYellow = new Color(255,255,0);
	
	
	/*** Konstansok ***/
	
	public final static int NOT_NEEDED = -1;
	/**
	 * Létrehozzuk a NO_SUCH_ITEM nevű konstanst, aminek speciális értéke
	 * azt jelenti, hogy ez az elem nem található meg tárolva
	 */
	public final static int NO_SUCH_ITEM = -1;
	
	
	/*** Folyamatleírók ***/
	
	public final static String MESSAGE_PRESS_NEXT_BUTTON = "Nyomja meg a 'Következő' gombot újabb lépés megjelenítéséhez!";
	
	/**
	 * The embedded \n breaks fix where this warning wraps when it is shown as multi-line text. The
	 * same applies to the other long messages below.
	 */
	public final static String WARNING_HIDDEN_NODE_ANIMATED = "Minden kért művelet végrehajtásra került, azonban az egyikük olyan\n"
																+ "csúcsot érintett, ami pillanatnyilag nincs megjelenítve. Az\n"
																+ "eredmény megjelenítéséhez kattintson jobb gombbal a piros\n"
																+ "színnel jelölt háromszög felső csúcsára!";
	
	
	/*** Alkalmázás nevének tárolása (a címsorba) ***/
    public final static String TITLE_MAIN_FRAME = "2-3-áris fák műveleteinek grafikus szemléltetése";
    
    
    /*** Hibaüzenetek és egyéb megjelenített üzenetek ***/
    
    public final static String ERROR_FILE_NOT_FOUND = "A megadott fájl nem található!";
    public final static String ERROR_INPUT_TYPE = "Hiba történt a típusinformáció feldolgozásakor!";
	public final static String MESSAGE_SUCCESSFUL_IMPORT = "A fájl sikeresen beolvasásra került.";
	public final static String MESSAGE_SUCCESSFUL_UNDO = "Visszavonva...";
	public final static String WARNING_EMPTY_FILE = "A beolvasott fájl üres!";
	public final static String ERROR_NUMBER_FORMAT = "A fájl érvénytelen számot tartalmaz!";
	public final static String ERROR_MISSING_TYPE_CHAR = "Hianyzo tipuskarakter a fajlban";
	public final static String WARNING_NO_KEYS_TO_INSERT = "Kérem, adja meg a beszúrni kívánt kulcso(ka)t!";
	/**
	 * Messages ending in ": " are written as prefixes, with the offending text or the list of keys
	 * appended after them.
	 */
	public final static String ERROR_INVALID_NUMBER_ADDED = "Nem sikerült számként értelmezni a következőt: ";
	public final static String ERROR_UNKNOWN = "Ismeretlen hiba történt a feldolgozás során!";
	public final static String MESSAGE_SUCCESSFULLY_INSERTED = "Beszúrásra kerültek a következő elemek: ";
	/**
	 * Begins with a space so it can be joined directly after MESSAGE_SUCCESSFULLY_INSERTED in one
	 * sentence. WARNING_NOT_REMOVED follows the same pattern for removals.
	 */
	public final static String WARNING_NOT_INSERTED = " A fa már tartalmazta a következőket: ";
	public final static String WARNING_NO_KEYS_TO_REMOVE = "Kérem, adja meg a törölni kívánt kulcso(ka)t!";
	public final static String MESSAGE_WAITING_FOR_ACTION = "A művelet felhasználói beavatkozásra vár...";
	public final static String MESSAGE_REMOVING_REVERTED = "A törlés nem került végrehajtásra.";
	public final static String MESSAGE_SUCCESSFULLY_REMOVED = "Törlésre kerültek a következő elemek: ";
	public final static String WARNING_NOT_REMOVED = " A fa nem tartalmazta a következőket: ";
	public final static String WARNING_NO_KEYS_TO_SEARCH = "Kérem, adja meg a keresendő kulcsot!";
	public final static String MESSAGE_ITEM_NOT_FOUND = "Nem található a következő elem: ";
	/**
	 * Begins with a space and ends with ": ", so the found key goes in front and the leaf
	 * identifier goes after it.
	 */
	public final static String MESSAGE_ITEM_FOUND_AT = " elem szerepel a fában, a levél azonosítója: ";
	public final static String MESSAGE_CLICK_TO_DISPLAY_NODE = "A részfa újbóli megjelenítéséhez kattintson jobb gombbal a háromszög felső csúcsára!";
	/**
	 * The four MESSAGE_SELECT_RULE_* texts start with a space so the deleted key can be put in
	 * front. Each describes a deletion where an emptied middle subtree root can be fixed from
	 * either sibling, by borrowing a key or by merging, and asks which sibling to change. The two
	 * choices give differently shaped trees.
	 */
	public final static String MESSAGE_SELECT_RULE_TWO_KEYS_ON_BOTH_SIDE = " elem törlése során egy középső részfa gyökerének törölt kulcsa a bal és\n"
																			+ "a jobb testvéréből is pótolható. A két lehetőség különböző szerkezetű fákat eredményez.\n"
																			+ "Melyik testvért kívánja módosítani?";		
	public final static String MESSAGE_SELECT_RULE_ONE_KEY_ON_BOTH_SIDE = " elem törlése során egy középső részfa gyökere annak bal- és jobboldali\n"
																		+ "testvérével is összevonható. A két lehetőség különböző szerkezetű fákat eredményez.\n"
																		+ "Melyik testvért kívánja módosítani?";
	public final static String MESSAGE_SELECT_RULE_TWO_KEYS_ON_LEFT_SIDE = " elem törlése során egy középső részfa gyökerének nem maradt kulcsa. A kulcs\n"
																			+ "pótolható a csúcs bal testvéréből, vagy a csúcs összevonható a jobb testvérével. A két\n"
																			+ "lehetőség különböző szerkezetű fákat eredményez.\n"
																			+ "Melyik testvért kívánja módosítani?";
	public final static String MESSAGE_SELECT_RULE_TWO_KEYS_ON_RIGHT_SIDE = " elem törlése során egy középső részfa gyökerének nem maradt kulcsa. A kulcs\n"
																			+ "pótolható a csúcs jobb testvéréből, vagy a csúcs összevonható a bal testvérével. A két\n"
																			+ "lehetőség különböző szerkezetű fákat eredményez.\n"
																			+ "Melyik testvért kívánja módosítani?";
	/**
	 * Starts with two newlines so it appears as a separate paragraph when appended under one of
	 * the rule questions. It tells the user that the chosen direction is reused for the remaining
	 * keys of a multi-key deletion.
	 */
	public final static String WARNING_REMOVE_MULTIPLE_ITEMS = "\n\nHa Ön egyszerre több kulcsot töröl, a törlések végrehajtása közbenez a kérdés nem jelenik meg többször!\n"
															+ "Hasonló helyzetben az alkalmazás automatikusan az itt kiválasztott módot használja.\n"
															+ "Amennyiben minden kulcs törlésekor egyedileg szeretné meghatározni a kulcs-áthelyezés irányát,\n"
															+ "kattintson a [Mégsem] gombra, majd törölje a kulcsokat egyenként!";
	public final static String ERROR_IMAGE_OUTPUT_FAILED = "Hiba történt a kép mentése közben!";
	public final static String ERROR_EXPORT_FAILED = "Hiba történt a fájl mentése közben!";
	
	/*** A naplóelemekhez tartozó operációazonosítók ***/
	public final static int NEW_INTERNAL_NODE = 10;
	/**
	 * Operation codes 10 to 20 are used as case labels in Animator.operationIdentifier. They must
	 * stay distinct compile-time constants. A code that matches no case only produces a message on
	 * standard error, and the step is not applied.
	 */
	public final static int MEDIAN_CHILD_SET = 11;
	public final static int RIGHT_CHILD_GOES = 12;
	public final static int NEW_LEAF = 13;
	public final static int NODE_GOES = 14;
	public final static int LEFT_CHILD_GOES = 15;
	public final static int LEFT_KEY_SET = 16;
	public final static int MEDIAN_CHILD_GOES = 17;
	public final static int LEFT_CHILD_SET = 18;
	public final static int RIGHT_CHILD_SET = 19;
	public final static int RIGHT_KEY_SET = 20;
	
	/*** Véletlen kulcsok: felhasználható karakterek, sztringek és számok maximális hossza x10. ***/
	public final static String CHAR_ALPHABET = "ΑΒΓΔΕΖΗΘΙΚΛΜΝΞΟΠΡΣΤΥΦΧΨΩαβγδεζηηθικλμνξοπρςστυφχψω";
	/**
	 * Alphabet of Latin letters, digits and punctuation used for random string keys. CHAR_ALPHABET
	 * above supplies Greek letters for random character keys.
	 */
	public final static String STRING_ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+!%/=()*_:?{}<>&@";
	public final static int FLOAT_UPPER_BOUND_X_10 = 1000;
	public final static int INTEGER_MAX_DISTANCE_TO_ZERO = 999;
	
	/*** Méret változók ***/
	public final static int NODESIZE = 30;
}
