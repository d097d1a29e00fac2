/*
 * Sends analytics event batches through RoxEventsApi and reduces the outcome to a Boolean. It
 * returns true whenever the call returns without throwing, whatever the status code, and false
 * when it throws.
 */
package com.jaldavex.rox.network

import com.jaldavex.rox.model.RoxEventDto
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.Retrofit
import timber.log.Timber

class RoxEventsClient(
    retrofit: Retrofit
) {
    private val api = retrofit.create(RoxEventsApi::class.java)

    suspend fun sendEvents(events: List<RoxEventDto>): Boolean {
        return try {
            api.sendEvents(events)
            true
        } catch (e: Exception) {
            // Network and cancellation failures give false silently; any other exception is
            // wrapped and logged through Timber.
            if (e !is IOException && e !is CancellationException) {
                Timber.e(RoxSentEventsException(e))
            }
            false
        }
    }
}
