package hu.torvalin.bapnaai.graph;

/** Kivétel arra az esetre, ha egy animálandó művelet összecsukott (nem megjelenített) csúcsot érint */
public class CollapsedAnimationException extends Exception {
	/**
	 * Fixed version id for the serializable exception.
	 */
	private static final long serialVersionUID = 1L;
}
