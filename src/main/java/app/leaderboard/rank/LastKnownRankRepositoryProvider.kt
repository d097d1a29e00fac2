package app.leaderboard.rank

import app.provider3.LeaderboardRankMapper
import com.jaldavex.core.storage.datastore.DataStoreSession
import json.JsonMapper
import mo0.c_2

/**
 * Each get() resolves the three dependencies again and builds a new repository. Nothing is cached
 * here.
 */
class LastKnownRankRepositoryProvider(
    private val jaldavexLocalDataSource: vq0.a_2<DataStoreSession>,
    private val jsonMapper: vq0.a_2<JsonMapper>,
    private val mapper: vq0.a_2<LeaderboardRankMapper>
) : c_2<LastKnownRankRepository> {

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
            jaldavexLocalDataSource: vq0.a_2<DataStoreSession>,
            jsonMapper: vq0.a_2<JsonMapper>,
            mapper: vq0.a_2<LeaderboardRankMapper>
        ): LastKnownRankRepositoryProvider {
            return LastKnownRankRepositoryProvider(
                jaldavexLocalDataSource,
                jsonMapper,
                mapper
            )
        }

        /**
         * Builds from instances that are already resolved, for callers that do not hold providers.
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
