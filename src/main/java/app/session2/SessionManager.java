/*
 * Session contract built on RxJava types: Single results for creating and removing sessions and
 * going offline, a Maybe Integer from getEvents, and an Observable boolean state.
 */
package app.session2;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface SessionManager {
    Single<referraldomain.ReferralGodchildren> createSession(String sessionId);

    void close();

    Maybe<Integer> getEvents();

    int getRetryCount();

    boolean isActive();

    Observable<Boolean> getState();

    Single removeSession(String sessionId);

    Single<referraldomain.ReferralCodeState> setOffline(boolean offline);
}
