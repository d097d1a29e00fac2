package com.jaldavex.sdk.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance per injector, so every subscriber shares one foreground state.
 */
@Singleton
class AppLifecycleObserver @Inject constructor() : LifecycleObserver {

    /**
     * Seeded with false so the app counts as background before the first ON_START, and value is
     * never null.
     */
    private val foregroundSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private var hasEnteredForeground: Boolean = false

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onEnterBackground() {
        foregroundSubject.onNext(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onEnterForeground() {
        foregroundSubject.onNext(true)
    }

    /**
     * Observes whether the application is in the foreground (true) or background (false),
     * skipping repeated values.
     */
    val appVisibilityObs: Observable<Boolean>
        get() = foregroundSubject.distinctUntilChanged()

    /**
     * Emits each time the app enters the foreground.
     */
    fun foregroundEvents(): Observable<Unit> = appVisibilityObs
        .filter { it }
        .map {  }

    /**
     * Emits each time the app enters the background.
     */
    fun backgroundEvents(): Observable<Unit> = appVisibilityObs
        .filter { !it }
        .map {  }

    /**
     * Awaits the app in foreground if it has not been in the foreground yet.
     */
    fun awaitForeground(): Single<Boolean> = if (hasEnteredForeground) {
        Single.just(true)
    } else {
        // Reads the subject directly, so a current true is replayed and the Single succeeds at
        // once.
        foregroundSubject
            .filter { it }
            .firstOrError()
            .doOnSuccess { hasEnteredForeground = true }
    }

    fun isForeground(): Boolean = foregroundSubject.value!!
}
