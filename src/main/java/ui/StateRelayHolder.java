/*
 * Exposes an RxJava Observable stream of LoadState values for observers.
 */
package ui;

import io.reactivex.Observable;

public interface StateRelayHolder {
   Observable<LoadState> getStateRelay();
}
