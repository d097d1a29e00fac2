/*
 * A ResultCallbacks implementation that adds no members of its own.
 */
package app.credentials;

import api.ResultCallbacks;

public final class EmptyCallbacks implements ResultCallbacks {
	public EmptyCallbacks() {
	}
}
