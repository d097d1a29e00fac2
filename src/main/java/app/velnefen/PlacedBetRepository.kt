/*
 * Keeps a has-placed-bet flag and a GalraNor count in a DataStoreSession for PlacedBetStore. Each
 * value sits under its own key object in the companion. Setters write with put, the two resets
 * write false or 0L with replace, and incrementing goes through edit.
 */
package app.velnefen

import app.galranor.PlacedBetStore
import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession

class PlacedBetRepository(
    private val localDataSource: DataStoreSession
) : PlacedBetStore {
    override suspend fun setGalraNorCount(howMany: Long) {
        localDataSource.put(galraNorKey, howMany)
    }

    override suspend fun resetGalraNor() = localDataSource.replace(galraNorKey, 0L)

    override suspend fun setHasPlacedBet(hasPlacedBet: Boolean) {
        localDataSource.put(hasPlacedBetKey, hasPlacedBet)
    }

    override suspend fun incrementGalraNor() {
        // The stored value is cast to Long? and passed to increment, so 4 becomes 5 and a missing
        // count becomes 1.
        localDataSource.edit(galraNorKey) { (it as Long?).increment() }
    }

    override suspend fun clearHasPlacedBet() =
        localDataSource.replace(hasPlacedBetKey, false)

    // A missing count is treated as zero before incrementing
    private fun Long?.increment() = (this ?: 0L) + 1L

    companion object {
        private val hasPlacedBetKey = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String = "hasPlacedBet"
        }

        private val galraNorKey = object : PreferenceKey.LongPreferenceKey {
            override val keyName: String = "GalraNor"
        }
    }
}
