package app.util2;

/**
 * Holds a shared instance in a static field.
 */
public final class StateHolder {
	/**
	 * The single shared instance; nothing here creates it, so it stays null until some caller
	 * assigns it.
	 */
	public static StateHolder instance;
}
