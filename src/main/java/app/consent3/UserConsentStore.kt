/*
 * Stores the user's consents, an anonymous flag and a session counter in local preferences, and
 * keeps an anonymous id and a 20-minute activity window in memory. Consents are saved as a JSON
 * string array through a lazily built Moshi adapter. Construction writes the default list when the
 * stored list is empty. Each call to getAnonymousId either reuses the id or starts a session, and
 * starting one raises the stored count and resets the activity time. The id and activity time are
 * not persisted, so every new instance starts with a fresh id.
 */
package app.consent3

import app.preferences.PreferenceKey
import app.rox.RoxSession
import app.settings.LocalPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class UserConsentStore(
    private val jaldavexSharedPreferences: LocalPreferences,
    private val defaultAnonymousValue: Boolean,
    private val defaultConsentList: List<String>,
    moshi: Moshi
) {

    /**
     * Replaced only when getAnonymousId finds the window closed. It is never written to
     * preferences.
     */
    private var anonymousId: String = IdGenerator.newId()

    private var lastSessionActivityTime: Long = System.currentTimeMillis()

    /**
     * Starts from the stored count, and every increment continues from the stored count.
     */
    var sessionCount: Int = jaldavexSharedPreferences.getIntOrDefault(sessionCountKey, 0)
        private set

    private val adapter: JsonAdapter<List<String>> by lazy { createAdapter(moshi)  }

    init {
        // Runs after the field initializers, and the lazy adapter uses the captured moshi. An
        // empty default list writes "[]" again on every construction.
        if (retrieve().isEmpty()) {
            defaultConsentList.let { save(it) }
        }
    }

    // Keeps the current id while the session is active, otherwise starts a new session with a fresh id.
    @Synchronized
    fun getAnonymousId(): String {
        // Example: activity 19 min 59 s ago truncates to 19 minutes, which is under 20, so the id
        // is reused. At 20 minutes a new id is made and a stored count of 3 becomes 4. Reusing the
        // id does not extend the window.
        if (isSessionExpired()) {
            return anonymousId
        }
        this.anonymousId = IdGenerator.newId()
        incrementSessionCount()
        markActivity()
        return anonymousId
    }

    val sessionInfo: RoxSession
        get() {
            // Must come before the count read. A new session raises the stored count, and the
            // returned count has to include it.
            val anonymousId: String = this.getAnonymousId()
            val sessionCount: Int = this.getStoredSessionCount()
            return RoxSession(anonymousId, sessionCount)
        }

    private fun getStoredSessionCount(): Int {
        return jaldavexSharedPreferences.getIntOrDefault(
            sessionCountKey,
            0
        )
    }

    fun retrieve(): List<String> {
        // A missing key falls back to an empty JSON array, which gives an empty list.
        val jsonString = jaldavexSharedPreferences.getStringOrDefault(consentsKey, "[]")
        return adapter.fromJson(jsonString) as List<String>
    }

    fun recordSession() {
        incrementSessionCount()
    }

    private fun incrementSessionCount() {
        // Reads storage rather than the field and then writes the result back, so the field and
        // the preference match afterwards.
        this.sessionCount = getStoredSessionCount() + 1;
        setSessionCount(this.sessionCount);
    }

    fun isAnonymous(): Boolean {
        return jaldavexSharedPreferences.getBooleanOrDefault(
            anonymousKey,
            defaultAnonymousValue
        )
    }

    // True while less than 20 minutes have passed since the last recorded activity.
    fun isSessionExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        val delta = currentTime - lastSessionActivityTime
        val minutes = TimeUnit.MILLISECONDS.toMinutes(delta)
        return minutes < 20
    }

    fun setAnonymous(anonymous: Boolean) {
        jaldavexSharedPreferences.setBoolean(anonymousKey, anonymous)
    }

    /**
     * A time 20 or more minutes in the past makes the next getAnonymousId start a new session.
     */
    fun setLastActivityTime(lastActivityTime: Long) {
        this.lastSessionActivityTime = lastActivityTime
    }

    private fun setSessionCount(sessionCount: Int) {
        jaldavexSharedPreferences.setInt(sessionCountKey, sessionCount)
    }

    fun save(value: List<String>) {
        jaldavexSharedPreferences.setString(consentsKey, adapter.toJson(value))
    }

    fun markActivity() {
        lastSessionActivityTime = System.currentTimeMillis()
    }

    companion object {
        private fun createAdapter(moshi: Moshi): JsonAdapter<List<String>> {
            val type: Type = Types.newParameterizedType(List::class.java, String::class.java)
            return moshi.adapter(type)
        }

        private val consentsKey: PreferenceKey.CustomPreferenceKey = object : PreferenceKey.CustomPreferenceKey {
            override val keyName: String
                get() = "Rox_UserConsents"
        }

        private val sessionCountKey: PreferenceKey.IntPreferenceKey = object : PreferenceKey.IntPreferenceKey {
            override val keyName: String
                get() = "Rox_SessionCount"
        }

        private val anonymousKey: PreferenceKey.BooleanPreferenceKey = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String
                get() = "Rox_Anonymous"
        }
    }
}
