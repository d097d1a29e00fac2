package com.jaldavex.sdk.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AppForegroundObserver : DefaultLifecycleObserver {

  /**
   * Starts false, so isForeground never hits null and reads false before the first onStart.
   */
  private val foregroundSubject = BehaviorSubject.createDefault(false)
  private var initialEmitted = false
  private val foregroundState = MutableStateFlow(false)

  override fun onStart(owner: LifecycleOwner) {
    foregroundSubject.onNext(true)
    foregroundState.value = true
  }

  override fun onStop(owner: LifecycleOwner) {
    foregroundSubject.onNext(false)
    foregroundState.value = false
  }

  /**
   * StateFlow hands its current value to each new collector, so collecting while in the background
   * yields one Unit at once.
   */
  val backgroundFlow: Flow<Unit>
    get() = getForegroundState()
      .filter { isForeground -> !isForeground }
      .map { }

  fun backgroundObservable(): Observable<Unit> {
    // BehaviorSubject replays its latest value on subscribe, so subscribers also get the current
    // state first.
    return distinctForegroundChanges()
      .filter { isForeground -> !isForeground }
      .map { }
  }

  val foregroundFlow: Flow<Unit>
    get() = getForegroundState()
      .filter { isForeground -> isForeground }
      .map { }

  fun foregroundObservable(): Observable<Unit> {
    return distinctForegroundChanges()
      .filter { isForeground -> isForeground }
      .map { }
  }

  /**
   * Returns a Flow that emits the current state of the foreground, and then emits
   * updates to the foreground state whenever they change.
   *
   * @return a Flow emitting Boolean values
   */
  fun getForegroundState(): Flow<Boolean> {
    return foregroundState
  }

  fun distinctForegroundChanges(): Observable<Boolean> {
    return foregroundSubject.distinctUntilChanged()
  }

  val isForeground: Boolean
    get() = foregroundSubject.value!!

  // Suspends until the app has been in the foreground once; afterwards returns true at once.
  suspend fun awaitForegroundOnce(): Boolean = if(initialEmitted){
    true
  }else {
    // Returns at once if already in the foreground, since StateFlow replays its current value.
    foregroundState.filter { it }.first().also{
      initialEmitted = true
    }
  }

}
