/*
 * Keeps a per-user boolean flag in DataStoreSession, keyed by a name that embeds the user id.
 * Reads block until the stored value arrives, while writes are started and not awaited.
 */
package app.userrisk

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession

class UserAtRiskRepository(
    private val jaldavexLocalDataSource: DataStoreSession,
) {
    /**
     * A null id returns false without touching storage; otherwise false is the default when
     * nothing is stored.
     */
    fun isUserAtRisk(userId: Long?): Boolean {
        return try {
            userId
                ?.let { jaldavexLocalDataSource.store(Keys.IsUserAtRisk(it), false).blockingGet() }
                ?: false
        } catch (e: InterruptedException) {
            // Interrupted while reading the stored flag: treat the user as not at risk.
            false
        }
    }

    fun setUserAtRisk(
        userId: Long,
        value: Boolean,
    ) {
        jaldavexLocalDataSource.save(Keys.IsUserAtRisk(userId), value).subscribe()
    }

    private companion object Keys {
        data class IsUserAtRisk(private val userId: Long) : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String = "referral:ISMRHR_$userId"
        }
    }
}
