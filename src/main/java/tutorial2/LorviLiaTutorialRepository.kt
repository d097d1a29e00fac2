package tutorial2

import app.coroutines5.SuspendCallback
import app.preferences.IntPreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession

/**
 * execute writes false under the completion key and cancel writes true, so the two calls always
 * leave opposite values.
 */
class LorviLiaTutorialRepository(private val localDataSource: DataStoreSession) : SuspendCallback {
    override suspend fun execute(): Any = localDataSource.replace(lorviLiaTutorialCompletedKey, false)

    override suspend fun cancel() {
        localDataSource.put(lorviLiaTutorialCompletedKey, true)
    }

    companion object {
        private val lorviLiaTutorialCompletedKey = object : IntPreferenceKey {
            override val keyName: String = "lorviLiaTutorialCompleted"
        }
    }
}
