package app.streaming.control

import android.view.SurfaceView
import app.player2.PlayerEventListener

/**
 * What a bound streaming player service offers its client (PlayerController, through [StreamingBinder]):
 * load a DASH or HLS stream, show it on a surface, play, pause, stop and release it, and report its events.
 */
interface StreamingControl {
    /** Loads a DASH [url] protected by the DRM licence at [token]; [autoPlay] lets the intro play first. */
    fun prepare(resourceId: Long, url: String, token: String?, autoPlay: Boolean)

    /** Loads an HLS [url]. */
    fun prepareSimple(resourceId: Long, url: String, autoPlay: Boolean)

    fun attachSurface(surfaceView: SurfaceView)

    fun detachSurface(surfaceView: SurfaceView)

    fun play()

    fun pause()

    fun stop()

    fun release()

    fun addListener(eventListener: PlayerEventListener)

    fun removeListener(eventListener: PlayerEventListener)

    /** True while a stream is loading or playing. */
    fun isPlaying(): Boolean
}
