package app.streaming.control

import android.view.SurfaceView

import app.player2.PlayerEventListener
import app.player2.StreamingPlayer

/**
 * A implementation of the [StreamingControl].
 */
class ExoPlayerStreamingControl(private val playerManager: StreamingPlayer) : StreamingControl {

    /**
     * A method to prepare for the playback of a new content.
     *
     * @param token A token in order to play the stream from the provided [url].
     * @param autoPlay To automatically start playing.
     */
    override fun prepare(resourceId: Long, url: String, token: String?, autoPlay: Boolean) {
        // The token path plays the stream as DASH; token may be null.
        playerManager.playDash(resourceId, url, token, autoPlay)
    }


    /**
     * Variant without a token: the url goes to the HLS path.
     */
    override fun prepareSimple(resourceId: Long, url: String, autoPlay: Boolean) {
        playerManager.playHls(resourceId, url, autoPlay)
    }

    /**
     * Surfaces and listeners are handed unchanged to the shared StreamingPlayer, so every control
     * wrapping the same player shares them.
     */
    override fun attachSurface(surfaceView: SurfaceView) {
        playerManager.attachSurface(surfaceView)
    }

    override fun detachSurface(surfaceView: SurfaceView) {
        playerManager.detachSurface(surfaceView)
    }

    /**
     * A method to play the playback. This is connected to the observeReadyAndStart method in the [StreamingPlayer]
     * Starts playing the stream right after the video is ready to play.
     */
    override fun play() {
        playerManager.observeReadyAndStart()
    }

    /**
     * A method to pause the playback. This is connected to the mute method in the [StreamingPlayer]
     */
    override fun pause() {
        playerManager.mute()
    }

    /**
     * A method to stop streaming
     */
    override fun stop() {
        // stop and release map to separate player calls, so stopping alone does not release the
        // player.
        playerManager.stop()
    }

    /**
     * A method to release resources
     */
    override fun release() {
        playerManager.release()
    }

    /**
     * Add a listener to receive errors & events regarding the playback
     */
    override fun addListener(eventListener: PlayerEventListener) {
        playerManager.addListener(eventListener)
    }

    override fun removeListener(eventListener: PlayerEventListener) {
        playerManager.removeListener(eventListener)
    }

    /**
     * Returns a true if videos is loading/buffering or playing. Otherwise it returns false
     */
    override fun isPlaying(): Boolean {
        return playerManager.isLoading()
    }
}
