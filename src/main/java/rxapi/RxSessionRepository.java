package rxapi;

import io.reactivex.b_2;
import io.reactivex.q_2;
import io.reactivex.x_2;

import java.util.List;

import kotlin.coroutines.Continuation;

import state.SessionState;

/**
 * load and refresh suspend through their Continuation. The observe methods and submit return
 * io.reactivex types instead.
 */
public interface RxSessionRepository {
    void clear();

    SessionState currentState();

    Object load(Continuation continuation);

    Object refresh(boolean force, Continuation continuation);

    q_2 observeUpdates();

    q_2 observeState();

    x_2 observeEvents();

    q_2 observeSession();

    void reset();

    void setTimeout(long timeout);

    b_2 submit(List list);
}
