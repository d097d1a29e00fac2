package reg.jaldavex.sport.core.states.lifecycles

import app.account.data.DigestEvent
import app.statemachine.BaseStore
import app.statemachine.EventEmitter
import com.jaldavex.feature.login.domain.usecase.digest.DigestEventUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import reg.jaldavex.sport.core.states.LoginState

class DigestLifecycle(
    coroutineDispatcher: CoroutineDispatcher,
    private val observeDigestStateUseCase: DigestFlowUseCase,
    private val setDigestStateUseCase: DigestEventUseCase
) : BaseStore<LoginState>(coroutineDispatcher) {

    override fun onEvent(eventEmitter: EventEmitter<LoginState>) {
        super.onEvent(eventEmitter)

        // Collection lasts as long as the store's scope, so later digest changes keep driving
        // transitions.
        scope.launch {
            // LiveState leads to GalsaVexState and PreLiveState to DigestCheckState. NoneState
            // is ignored. EndedState is reset by handling a NoneState that carries the same value.
            observeDigestStateUseCase.digestFlow().collect { digestEvent ->
                when (digestEvent) {
                    is DigestEvent.LiveState -> eventEmitter.emit(LoginState.GalsaVexState)
                    is DigestEvent.NoneState -> {}
                    // No digest under way: the machine waits for the login's answer.
                    is DigestEvent.Idle -> {}
                    is DigestEvent.EndedState -> setDigestStateUseCase.handleEvent(
                        DigestEvent.NoneState(
                            digestEvent.value
                        )
                    )

                    is DigestEvent.PreLiveState -> eventEmitter.emit(LoginState.DigestCheckState)
                }
            }
        }
    }
}
