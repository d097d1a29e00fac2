package rxapi;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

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

    Observable observeUpdates();

    Observable observeState();

    Single observeEvents();

    Observable observeSession();

    void reset();

    void setTimeout(long timeout);

    Completable submit(List list);
}
