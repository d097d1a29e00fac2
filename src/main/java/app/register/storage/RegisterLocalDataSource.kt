package app.register.storage

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession
import javax.inject.Inject

class RegisterLocalDataSource @Inject constructor(
    private val localDataSource: DataStoreSession
) {

    fun clearRegisterKeys() {
        localDataSource.observeChanges { it.startsWith("register:") }
            .subscribe()
    }

    /**
     * Writes false through replace, while setUserStartedRegister writes through put.
     */
    suspend fun resetUserStartedRegister() {
        localDataSource.replace(userStartedRegisterKey, false)
    }

    suspend fun setUserStartedRegister() {
        localDataSource.put(userStartedRegisterKey, true)
    }

    suspend fun setStepsData(stepsData: String) {
        localDataSource.put(stepsDataKey, stepsData)
    }

    suspend fun resetStepsData() {
        localDataSource.replace(stepsDataKey, "")
    }

    /**
     * Both keys carry the register: prefix matched in clearRegisterKeys; a new key needs it too to
     * match that predicate.
     */
    companion object {

        private val userStartedRegisterKey =
            object : PreferenceKey.Boolean {
                override val key: String = "register:userStartedRegister"
            }

        /**
         * Custom key type, used here to hold the steps data string.
         */
        private val stepsDataKey =
            object : PreferenceKey.Custom {
                override val key: String = "register:stepsData"
            }
    }
}
