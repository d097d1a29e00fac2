/*
 * Drives the PiP player for one match. It reads the event id and provider from saved state and
 * starts loading in init. It then follows the player's state to show or hide loading and listens
 * to PictureInPictureManager for match switches and close requests. Lifecycle hooks start and stop
 * playback and report Active or Pending state to the manager. UI actions go back to the activity
 * as PictureInPictureEffect values.
 */
package com.jaldavex.streaming.pip

import android.content.Context
import android.view.SurfaceView
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.match.domain.model.event.MatchPreloadedData
import app.disposables.DeviceInfo
import io.reactivex.Observable
import streaming.player.PlayerController
import streaming.player.PlayerState
import streaming.StreamingProvider

class PictureInPictureViewModel(
    appContext: Context,
    private val pictureInPictureManager: PictureInPictureManager,
    private val buildWrapper: DeviceInfo,
    private val matchStreamingController: PlayerController,
    private val userLoggedRelay: Observable<Boolean>,
    savedStateHandle: SavedStateHandle
) : LifecycleBoundViewModel<
        PictureInPictureViewState,
        PictureInPictureEffect>(
    appContext,
    PictureInPictureViewState(),
    savedStateHandle
) {

    /**
     * The !! throws if the key is missing. Reading the value as Number accepts either Int or Long.
     */
    private var eventId: Long = savedStateHandle.get<Number>(KEY_EVENT_ID)!!.toLong()
    /**
     * The saved ordinal indexes StreamingProvider.entries, so reordering the enum changes which
     * provider is restored.
     */
    private var streamingProvider = StreamingProvider.entries[savedStateHandle.get<Number>(KEY_STREAMING_PROVIDER)!!.toInt()]

    private var isStopped = false

    /**
     * Each start plays again and subscribes again. The subscriptions are tied to the stop
     * disposables.
     */
    override fun onStartHook() {
        isStopped = false
        matchStreamingController.play()

        matchStreamingController.stateStream.subscribe { state ->
            when (state) {
                PlayerState.InitState, PlayerState.LoadingState -> updateState { it.copy(loadingVisible = true) }
                PlayerState.ReadyState -> updateState { it.copy(loadingVisible = false) }
            }
        }.addStopDisposable()

        pictureInPictureManager.events.subscribe(::loadSelectedMatch).addStopDisposable()
        pictureInPictureManager.closes.subscribe { closeOnRequest() }.addStopDisposable()
    }

    override fun onStopHook() {
        isStopped = true
        matchStreamingController.stop()
    }

    override fun onDestroyHook() {
        // A Pending state with a nonzero id reaches the manager's stream 2000 ms later.
        pictureInPictureManager.updateState(
            ActivationCodeComponent.Pending(
                PictureInPictureEvent(eventId, streamingProvider)
            )
        )
    }

    fun attachSurface(surfaceView: SurfaceView) {
        matchStreamingController.setSurfaceView(surfaceView)
        pictureInPictureManager.updateState(
            ActivationCodeComponent.Active(
                PictureInPictureEvent(eventId, streamingProvider)
            )
        )
    }

    fun onPictureInPictureChanged(isInPictureInPictureMode: Boolean) {
        // On leaving PiP, Close is always emitted. For example, with SDK 31 and not stopped, the
        // order is Close, then GoToMatchDetails, then a seek by eventId. With SDK 33, only Close
        // and the seek happen.
        if (!isInPictureInPictureMode) {
            if (isStopped) {
                emitEffect(PictureInPictureEffect.Close)
            } else {
                emitEffect(PictureInPictureEffect.Close)
                if (buildWrapper.getSdkVersion() < IS_SMOOTH_TRANSITION_AVAILABLE_IN_SDK_VERSION) {
                    emitEffect(
                        PictureInPictureEffect.GoToMatchDetails(
                            eventId = eventId,
                            preloadedData = MatchPreloadedData(true, true)
                        )
                    )
                }
                // The current eventId is passed as the seek value.
                pictureInPictureManager.seekTo(eventId)
            }
        }
    }

    private fun loadSelectedMatch(event: PictureInPictureEvent) {
        val provider = event.streamingProvider
        // Events with no provider are ignored. Otherwise eventId switches to the new match before
        // loading, so later effects and states use it.
        if (provider != null) {
            eventId = event.id
            matchStreamingController.load(
                eventId = eventId,
                streamingProvider = provider
            )
            pictureInPictureManager.updateState(ActivationCodeComponent.Active(event))
        }
    }

    private fun closeOnRequest() {
        emitEffect(PictureInPictureEffect.Close)
    }

    interface ViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): PictureInPictureViewModel
    }

    companion object {
        private const val KEY_EVENT_ID = "eventId"
        private const val KEY_STREAMING_PROVIDER = "streamingProvider"
        private const val IS_SMOOTH_TRANSITION_AVAILABLE_IN_SDK_VERSION = 33

        fun createArguments(
            eventId: Long,
            streamingProvider: StreamingProvider,
        ): Map<String, Any> = mapOf(
            KEY_EVENT_ID to eventId,
            KEY_STREAMING_PROVIDER to streamingProvider.ordinal,
        )
    }

    init {
        matchStreamingController.load(
            eventId = eventId,
            streamingProvider = streamingProvider
        )
        // Logging out emits Close, which finishes the activity while it is observing effects.
        userLoggedRelay.subscribe { loggedIn ->
            if (!loggedIn) {
                emitEffect(PictureInPictureEffect.Close)
            }
        }.addDisposable()
    }
}
