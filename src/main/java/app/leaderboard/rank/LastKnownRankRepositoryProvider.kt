/*
 * Dagger Factory that builds a LastKnownRankRepository. It holds injection Providers for the data
 * session, JSON mapper and rank mapper. Each get() call pulls a value from every Provider and
 * passes them to createRepository.
 */
package app.leaderboard.rank

import app.provider3.LeaderboardRankMapper
import com.jaldavex.core.storage.datastore.DataStoreSession
import json.JsonMapper
import dagger.internal.Factory

class LastKnownRankRepositoryProvider(
    private val jaldavexLocalDataSource: javax.inject.Provider<DataStoreSession>,
    private val jsonMapper: javax.inject.Provider<JsonMapper>,
    private val mapper: javax.inject.Provider<LeaderboardRankMapper>
) : Factory<LastKnownRankRepository> {

    /**
     * Each call constructs a new repository instance.
     */
    override fun get(): LastKnownRankRepository {
        return createRepository(
            jaldavexLocalDataSource.get(),
            jsonMapper.get(),
            mapper.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            jaldavexLocalDataSource: javax.inject.Provider<DataStoreSession>,
            jsonMapper: javax.inject.Provider<JsonMapper>,
            mapper: javax.inject.Provider<LeaderboardRankMapper>
        ): LastKnownRankRepositoryProvider {
            return LastKnownRankRepositoryProvider(
                jaldavexLocalDataSource,
                jsonMapper,
                mapper
            )
        }

        /**
         * Builds from already resolved dependencies, bypassing the Providers; get() routes through
         * here, so both paths construct the repository the same way.
         */
        fun createRepository(
            jaldavexLocalDataSource: DataStoreSession,
            jsonMapper: JsonMapper,
            mapper: LeaderboardRankMapper
        ): LastKnownRankRepository {
            return LastKnownRankRepository(
                jaldavexLocalDataSource,
                jsonMapper,
                mapper
            )
        }
    }
}
