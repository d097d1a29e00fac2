/*
 * Reads and writes the JSON object that pairs a rank range with its prize list, mapping key
 * "range" to the range property and "prize_items" to rewards. fromJson walks the object once and
 * hands each known key to rangeAdapter or rewardsAdapter by its index in options. After endObject
 * it checks that both keys were seen. toJson writes both keys in a fixed order. Both properties
 * are required, so an explicit null fails during the walk and an absent key fails after it.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonAdapterErrors

internal class LeaderboardEditorialConditionsRewardDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardEditorialConditionsRewardDto>() {
    /**
     * selectName returns the position in this list (0 for "range", 1 for "prize_items"), and the
     * when branches in fromJson match on those positions, so the order here and there must stay in
     * step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("range", "prize_items")

    private val rangeAdapter: JsonAdapter<LeaderboardRangeDto> = moshi.adapter<LeaderboardRangeDto>(
        LeaderboardRangeDto::class.java, emptySet(), "range")

    /**
     * The parameterized type keeps the ChallengeRewardDto element type, which a plain List class
     * would lose at runtime.
     */
    private val rewardsAdapter: JsonAdapter<List<ChallengeRewardDto>> =
        moshi.adapter<List<ChallengeRewardDto>>(Types.newParameterizedType(List::class.java,
            ChallengeRewardDto::class.java), emptySet(), "rewards")

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("LeaderboardEditorialConditionsRewardDto").append(')')
    }

    override fun fromJson(reader: JsonReader): LeaderboardEditorialConditionsRewardDto {
        var range: LeaderboardRangeDto? = null
        var rewards: List<ChallengeRewardDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    range = rangeAdapter.fromJson(reader)
                    if (range == null) {
                        throw JsonAdapterErrors.unexpectedNull("range", "range", reader)
                    }
                }
                1 -> {
                    rewards = rewardsAdapter.fromJson(reader)
                    if (rewards == null) {
                        throw JsonAdapterErrors.unexpectedNull("rewards", "prize_items", reader)
                    }
                }
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after the whole object is consumed. A key that never appeared
        // leaves its variable null here, and missingProperty reports that separately from the
        // explicit-null case inside the loop.
        if (range == null) {
            throw JsonAdapterErrors.missingProperty("range", "range", reader)
        }
        if (rewards == null) {
            throw JsonAdapterErrors.missingProperty("rewards", "prize_items", reader)
        }
        return LeaderboardEditorialConditionsRewardDto(
            range = range,
            rewards = rewards,
        )
    }

    override fun toJson(writer: JsonWriter, value: LeaderboardEditorialConditionsRewardDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("range")
        rangeAdapter.toJson(writer, value.range)
        writer.name("prize_items")
        rewardsAdapter.toJson(writer, value.rewards)
        writer.endObject()
    }
}
