package app.velnefen

import com.jaldavex.core.storage.datastore.DataStoreSession

class PlacedBetRepositoryProvider(
    private val localDataSource: vq0.a_2<DataStoreSession>
) : mo0.c_2<PlacedBetRepository> {
    /**
     * Each call builds a new repository, reading the session from localDataSource at that moment
     * rather than reusing one.
     */
    override fun get(): PlacedBetRepository = createRepository(
        localDataSource.get()
    )

    companion object {
        @JvmStatic
        fun createProvider(
            localDataSource: vq0.a_2<DataStoreSession>
        ): PlacedBetRepositoryProvider = PlacedBetRepositoryProvider(
            localDataSource
        )

        fun createRepository(localDataSource: DataStoreSession): PlacedBetRepository =
            PlacedBetRepository(localDataSource)
    }
}
