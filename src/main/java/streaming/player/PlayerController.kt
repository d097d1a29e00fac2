/*
 * Drives a bound streaming player service: subscribing to stateStream binds the service, and once
 * it connects the controller attaches the surface, requests the stream for the event and provider
 * given to load, and registers the playback error listener. A successful stream result prepares
 * the service with HLS or with DRM-protected DASH. When a Twitch or YouTube id is present, only
 * readiness changes. Results and errors go through report, which feeds both the result callback
 * and the PlayerError listener. Published state comes from the service: InitState without one,
 * otherwise Ready or Loading.
 */
package streaming.player

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.view.SurfaceView
import app.errorhandling.ErrorReporter
import app.extensions.addTo
import app.player2.PlayerEventListener
import app.resources.ids.StreamingUseCase
import app.streaming.control.StreamingBinder
import app.streaming.control.StreamingControl
import com.google.android.exoplayer2.PlaybackException
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import matchstreaming.PlayerError
import streaming.StreamingProvider
import streaming.intro.ApiError
import streaming.remote.StreamingResult

/**
 * pictureInPicture is passed to the prepare calls, while the bound service class is picked from
 * streamType.
 */
class PlayerController(
    private val appContext: Context,
    private val streamingManager: StreamingUseCase,
    private val streamType: StreamType,
    private val serviceIntentProvider: ServiceIntentProvider,
    private val pictureInPicture: Boolean
) {
    /**
     * Starts at InitState so each new subscriber gets a state at once, since BehaviorRelay replays
     * its latest value.
     */
    private val stateRelay = BehaviorRelay.createDefault<PlayerState>(PlayerState.InitState)

    // Binds to the player service on subscription and releases it when the stream ends.
    val stateStream: Observable<PlayerState> = stateRelay
        .doOnSubscribe { connect() }
        .doOnDispose { releaseService() }
        .doOnComplete { releaseService() }
        .distinctUntilChanged()

    /**
     * Called first by report, then the PlayerError listener; it also receives None after a stream
     * is prepared.
     */
    var resultCallback: ((result: PlayerResult) -> Unit)? = null
    private var playerErrorListener: ((PlayerError) -> Unit)? = null
    /**
     * Registered on the service at each connection, so player failures reach report as ExoPlayer
     * results.
     */
    private val errorListener = object : PlayerEventListener() {
        override fun onPlayerError(error: PlaybackException) {
            report(PlayerResult.ExoPlayer(error))
        }
    }

    /** Receives the same results as [resultCallback], as PlayerError (a refused user is Restricted). */
    fun setErrorListener(listener: ((PlayerError) -> Unit)?) {
        playerErrorListener = listener
    }

    /** Emits when the player service goes away without being unbound; the client then releases it. */
    fun observeLifecycleEvents(): Observable<Unit> = serviceConnection.lostSignal

    private fun report(result: PlayerResult) {
        resultCallback?.invoke(result)
        playerErrorListener?.invoke(
            when (result) {
                is PlayerResult.None -> PlayerError.Cleared
                is PlayerResult.ApiCall ->
                    if (result.error == ApiError.USER_NOT_ELIGIBLE) PlayerError.Restricted else PlayerError.Unavailable
                is PlayerResult.ExoPlayer -> PlayerError.Unavailable
            }
        )
    }

    /**
     * Holds the bound service; the service getter below reads it, so null means not yet connected
     * or already released.
     */
    private val serviceConnection = PlayerServiceConnection()
    private val disposables = CompositeDisposable()

    /**
     * False until shouldAutoLaunch or a successful result's shouldAutoPlay says otherwise.
     */
    private val readyRelay = BehaviorRelay.createDefault<Boolean>(false)
    val readyStream: Observable<Boolean> = readyRelay.distinctUntilChanged()

    private var surfaceView: SurfaceView? = null
    /**
     * Set from eventId by load; while null, subscribeToStream does nothing and play calls the
     * service's play directly.
     */
    private var startPosition: Long? = null
    private var streamingProvider: StreamingProvider? = null
    private val service get() = serviceConnection.service
    private var playbackSubscription: Disposable? = null
    /**
     * Lets the connection callback request the stream only if none was requested yet;
     * releaseService resets it.
     */
    private var streamRequested = false
    /**
     * Play intent kept across connection and loading: set by play or load, cleared by stop, and
     * acted on after connection and after preparation.
     */
    private var resumeRequested = false
    /**
     * Result of bindService; it guards unbindService so repeated release calls unbind only once.
     */
    private var bound = false

    /**
     * Needs load to have set both fields and a connected service; if the service is missing, the
     * connection callback retries.
     */
    private fun subscribeToStream() {
        val startPosition = startPosition ?: return
        val streamingProvider = streamingProvider ?: return

        // prepareService disposes the previous request, so only the latest one delivers results.
        if (prepareService()) {
            streamRequested = true
            playbackSubscription = streamingManager.streamFor(startPosition, streamingProvider, streamType)
                .subscribe({ handleStreamResult(startPosition, it) }, { handleError(it) })
        }
    }

    private fun handleStreamResult(startPosition: Long, result: StreamingResult) {
        when (result) {
            is StreamingResult.Success -> handleEvent(result, startPosition)
            is StreamingResult.Failure -> handleApiCall(result)
        }
    }

    private fun handleError(t: Throwable) {
        ErrorReporter.report(t)
        // Stream failures get the unspecified error code and the throwable's message and cause.
        report(PlayerResult.ExoPlayer(PlaybackException(t.message, t, PlaybackException.ERROR_CODE_UNSPECIFIED)))
        publishState()
    }

    private fun connect() {
        if (service != null) {
            return
        }
        // connectedSignal replays its last value, so after an earlier connection this also runs at
        // once with a null service, where the service calls are skipped and InitState is
        // published.
        serviceConnection.connectedSignal
            .subscribe {
                surfaceView?.let {
                    service?.attachSurface(it)
                }

                if (!streamRequested) {
                    subscribeToStream()
                }
                if (resumeRequested) {
                    play()
                }
                // Removing before adding keeps errorListener from being registered twice when this
                // runs on a later connection.
                service?.removeListener(errorListener)
                service?.addListener(errorListener)
                publishState()
            }
            .addTo(disposables)
        serviceIntentProvider.createIntent(streamType == StreamType.Pip).apply {
            // bindService only starts binding; the service arrives later through
            // onServiceConnected.
            bound = appContext.bindService(this, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    private fun prepareService(): Boolean {
        if (service == null) {
            return false
        }
        // Moves to Loading and cancels the previous request only when load has set startPosition.
        if (startPosition != null) {
            stateRelay.accept(PlayerState.LoadingState)
            playbackSubscription?.dispose()
        }
        return true
    }

    private fun handleApiCall(result: StreamingResult.Failure) {
        report(PlayerResult.ApiCall(result.error))
        publishState()
    }

    private fun handleEvent(result: StreamingResult.Success, startPosition: Long) {
        // Playback loads only when both of the first two fields are null or empty (a Twitch or
        // YouTube stream is played on the web); otherwise only readyRelay changes.
        if (result.twitchUrl.isNullOrEmpty() && result.youtubeVideoId.isNullOrEmpty()) {
            // An empty drmUrl prepares the HLS URL; otherwise the DASH path runs only when dashUrl
            // is non-null, so drmUrl set with dashUrl null prepares nothing but still reports
            // None.
            if (result.drmUrl.isNullOrEmpty()) {
                service?.prepareSimple(startPosition, result.hlsUrl, pictureInPicture)
            } else {
                result.dashUrl?.let {
                    service?.prepare(startPosition, it, result.drmUrl, pictureInPicture)
                }
            }
            if (resumeRequested) {
                play()
            }
            report(PlayerResult.None)
            publishState()
        }

        // Applied to every Success result, including streams played on the web.
        readyRelay.accept(result.shouldAutoPlay)
    }

    fun setSurfaceView(view: SurfaceView) {
        // Kept so a later connection can attach it and releaseService can detach it.
        surfaceView = view
        service?.attachSurface(view)
    }

    fun setStreamingProvider(streamingProvider: StreamingProvider) {
        // Only updates readiness; the provider used for streaming is the one passed to load.
        readyRelay.accept(streamingManager.shouldAutoLaunch(streamingProvider, streamType))
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun stop() {
        resumeRequested = false
        service?.stop()
        publishState()
    }

    fun pause() {
        service?.pause()
    }

    fun play() {
        resumeRequested = true
        // Plays directly if already playing or nothing was loaded; otherwise it requests the
        // stream again, and the set resumeRequested starts playback once prepared. Without a
        // service only the flag is kept.
        service?.run {
            if (isPlaying() || startPosition == null) {
                play()
            } else {
                subscribeToStream()
            }
        }
        publishState()
    }

    fun load(
        eventId: Long,
        streamingProvider: StreamingProvider,
        resumeRequested: Boolean = false
    ) {
        // A false argument leaves an earlier play request in place.
        if (resumeRequested) {
            this.resumeRequested = true
        }
        this.startPosition = eventId
        this.streamingProvider = streamingProvider

        subscribeToStream()
    }

    private fun releaseService() {
        // The service is detached and released only when both a service and a surface exist.
        if (service != null && surfaceView != null) {
            service?.run {
                detachSurface(surfaceView!!)
                release()
            }

            publishState()
        }

        // Clears the connection callback and any stream request so the next subscription
        // reconnects and requests again.
        disposables.clear()
        playbackSubscription?.dispose()
        playbackSubscription = null
        streamRequested = false

        release()
    }

    /** Unbinds the player service; it may be called again (lifecycle event, then disposal), once unbinds. */
    fun release() {
        service?.removeListener(errorListener)
        if (bound) {
            bound = false
            appContext.unbindService(serviceConnection)
        }
        // Unbinding does not deliver onServiceDisconnected, so the service is cleared here before
        // InitState is published.
        serviceConnection.clear()
        publishState()
    }

    /**
     * InitState when unbound, otherwise Ready or Loading from the service's isPlaying.
     */
    private fun publishState() {
        // Reads isPlaying at call time, so callers republish after each service change.
        service?.run {
            stateRelay.accept(if (isPlaying()) PlayerState.ReadyState else PlayerState.LoadingState)
        } ?: stateRelay.accept(PlayerState.InitState)
    }

    /**
     * connectedSignal replays the last connection to late subscribers, while lostSignal only
     * reaches current subscribers.
     */
    class PlayerServiceConnection : ServiceConnection {
        private val connectedRelay = BehaviorRelay.create<Unit>()
        val connectedSignal: Observable<Unit>
            get() = connectedRelay

        var service: StreamingControl? = null
            private set

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder that is not a StreamingBinder makes this cast throw ClassCastException.
            service = (binder as StreamingBinder).streamingControl
            connectedRelay.accept(Unit)
        }

        private val lostRelay = PublishRelay.create<Unit>()
        val lostSignal: Observable<Unit>
            get() = lostRelay

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only the system calls this: the service process ended while still bound.
            clear()
            lostRelay.accept(Unit)
        }

        fun clear() {
            service = null
        }
    }
}
