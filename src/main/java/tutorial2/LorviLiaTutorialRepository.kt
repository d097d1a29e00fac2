package tutorial2

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession

/**
 * The completion flag: false until setTutorialPromptDisplayedFlag stores true. shouldDisplayTutorialPrompt
 * returns that flag (callers show the prompt while it is false).
 */
class LorviLiaTutorialRepository(private val localDataSource: DataStoreSession) {
    suspend fun shouldDisplayTutorialPrompt(): Boolean = localDataSource.replace(lorviLiaTutorialCompletedKey, false)

    suspend fun setTutorialPromptDisplayedFlag() {
        localDataSource.put(lorviLiaTutorialCompletedKey, true)
    }

    companion object {
        private val lorviLiaTutorialCompletedKey = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String = "lorviLiaTutorialCompleted"
        }
    }
}
