/*
 * Anything that can expose its data as an RxJava Observable.
 */
package app.reactive;

import io.reactivex.Observable;

public interface ReactiveSource {
	Observable observable();
}
