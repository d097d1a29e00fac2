/*
 * Binds RxJava subscriptions and coroutine jobs to the pause, stop and destroy callbacks of an
 * observed lifecycle, extending BaseViewModel. Each of those callbacks runs its hook first, then
 * clears its disposable bag, then cancels every job in its list and empties it. Disposables can be
 * registered for all three events. Jobs can be tracked for pause and destroy. Nothing is released
 * until this object observes a LifecycleOwner that delivers these events.
 */
package com.jaldavex.architecture

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import app.disposables.DisposableBag
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import java.util.Collections

abstract class LifecycleHookViewModel<VS : Any, VE : Any>(
    appContext: Context,
    initialState: VS,
    savedStateHandle: SavedStateHandle? = null
) : BaseViewModel<VS, VE>(appContext, initialState, savedStateHandle), DefaultLifecycleObserver {

    /**
     * There are separate bags and lists per event, so a pause releases only pause-bound work.
     */
    private val destroyDisposables = DisposableBag()
    private val pauseDisposables = DisposableBag()
    private val stopDisposables = DisposableBag()
    private val pauseJobs = Collections.synchronizedList(mutableListOf<Job>())
    private val stopJobs = Collections.synchronizedList(mutableListOf<Job>())
    private val destroyJobs = Collections.synchronizedList(mutableListOf<Job>())

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        onCreateHook()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        onStartHook()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        onResumeHook()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        // Calling the hook before clearing lets an override still use pause-bound resources.
        onPauseHook()

        pauseDisposables.clear()
        pauseJobs.forEach { it.cancel() }
        // The list is emptied so the next pause cancels only jobs tracked after this one.
        pauseJobs.clear()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        onStopHook()

        stopDisposables.clear()
        stopJobs.forEach { it.cancel() }
        stopJobs.clear()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        onDestroyHook()

        destroyDisposables.clear()
        destroyJobs.forEach { it.cancel() }
        destroyJobs.clear()
    }

    /**
     * Each hook is an empty default and runs after the matching superclass callback.
     */
    protected open fun onCreateHook() {}

    protected open fun onStartHook() {}

    protected open fun onResumeHook() {}

    protected open fun onPauseHook() {}

    protected open fun onStopHook() {}

    protected open fun onDestroyHook() {}

    protected fun Disposable.addDestroyDisposable() {
        destroyDisposables.add(this)
    }

    protected fun Disposable.addPauseDisposable() {
        pauseDisposables.add(this)
    }

    protected fun Disposable.addStopDisposable() {
        stopDisposables.add(this)
    }

    /**
     * Returns the same job so that tracking can close a launch expression.
     */
    protected fun Job.trackDestroyJob(): Job {
        destroyJobs.add(this)
        return this
    }

    protected fun Job.trackPauseJob(): Job {
        pauseJobs.add(this)
        return this
    }
}
