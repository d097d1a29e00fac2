/*
 * Writes the given StreamingPlayer into a StreamingMediaPlayerService's exoPlayerManager property,
 * overwriting whatever it held before.
 */
package app.streaming.control

import com.jaldavex.streaming.service.StreamingMediaPlayerService

import app.player2.StreamingPlayer

abstract class StreamingServiceInjector {
    companion object {
        @JvmStatic
        fun inject(
            instance: StreamingMediaPlayerService,
            exoPlayerManager: StreamingPlayer
        ) {
            instance.exoPlayerManager = exoPlayerManager
        }
    }
}
