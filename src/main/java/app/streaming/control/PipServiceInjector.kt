/*
 * Hands a StreamingPlayer to a PipStreamingMediaPlayerService by writing its exoPlayerManager
 * property, replacing any earlier value.
 */
package app.streaming.control

import com.jaldavex.streaming.service.PipStreamingMediaPlayerService

import app.player2.StreamingPlayer

abstract class PipServiceInjector {
    companion object {
        @JvmStatic
        fun inject(
            instance: PipStreamingMediaPlayerService,
            exoPlayerManager: StreamingPlayer
        ) {
            instance.exoPlayerManager = exoPlayerManager
        }
    }
}
