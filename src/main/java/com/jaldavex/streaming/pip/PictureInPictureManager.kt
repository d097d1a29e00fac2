/*
 * Shares picture-in-picture state and commands between components through RxJava relays. Callers
 * push states with updateState, and handleState keeps the most recent one in state, which
 * playbackPosition and isPictureInPicture read. seekTo, close and sendEvent fire on hot relays, so
 * a value is only delivered to subscribers that are present when it is sent.
 */
package com.jaldavex.streaming.pip

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class PictureInPictureManager {
    /**
     * A BehaviorRelay replays the last state it received to each new subscriber.
     */
    private val stateRelay: BehaviorRelay<ActivationCodeComponent> = BehaviorRelay.create()
    /**
     * The stream starts with initialState and drops a state that equals the one just before it.
     */
    private val states: Observable<ActivationCodeComponent> = stateRelay
        .flatMap(::handleState)
        .startWith(initialState)
        .distinctUntilChanged()

    val playbackPosition: Long?
        get() = (state as? ActivationCodeComponent.Active)?.event?.id

    val isPictureInPicture: Boolean
        get() = state is ActivationCodeComponent.Active

    private var state: ActivationCodeComponent = initialState

    private val closeRelay: PublishRelay<Unit> = PublishRelay.create()
    val closes: Observable<Unit> = closeRelay

    private val seekRelay: PublishRelay<Long> = PublishRelay.create()
    val seeks: Observable<Long> = seekRelay

    private val eventRelay: PublishRelay<PictureInPictureEvent> = PublishRelay.create()
    val events: Observable<PictureInPictureEvent> = eventRelay

    private fun handleState(newState: ActivationCodeComponent): Observable<ActivationCodeComponent> {
        state = newState
        // A Pending state with a real event is held back 2000 ms. The initial Pending has id 0, so
        // it passes straight through.
        return if (newState is ActivationCodeComponent.Pending && newState.event.id != 0L) {
            Observable.just<ActivationCodeComponent>(newState).delay(TIME_DELAY_BETWEEN_INITIAL_PLAYBACK_POSITION, TimeUnit.MILLISECONDS)
        } else {
            Observable.just(newState)
        }
    }

    fun seekTo(position: Long) {
        seekRelay.accept(position)
    }

    fun close() {
        closeRelay.accept(Unit)
    }

    fun updateState(newState: ActivationCodeComponent) {
        stateRelay.accept(newState)
    }

    fun sendEvent(event: PictureInPictureEvent) {
        eventRelay.accept(event)
    }

    companion object {
        private const val TIME_DELAY_BETWEEN_INITIAL_PLAYBACK_POSITION = 2000L
        /**
         * Uses id 0 and no provider, which marks the case where no event is selected yet.
         */
        private val initialState = ActivationCodeComponent.Pending(PictureInPictureEvent(0L, null))
    }
}
