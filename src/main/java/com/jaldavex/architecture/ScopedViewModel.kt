/*
 * Groups RxJava subscriptions and coroutine jobs into pause, stop and destroy sets, but nothing
 * here calls the clear methods. Code that holds this ViewModel must call clearPauseResources,
 * clearStopResources or clearDestroyResources at the right moments. When the ViewModel is cleared,
 * the base class disposes its own set first, and then the three bags here are cleared.
 */
package com.jaldavex.architecture

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.disposables.DisposableBag
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import java.util.Collections

abstract class ScopedViewModel<VS : Any, VE : Any>(
    appContext: Context,
    initialState: VS,
    savedStateHandle: SavedStateHandle? = null
) : BaseViewModel<VS, VE>(appContext, initialState, savedStateHandle) {

    private val destroyDisposables = DisposableBag()
    private val pauseDisposables = DisposableBag()
    private val stopDisposables = DisposableBag()
    /**
     * Synchronized lists let jobs be added from more than one thread.
     */
    private val pauseJobs = Collections.synchronizedList(mutableListOf<Job>())
    private val stopJobs = Collections.synchronizedList(mutableListOf<Job>())
    private val destroyJobs = Collections.synchronizedList(mutableListOf<Job>())

    override fun onCleared() {
        super.onCleared()

        stopDisposables.clear()
        pauseDisposables.clear()
        destroyDisposables.clear()
    }

    open fun onCreateHook() {}

    /**
     * Clears the destroy-bound disposables, then cancels every tracked destroy job and empties the
     * list, so a later call affects only jobs tracked since.
     */
    open fun clearDestroyResources() {
        destroyDisposables.clear()
        destroyJobs.forEach { it.cancel() }
        destroyJobs.clear()
    }

    /**
     * Being open, an override that still calls super keeps the clearing and cancelling in place.
     */
    open fun clearPauseResources() {
        pauseDisposables.clear()
        pauseJobs.forEach { it.cancel() }
        pauseJobs.clear()
    }

    open fun onResumeHook() {}

    open fun onStartHook() {}

    open fun clearStopResources() {
        stopDisposables.clear()
        stopJobs.forEach { it.cancel() }
        stopJobs.clear()
    }

    protected fun Disposable.addStopDisposable() {
        stopDisposables.add(this)
    }

    protected fun Disposable.addPauseDisposable() {
        pauseDisposables.add(this)
    }

    protected fun Job.trackDestroyJob(): Job {
        destroyJobs.add(this)
        return this
    }

    /**
     * Returns the receiver so a launched job can be tracked inside the same expression.
     */
    protected fun Job.trackPauseJob(): Job {
        pauseJobs.add(this)
        return this
    }

    protected fun Job.trackStopJob(): Job {
        stopJobs.add(this)
        return this
    }
}
