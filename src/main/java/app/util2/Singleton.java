package app.util2;

/**
 * Lazily created shared instance, guarded by double-checked locking.
 */
public final class Singleton {
	public static Singleton instance;

	/**
	 * Returns the shared instance, creating it on first use; the second null check inside the lock
	 * stops two racing threads from both constructing one.
	 */
	public static Singleton getInstance() {
		if (instance == null) {
			synchronized (Singleton.class) {
				if (instance == null) {
					instance = new Singleton();
				}
			}
		}
		return instance;
	}
}
