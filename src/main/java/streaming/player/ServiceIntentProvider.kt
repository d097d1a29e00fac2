/*
 * Builds an explicit Intent for binding the streaming player service, choosing the
 * picture-in-picture service class when the flag is true and the standard class otherwise.
 */
package streaming.player

import android.content.Context
import android.content.Intent
import com.jaldavex.streaming.service.PipStreamingMediaPlayerService
import com.jaldavex.streaming.service.StreamingMediaPlayerService

class ServiceIntentProvider(private val appContext: Context) {
    fun createIntent(pictureInPicture: Boolean) = Intent(
        appContext,
        if (pictureInPicture) PipStreamingMediaPlayerService::class.java
        else StreamingMediaPlayerService::class.java
    )
}
