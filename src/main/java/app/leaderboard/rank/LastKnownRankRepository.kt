/*
 * Persists a last-known leaderboard rank per identifier as JSON in a DataStoreSession. Saving maps
 * the domain object to a DTO, serializes it and writes it under a key built from the identifier.
 * Loading reads that key, parses the JSON and maps it back. Loading blocks the calling thread,
 * while saving does not wait for the write.
 */
package app.leaderboard.rank

import app.leaderboard.LeaderboardLastKnownRank
import app.preferences.PreferenceKey
import app.provider3.LeaderboardRankMapper
import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jaldavex.feature.leaderboard.data.local.dto.LeaderboardLastKnownRankDto
import json.JsonMapper

class LastKnownRankRepository(
    private val jaldavexLocalDataSource: DataStoreSession,
    private val jsonMapper: JsonMapper,
    private val mapper: LeaderboardRankMapper
) {

    fun loadLastKnownRank(identifier: String): LeaderboardLastKnownRank? {
        // An interrupted read is treated like an empty entry
        val data = try {
            // blockingGet holds the caller until the stored value arrives; the "" argument pairs
            // with the isNotEmpty check below.
            jaldavexLocalDataSource.store(LastKnownRank(identifier), "").blockingGet()
        } catch (e: InterruptedException) {
            ""
        }
        return if (data.isNotEmpty()) {
            // A null parse result makes the method return null instead of failing.
            jsonMapper.fromJson(data, LeaderboardLastKnownRankDto::class.java)?.let {
                mapper.toDomain(it)
            }
        } else null
    }

    fun saveLastKnownRank(lastKnownRank: LeaderboardLastKnownRank) {
        jsonMapper.toJson(
            src = mapper.toLastKnownRankDto(lastKnownRank),
            typeOfSrc = LeaderboardLastKnownRankDto::class.java
        )?.let {
            // subscribe() starts the write without awaiting or handling its outcome; nothing is
            // written when toJson returns null.
            jaldavexLocalDataSource.save(
                storeKey = LastKnownRank(lastKnownRank.identifier),
                value = it
            ).subscribe()
        }
    }

    companion object {
        data class LastKnownRank(
            private val identifier: String
        ) : PreferenceKey.CustomPreferenceKey {
            /**
             * The identifier is appended with no separator, so "42" becomes
             * "leaderboard:LastKnownRanks42".
             */
            override val keyName = "leaderboard:LastKnownRanks" + identifier
        }
    }
}
