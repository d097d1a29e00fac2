package app.session2;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface SessionManager {
    Single createSession(String sessionId);

    void close();

    Maybe getEvents();

    int getRetryCount();

    boolean isActive();

    Observable<Boolean> getState();

    Single removeSession(String sessionId);

    Single<?> setOffline(boolean offline);
}
