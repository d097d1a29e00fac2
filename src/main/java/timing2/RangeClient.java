/*
 * Declares coroutine-style operations, each taking a Kotlin Continuation and returning Object,
 * either the result or a suspension marker. They cover start, stop, reset, sync, flush and
 * refresh, config loading, cache clearing, and fetches by time, by one id, by an id range, or by a
 * set of ids.
 */
package timing2;

import java.util.Set;

import kotlin.coroutines.Continuation;

public interface RangeClient {
    public Object sync(Continuation pContinuation);

    public Object start(Continuation pContinuation);

    public Object stop(Continuation pContinuation);

    public Object reset(Continuation pContinuation);

    public Object flush(Continuation pContinuation);

    public Object loadConfig(Continuation pContinuation);

    public Object fetchByTime(long pPrice, Continuation pContinuation);

    public Object fetchForIds(long pPrice, Set<String> ids, Continuation pContinuation);

    public Object fetchRange(long pId1, long pId2, Continuation pContinuation);

    public Object fetchById(long pId, Continuation pContinuation);

    public Object refresh(Continuation pContinuation);

    public Object clearCache(Continuation pContinuation);
}
