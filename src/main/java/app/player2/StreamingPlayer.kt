package app.player2

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import app.extensions.ignore
import app.resources.ids.ResourceIdHolder
import bd0.OkHttpDataSource
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.j_2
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
import ne0.DefaultDataSource
import oe0.Util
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
            .appendPath(ResourceIdHolder.streamingIntro.toString())
            .build()
    }
    private val renderersFactory: RenderersFactory = DefaultRenderersFactory(context)
    private val player: ExoPlayer =
        ExoPlayer.Builder(context, renderersFactory).build()
    /**
     * Set as soon as a play call starts and cleared only by stop(), not when playback becomes
     * ready.
     */
    private var loading = false

    fun playDash(introId: Long, dashUrl: String, subtitleUrl: String?, showIntro: Boolean) {
        // Set before the async work, so isLoading() reports true while cookies are still being
        // cleared.
        loading = true
        // Stored cookies are cleared off the main thread before the source is built
        Completable.r {
            // The cast throws if this value is not a PersistentCookieJar.
            this.okHttpClient.t().let { it as PersistentCookieJar }.c()
        }.z(
            Schedulers.b()
        ).u(
            AndroidSchedulers.mainThread()
        ).c {

            val userAgent = Util.getUserAgent(context, apiConstants.appName)
            // Network reads use the injected client with the app's user agent. DefaultDataSource
            // also serves non-network URIs.
            val httpDataSourceFactory = OkHttpDataSource.Factory(this.okHttpClient).setUserAgent(userAgent)
            val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
            val source: DashMediaSource = DashMediaSource.Factory(dataSourceFactory)
                .createMediaSource(
                    MediaItem.Builder().h(Uri.parse(dashUrl)).e(MimeTypes.APPLICATION_MPD).b(
                        MediaItem.f_2.a_2(
                            j_2.d)
                        .n(Uri.parse(subtitleUrl)).i()
                    )
                        .a()
                )
            setMediaSource(introId, source, showIntro)
            player.a()
        }.subscribe()
    }

    /**
     * Same steps as playDash, but without a subtitle track or an explicit MIME type.
     */
    fun playHls(introId: Long, hlsUrl: String, showIntro: Boolean) {
        loading = true
        // Stored cookies are cleared off the main thread before the source is built
        Completable.r {
            this.okHttpClient.t().let { it as PersistentCookieJar }.c()
        }.z(
            Schedulers.b()
        ).u(
            AndroidSchedulers.mainThread()
        ).c {

            val userAgent = Util.getUserAgent(context, apiConstants.appName)
            val httpDataSourceFactory = OkHttpDataSource.Factory(this.okHttpClient).setUserAgent(userAgent)
            val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
            val source: HlsMediaSource = HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(hlsUrl)))
            setMediaSource(introId, source, showIntro)
            player.a()
        }.subscribe()
    }

    fun release() {
        Completable
            .r { player.release() }
            .z(AndroidSchedulers.mainThread())
            .subscribe()
    }

    fun addListener(eventListener: PlayerEventListener) {
        player.h(eventListener)
    }

    fun stop() {
        Completable.r {
            // Cleared inside the same block as the stop, so isLoading() stays true until that
            // block runs.
            loading = false
            player.stop()
        }.z(AndroidSchedulers.mainThread()).subscribe()
    }

    fun attachSurface(surfaceView: SurfaceView) {
        Completable
            .r { player.D(surfaceView) }
            .z(AndroidSchedulers.mainThread())
            .subscribe()
    }

    fun removeListener(eventListener: PlayerEventListener) {
        player.z(eventListener)
    }

    fun detachSurface(playerView: SurfaceView) {
        Completable
            .r { player.j(playerView) }
            .z(AndroidSchedulers.mainThread())
            .subscribe()
    }

    fun observeReady(): Single<Boolean> {
        return Single
            .t { player.t() && player.B() == Player.STATE_READY }
            .H(AndroidSchedulers.mainThread())
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun mute() {
        player.b(0f)
    }

    fun observeReadyAndStart() {
        observeReady()
            .p { isReady -> !isReady }
            .subscribe {
                player.l(true)
                player.x(C.TIME_UNSET)
                Unit
            }
            .ignore()
    }

    private fun getResourceUri(): Uri {
        return resourceUri
    }

    /**
     * Both play paths end here, so DASH and HLS share the same intro rules.
     */
    private fun setMediaSource(introId: Long, mediaSource: MediaSource, showIntro: Boolean) {

        // When the intro is due, it is played first and the stream is queued after it
        if (showIntro && shouldDisplayStreamingIntroUseCase.shouldShow(introId)) {
            // The intro is marked seen before anything plays, so stopping early still counts it as
            // shown.
            updateStreamingIntroUseCase.markSeen(introId)

            player.s(
                MediaItem.fromUri(getResourceUri())
            )
            player.f(mediaSource)
        } else {
            player.g(mediaSource)
        }
    }
}
