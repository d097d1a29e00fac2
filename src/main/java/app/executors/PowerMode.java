package app.executors;

/**
 * Power modes an executor can be requested for.
 */
public enum PowerMode {
	/**
	 * The default factory accepts either value and handles both the same way.
	 */
	LOW_POWER,
	HIGH_SPEED;
}
