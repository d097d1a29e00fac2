/*
 * Dagger-style factory for LorviLiaTutorialRepository: get asks the DataStoreSession provider for
 * a session on every call and wraps it through newInstance.
 */
package tutorial2

import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory
import dagger.internal.Provider

class LorviLiaTutorialRepositoryFactory(private val localDataSource: Provider<DataStoreSession>) : Factory<LorviLiaTutorialRepository> {
    override fun get(): LorviLiaTutorialRepository = newInstance(localDataSource = localDataSource.get())

    companion object {
        // JvmStatic lets Java callers call create on the class itself rather than through
        // Companion.
        @JvmStatic
        fun create(localDataSource: Provider<DataStoreSession>): LorviLiaTutorialRepositoryFactory = LorviLiaTutorialRepositoryFactory(localDataSource)

        fun newInstance(localDataSource: DataStoreSession): LorviLiaTutorialRepository = LorviLiaTutorialRepository(localDataSource)
    }
}
