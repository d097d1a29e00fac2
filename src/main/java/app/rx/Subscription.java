package app.rx;

/**
 * Link between a publisher and a subscriber.
 */
public interface Subscription {
    /**
	 * Requests more items.
	 * @param count number of items requested
	 */
	void request(long count);

	/**
	 * Tells the Publisher that no more elements are needed.
	 */
	void cancel();
}
