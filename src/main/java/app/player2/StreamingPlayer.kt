/*
 * Wraps one ExoPlayer to play DASH streams with Widevine DRM or HLS streams, optionally preceded
 * by a bundled intro clip. Both play methods set the loading flag and clear the OkHttp cookie jar
 * on an IO thread. Then, on the main thread, they build an OkHttp-backed source, queue it through
 * setMediaSource and call prepare. Surface, stop and release work is posted to the main thread
 * through Completables, while listener and mute calls act directly on the caller's thread.
 */
package app.player2

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import app.extensions.ignore
import app.resources.ids.ResourceIdHolder
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.C.WIDEVINE_UUID
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.util.MimeTypes
import config.ApiConstants
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me0.IntroPreferences
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Util
import okhttp3.OkHttpClient
import streaming.intro.StreamingIntroEligibility
import streaming.intro.StreamingIntroMarker

class StreamingPlayer constructor(
    private val context: Context,
    private val apiConstants: ApiConstants,
    private val okHttpClient: OkHttpClient,
    private val shouldDisplayStreamingIntroUseCase: StreamingIntroEligibility,
    private val updateStreamingIntroUseCase: StreamingIntroMarker
) {

    private val introPreferences: IntroPreferences = IntroPreferences(context)
    private val resourceUri: Uri by lazy {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.packageName)
            .appendPath(ResourceIdHolder.id.toString())
            .build()
    }
    private val renderersFactory: RenderersFactory = DefaultRenderersFactory(context)
    /**
     * Single player shared by every method, so a new play call replaces the previous playlist on
     * the same instance.
     */
    private val player: ExoPlayer =
        ExoPlayer.Builder(context, renderersFactory).build()
    /**
     * Set to true at the start of playDash and playHls, and set back to false only inside stop;
     * nothing else here clears it.
     */
    private var loading = false

    fun playDash(introId: Long, dashUrl: String, subtitleUrl: String?, showIntro: Boolean) {
        loading = true
        // Stored cookies are cleared off the main thread before the source is built
        Completable.fromAction {
            // The cast requires the client's cookie jar to be a PersistentCookieJar; any other jar
            // makes this action fail, and then no source is built.
            this.okHttpClient.cookieJar.let { it as PersistentCookieJar }.clear()
        }.subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).doOnComplete {

            val userAgent = Util.getUserAgent(context, apiConstants.appName)
            val httpDataSourceFactory = OkHttpDataSource.Factory(this.okHttpClient).setUserAgent(userAgent)
            // DefaultDataSource.Factory routes http and https reads to the OkHttp factory, so they
            // carry this user agent and the client's settings.
            val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
            val source: DashMediaSource = DashMediaSource.Factory(dataSourceFactory)
                .createMediaSource(
                    MediaItem.Builder().setUri(Uri.parse(dashUrl)).setMimeType(MimeTypes.APPLICATION_MPD).setDrmConfiguration(
                        MediaItem.DrmConfiguration.Builder(
                            WIDEVINE_UUID)
                        .setLicenseUri(Uri.parse(subtitleUrl)).build()
                    )
                        .build()
                )
            setMediaSource(introId, source, showIntro)
            // prepare follows setMediaSource so the player loads the queue that was just set.
            player.prepare()
        }.subscribe()
    }

    fun playHls(introId: Long, hlsUrl: String, showIntro: Boolean) {
        loading = true
        // Stored cookies are cleared off the main thread before the source is built
        Completable.fromAction {
            this.okHttpClient.cookieJar.let { it as PersistentCookieJar }.clear()
        }.subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).doOnComplete {

            val userAgent = Util.getUserAgent(context, apiConstants.appName)
            val httpDataSourceFactory = OkHttpDataSource.Factory(this.okHttpClient).setUserAgent(userAgent)
            val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
            val source: HlsMediaSource = HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(hlsUrl)))
            setMediaSource(introId, source, showIntro)
            player.prepare()
        }.subscribe()
    }

    fun release() {
        // Runs on the main thread asynchronously, so the player may still be live for a moment
        // after release returns.
        Completable
            .fromAction { player.release() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    fun addListener(eventListener: PlayerEventListener) {
        player.addListener(eventListener)
    }

    fun stop() {
        // loading is reset inside the posted action, so isLoading keeps returning true until the
        // main thread runs it.
        Completable.fromAction {
            loading = false
            player.stop()
        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    fun attachSurface(surfaceView: SurfaceView) {
        Completable
            .fromAction { player.setVideoSurfaceView(surfaceView) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    fun removeListener(eventListener: PlayerEventListener) {
        player.removeListener(eventListener)
    }

    fun detachSurface(playerView: SurfaceView) {
        Completable
            .fromAction { player.clearVideoSurfaceView(playerView) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Emits true only when playWhenReady is set and the state is STATE_READY; both values are read
     * on the main thread at subscription time.
     */
    fun observeReady(): Single<Boolean> {
        return Single
            .fromCallable { player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun mute() {
        player.setVolume(0f)
    }

    /**
     * The filter lets the action run only when the player is not both playing and ready.
     * seekTo(C.TIME_UNSET) then moves to the current item's default position.
     */
    fun observeReadyAndStart() {
        observeReady()
            .filter { isReady -> !isReady }
            .subscribe {
                player.setPlayWhenReady(true)
                player.seekTo(C.TIME_UNSET)
                Unit
            }
            .ignore()
    }

    /**
     * The intro is marked seen as soon as it is queued, before it plays; shouldShow is consulted
     * only when showIntro is true.
     */
    private fun setMediaSource(introId: Long, mediaSource: MediaSource, showIntro: Boolean) {

        // When the intro is due, it is played first and the stream is queued after it
        if (showIntro && shouldDisplayStreamingIntroUseCase.shouldShow(introId)) {
            updateStreamingIntroUseCase.markSeen(introId)

            player.setMediaItem(
                MediaItem.fromUri(resourceUri)
            )
            player.addMediaSource(mediaSource)
        } else {
            // Without the intro, setMediaSource replaces the whole playlist with the stream.
            player.setMediaSource(mediaSource)
        }
    }
}
