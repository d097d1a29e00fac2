/*
 * Keeps registration progress in a DataStoreSession under two keys that start with "register:".
 * One is a boolean set by setUserStartedRegister and the other is a steps-data string. The setters
 * write with put, and each reset passes a default to replace and returns whatever replace yields.
 */
package app.register.storage

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession
import javax.inject.Inject

class RegisterLocalDataSource @Inject constructor(
    private val localDataSource: DataStoreSession
) {

    fun clearRegisterKeys() {
        // The predicate selects keys by the "register:" prefix that both companion keys share.
        localDataSource.observeChanges { it.startsWith("register:") }
            .subscribe()
    }

    /**
     * Reads the flag that setUserStartedRegister writes; false when none is stored.
     */
    suspend fun resetUserStartedRegister(): Boolean =
        localDataSource.replace(userStartedRegisterKey, false)

    suspend fun setUserStartedRegister() {
        localDataSource.put(userStartedRegisterKey, true)
    }

    suspend fun setStepsData(stepsData: String) {
        localDataSource.put(stepsDataKey, stepsData)
    }

    suspend fun resetStepsData(): String =
        localDataSource.replace(stepsDataKey, "")

    companion object {

        private val userStartedRegisterKey =
            object : PreferenceKey.BooleanPreferenceKey {
                override val keyName: String = "register:userStartedRegister"
            }

        private val stepsDataKey =
            object : PreferenceKey.CustomPreferenceKey {
                override val keyName: String = "register:stepsData"
            }
    }
}
