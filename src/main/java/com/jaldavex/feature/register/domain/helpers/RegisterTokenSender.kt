/*
 * Fetches the device's Firebase messaging token and registers it with RoxManager, along with the
 * default locale's language code and the given customer identifier. Cancellation is rethrown; any
 * other failure is logged and swallowed, so callers never see an error.
 */
package com.jaldavex.feature.register.domain.helpers

import com.jaldavex.rox.RoxManager
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class RegisterTokenSender(private val rox: RoxManager) {

    suspend fun sendFirebaseToken(customerIdentifier: String) {
        try {
            val token = FirebaseMessaging.getInstance().token.await()
            Timber.d("Sending Firebase token")
            rox.registerPushToken(token, Locale.getDefault().language, customerIdentifier)
        } catch (e: CancellationException) {
            // Cancellation has to reach the calling coroutine.
            throw e
        } catch (e: Throwable) {
            // The token fetch and the registration share this handler, so a failure in either only
            // ends up in the log.
            Timber.e(e)
        }
    }
}
