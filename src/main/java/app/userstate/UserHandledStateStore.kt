/*
 * Keeps a shared NotHandled/ToHandle/Handled state in a relay that starts at NotHandled.
 * requestHandling and markHandled set it, and a false session flag resets it.
 */
package app.userstate

import app.extensions.ignore
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class UserHandledStateStore(userManager: SessionManager) {

  sealed class State {
    data object NotHandled : State()
    data object ToHandle : State()
    data object Handled : State()
  }

  private val stateRelay = BehaviorRelay.createDefault<State>(State.NotHandled)
  /**
   * Typed as Observable so subscribers cannot push values, and each new subscriber first receives
   * the current state.
   */
  val state: Observable<State> = stateRelay

  init {
    // Falls back to NotHandled each time the session flag turns false
    userManager.observeSessionChanges()
      .filter { !it }
      .subscribe { stateRelay.accept(State.NotHandled) }
      .ignore()
  }

  fun markHandled() {
    stateRelay.accept(State.Handled)
  }

  fun requestHandling() {
    stateRelay.accept(State.ToHandle)
  }
}
