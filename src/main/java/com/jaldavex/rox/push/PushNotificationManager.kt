/*
 * Reports the notification permission state to analytics and registers the push token with the
 * backend. syncNotificationPermission compares the system notification setting with a flag in
 * LocalPreferences. When getBoolean returns false for that flag or the stored state differs, it
 * emits a subscribe or unsubscribe event and stores the new state. registerPushToken hashes the
 * user, token and device identifiers and compares the hash with the one RoxIdentityStore keeps. It
 * calls PushTokenClient only when they differ and saves the hash after a successful response.
 */
package com.jaldavex.rox.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.jaldavex.rox.RoxIdentityStore
import com.jaldavex.rox.analytics.RoxAnalytics
import com.jaldavex.rox.exception.RoxSendPushException
import com.jaldavex.rox.model.PushTokenDto
import com.jaldavex.rox.network.PushTokenClient
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.runCatching
import app.rox.RoxConfig
import retrofit2.HttpException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.preferences.PreferenceKey
import app.settings.LocalPreferences

class PushNotificationManager(
    private val appContext: Context,
    private val pushApiClient: PushTokenClient,
    private val analyticsManager: RoxAnalytics,
    private val idProvider: RoxIdentityStore,
    private val config: RoxConfig,
    private val jaldavexSharedPreferences: LocalPreferences
) {
    fun syncNotificationPermission() {
        val manager = NotificationManagerCompat.from(appContext)
        val isEnabled = manager.areNotificationsEnabled()

        val isPreSettingNotif = jaldavexSharedPreferences.getBoolean(NOTIFICATION_ENABLED_KEY)
        val lastState = jaldavexSharedPreferences.getBooleanOrDefault(NOTIFICATION_ENABLED_KEY, false)

        // Example: stored true and notifications now off gives lastState true against isEnabled
        // false, so push_unsubscribe is tracked and false is stored.
        if (!isPreSettingNotif || lastState != isEnabled) {
            analyticsManager.trackEvent(
                name = if (isEnabled) "push_subscribe" else "push_unsubscribe"
            )
            jaldavexSharedPreferences.setBoolean(NOTIFICATION_ENABLED_KEY, isEnabled)
        }
    }

    /**
     * A returned Result is Ok, because every failure caught by runCatching is rethrown below:
     * cancellation as it is, and everything else wrapped in RoxSendPushException. language and
     * applicationId go only into the DTO.
     */
    suspend fun registerPushToken(
        token: String,
        language: String,
        applicationId: String
    ): Result<Unit, Throwable> {
        // Hashing, identity store access and the network call all run on the IO dispatcher, off
        // the caller's thread.
        return withContext(Dispatchers.IO) {
            // The stored hash lets an unchanged token skip re-registration.
            val hashedToken = hashKey(idProvider.userId + token + idProvider.deviceId)
            runCatching {
                // The hash covers the user and device ids as well as the token, so a change in any
                // of them triggers registration again.
                if (idProvider.fetchPushToken() != hashedToken) {
                    val dto = PushTokenDto(
                        token = token,
                        deviceId = idProvider.deviceId,
                        hardwareId = idProvider.androidId,
                        userId = idProvider.userId,
                        platform = "android",
                        channel = config.channel,
                        app = config.app,
                        language = language,
                        applicationId = applicationId
                    )
                    // The hash is saved only after the server accepts the token. If the call
                    // throws or answers an error status, nothing is stored and the next call
                    // retries.
                    val response = pushApiClient.registerToken(dto)
                    // Retrofit returns error statuses inside Response rather than throwing, so
                    // this throw is what sends them down the Err path.
                    if (!response.isSuccessful) throw HttpException(response)
                    idProvider.savePushToken(hashedToken)
                }
            }.onErr {
                // Cancellation is rethrown unwrapped so coroutine cancellation still reaches the
                // caller instead of becoming a RoxSendPushException.
                if (it is CancellationException) throw it
            }.onErr {
                // Reached only for non-cancellation errors, since the handler above has already
                // thrown for cancellation.
                throw RoxSendPushException(it)
            }
        }
    }

    /**
     * Hex-encodes the MD5 digest of the key's UTF-8 bytes, and returns an empty string if the
     * platform lacks MD5.
     */
    private fun hashKey(key: String): String {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(key.toByteArray())
            val messageDigest = digest.digest()
            val hexString = StringBuilder()
            // Bytes are appended without zero padding.
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF undoes sign extension, so the byte -16 becomes 240 and appends
                // "f0" instead of "fffffff0".
                hexString.append(Integer.toHexString(0xFF and aMessageDigest.toInt()))
            }
            hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }

    companion object {
        /**
         * The single preference key, "notificationEnabled", that syncNotificationPermission both
         * reads and writes.
         */
        private val NOTIFICATION_ENABLED_KEY = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String = "notificationEnabled"
        }
    }
}
