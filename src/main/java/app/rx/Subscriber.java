package app.rx;

/**
 * A Subscriber listens to events from a publisher.
 */
public interface Subscriber {
	/**
	 * Method invoked on subscription of this Subscriber.
	 */
	void onSubscribe(Subscription subscription);
    /**
	 * Receives an element of the stream.
	 */
	void onNext(Object t);

	/**
	 * Notification of error on the stream.
	 */
	void onError(Throwable t);

	/**
	 * Signals successful completion of the stream.
	 */
	void onComplete();
}
