package app.reactive;

import io.reactivex.q_2;

/**
 * Single-method interface, so implementations can be given as lambdas.
 */
public interface ReactiveSource {
	q_2 observable();
}
