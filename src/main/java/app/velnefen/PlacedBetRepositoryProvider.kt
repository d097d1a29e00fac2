/*
 * Acts as a Dagger Factory for PlacedBetRepository. It holds a javax.inject Provider and asks it
 * for a DataStoreSession only when get is called.
 */
package app.velnefen

import com.jaldavex.core.storage.datastore.DataStoreSession

class PlacedBetRepositoryProvider(
    private val localDataSource: javax.inject.Provider<DataStoreSession>
) : dagger.internal.Factory<PlacedBetRepository> {
    /**
     * Each call builds a new repository around whatever session the provider returns at that
     * moment.
     */
    override fun get(): PlacedBetRepository = createRepository(
        localDataSource.get()
    )

    companion object {
        @JvmStatic
        fun createProvider(
            localDataSource: javax.inject.Provider<DataStoreSession>
        ): PlacedBetRepositoryProvider = PlacedBetRepositoryProvider(
            localDataSource
        )

        fun createRepository(localDataSource: DataStoreSession): PlacedBetRepository =
            PlacedBetRepository(localDataSource)
    }
}
