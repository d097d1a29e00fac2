package app.session2;

import io.reactivex.k_2;
import io.reactivex.q_2;
import io.reactivex.x_2;

public interface SessionManager {
    x_2 createSession(String sessionId);

    void close();

    k_2 getEvents();

    int getRetryCount();

    boolean isActive();

    q_2 getState();

    x_2 removeSession(String sessionId);

    x_2 setOffline(boolean offline);
}
