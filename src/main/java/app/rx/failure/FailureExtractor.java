package app.rx.failure;

public abstract class FailureExtractor {
	/**
	 * Returns the failure reported by <code>holder</code>.
	 *
	 * @param holder holder of exception.
	 * @return holder's exception.
	 */
	public static Throwable extractFailure(FailureHolder holder) {
		// Reaches the protected accessor, which is allowed because both classes share a package.
		return holder.tryInternalFastPathGetFailure();
	}
}
