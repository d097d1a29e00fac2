/*
 * Keeps the identifiers and A/B test values the Rox layer needs: a lazily read Android ID, a user
 * ID and a device ID cached in memory, A/B test experiences, and a push token. User and device IDs
 * live in LocalPreferences, A/B values in AbTestStorage, and the push token in a suspending
 * DataStoreSession.
 */
package com.jaldavex.rox

import app.abtest.AbTestStorage
import android.content.Context
import android.provider.Settings
import com.jaldavex.core.storage.datastore.DataStoreSession
import app.consent3.IdGenerator
import app.rox.RoxAbTestStorage
import app.preferences.PreferenceKey
import app.settings.LocalPreferences

class RoxIdentityStore(
    private val appContext: Context,
    private val jaldavexLocalDataSource: DataStoreSession,
    private val jaldavexSharedPreferences: LocalPreferences,
    private val sharedPrefsAbTest: AbTestStorage,
) {

    fun clearAbTests() {
        sharedPrefsAbTest.clearAbTestKeys()
    }

    /**
     * Read from secure settings on first access only, then kept for the lifetime of this instance.
     */
    val androidId: String by lazy {
        Settings.Secure.getString(appContext.contentResolver, "android_id")
    }

    fun generateId(): String {
        return IdGenerator.newId()
    }

    /**
     * An empty string means not yet cached.
     */
    private var cachedUserId: String = ""
    val userId: String
        get() {
            // While nothing is stored, each access re-reads preferences and returns an empty
            // string; once a non-empty value is found, it is cached.
            if (cachedUserId.isEmpty()) {
                val storedWelcomeId = jaldavexSharedPreferences.getStringOrDefault(
                    RoxPreferenceKey.WELCOME_ID,
                    ""
                )

                if (storedWelcomeId.isNotEmpty()) {
                    cachedUserId = storedWelcomeId
                }
            }

            return cachedUserId
        }

    private var cachedDeviceId: String = ""
    val deviceId: String
        get() {
            // On first access, reuses the stored device ID or generates and persists a new one, so
            // the ID stays the same across restarts. Both branches write the value back.
            if (cachedDeviceId.isEmpty()) {
                var welcomeTinkTocken = jaldavexSharedPreferences.getStringOrDefault(
                    RoxPreferenceKey.DEVICE_ID,
                    ""
                )

                if (welcomeTinkTocken.isEmpty()) {
                    welcomeTinkTocken = IdGenerator.newId()
                    jaldavexSharedPreferences.setString(
                        RoxPreferenceKey.DEVICE_ID,
                        welcomeTinkTocken
                    )
                } else {
                    jaldavexSharedPreferences.setString(
                        RoxPreferenceKey.DEVICE_ID,
                        welcomeTinkTocken
                    )
                }

                cachedDeviceId = welcomeTinkTocken
            }

            return cachedDeviceId
        }

    /**
     * Pairs each requested name with its stored experience, keeping the input order.
     */
    fun buildAbTests(abTestNames: List<String>): List<RoxAbTestStorage> =
        abTestNames.map { abTest ->
            RoxAbTestStorage(abTest, sharedPrefsAbTest.getString(abTest))
        }

    fun saveAbTests(abTests: List<RoxAbTestStorage>) {
        abTests.forEach {
            sharedPrefsAbTest.putString(it.name, it.experience)
        }
    }

    private fun read(key: PreferenceKey.CustomPreferenceKey) =
        jaldavexSharedPreferences.getStringOrDefault(key, "")

    private fun write(key: PreferenceKey.CustomPreferenceKey, value: String) {
        jaldavexSharedPreferences.setString(key, value)
    }

    /**
     * Writes through to preferences and to the in-memory cache together.
     */
    fun setUserId(value: String) {
        write(
            RoxPreferenceKey.WELCOME_ID, value
        )
        cachedUserId = value
    }

    suspend fun savePushToken(token: String) {
        jaldavexLocalDataSource.put(RoxPreferenceKey.PUSH_TOKEN, token)
    }

    suspend fun fetchPushToken(): String {
        return jaldavexLocalDataSource.replace(RoxPreferenceKey.PUSH_TOKEN, "")
    }

    /**
     * Private preference keys shared by every instance; changing a keyName points at different
     * stored data.
     */
    companion object RoxPreferenceKey {

        private val DEVICE_ID = object : PreferenceKey.CustomPreferenceKey {
            override val keyName = "Rox_DeviceId"
        }

        private val WELCOME_ID = object : PreferenceKey.CustomPreferenceKey {
            override val keyName = "Rox_UserId"
        }

        private val PUSH_TOKEN = object : PreferenceKey.CustomPreferenceKey {
            override val keyName = "Rox_PushToken"
        }
    }
}
