package app.rx;

/**
 * Source of elements for a {@link Subscriber}.
 */
public interface Publisher {
	/**
	 * Adds the given {@link Subscriber}.
	 */
	void subscribe(Subscriber subscriber);
}
