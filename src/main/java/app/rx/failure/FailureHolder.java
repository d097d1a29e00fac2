package app.rx.failure;

/**
 * Base for objects whose failure FailureExtractor reads.
 */
public abstract class FailureHolder {
	protected FailureHolder() {
	}

	/**
	 * @return the failure held by this instance.
	 */
	protected abstract Throwable tryInternalFastPathGetFailure();
}
