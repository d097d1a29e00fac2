/*
 * Winnings store that callers refresh, clear and watch. Results leave it either as a synchronous
 * snapshot from getLatestResult or through the streams and single-shot calls below.
 */
package rxapi;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import com.github.michaelbull.result.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import state.WinningsState;
import winnings.WinningsNotification;
import winnings.WinningsValidationState;

/**
 * The winnings repository. clearCache and isCacheEmpty suspend through their Continuation; the
 * observe methods, refreshWinnings and prefetchWinnings return io.reactivex types instead.
 */
public interface RxSessionRepository {
    void requestRefresh();

    WinningsState getLatestResult();

    /**
     * Kotlin suspend form: the returned Object is either the finished Result or the
     * coroutine-suspended marker, and in that case the Result arrives later through the
     * continuation.
     */
    Object isCacheEmpty(Continuation<? super Result<Boolean, ? extends Throwable>> continuation);

    /**
     * Takes the skip flag first; like isCacheEmpty, it reports success or failure as a Result
     * rather than by throwing.
     */
    Object clearCache(boolean shouldSkipBreakingAnimation, Continuation<? super Result<Unit, ? extends Throwable>> continuation);

    Observable<Unit> observeLoading();

    Observable<WinningsValidationState> observeRefresh();

    /**
     * Emits a single Result whose error type is Object, so callers must check the failure side
     * themselves.
     */
    Single<Result<WinningsState, Object>> refreshWinnings();

    Observable<WinningsNotification> observeEvents();

    void notifyIdle();

    void onTick(long tick);

    /**
     * Takes the bet identifiers to load ahead of time; completion only signals that the fetch has
     * ended.
     */
    Completable prefetchWinnings(List<String> betIdentifiers);
}
