/*
 * Converts one leaderboard entry between JSON and LeaderboardRankDto. It uses seven keys: four are
 * required and non-null (pseudo, rank, score, is_current_user), and three are optional
 * (first_name, remaining_ranks, prize_items). fromJson collects values into locals as keys arrive
 * in any order, dropping unknown keys. It then checks the required ones in a fixed sequence before
 * building the object. toJson writes all seven keys in the order of options, with adapters shared
 * by type, so rank and score both go through longAdapter.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonAdapterErrors

internal class LeaderboardRankDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardRankDto>() {
    /**
     * The indexes 0 to 6 here are the branch numbers in fromJson; inserting a key shifts every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pseudo", "first_name", "rank",
        "score", "is_current_user", "remaining_ranks", "prize_items")

    private val pseudoAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "pseudo")

    /**
     * This adapter uses the same String type as pseudoAdapter, but its result is stored for
     * first_name without a null check.
     */
    private val firstNameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "firstName")

    /**
     * This Long adapter is reused for both rank and score.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "position")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isCurrentPlayer")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which can return null for a JSON
     * null, unlike the primitive Int adapters used elsewhere.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "remainingPositions")

    private val rewardsAdapter: JsonAdapter<List<ChallengeRewardDto>?> =
        moshi.adapter<List<ChallengeRewardDto>?>(Types.newParameterizedType(List::class.java,
            ChallengeRewardDto::class.java), emptySet(), "rewards")

    /**
     * The capacity 40 is 21 for the prefix, 18 for "LeaderboardRankDto", and 1 for ')'.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LeaderboardRankDto").append(')')
    }

    override fun fromJson(reader: JsonReader): LeaderboardRankDto {
        var pseudo: String? = null
        var firstName: String? = null
        var position: Long? = null
        var score: Long? = null
        var isCurrentPlayer: Boolean? = null
        var remainingPositions: Int? = null
        var rewards: List<ChallengeRewardDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pseudo = pseudoAdapter.fromJson(reader)
                    if (pseudo == null) {
                        throw JsonAdapterErrors.unexpectedNull("pseudo", "pseudo", reader)
                    }
                }
                // For first_name, remaining_ranks and prize_items, an absent key and a JSON null
                // both end as null in the result, so the two cases cannot be told apart
                // afterwards.
                1 -> firstName = firstNameAdapter.fromJson(reader)
                2 -> {
                    position = longAdapter.fromJson(reader)
                    if (position == null) {
                        throw JsonAdapterErrors.unexpectedNull("position", "rank", reader)
                    }
                }
                3 -> {
                    score = longAdapter.fromJson(reader)
                    if (score == null) {
                        throw JsonAdapterErrors.unexpectedNull("score", "score", reader)
                    }
                }
                4 -> {
                    isCurrentPlayer = booleanAdapter.fromJson(reader)
                    if (isCurrentPlayer == null) {
                        throw JsonAdapterErrors.unexpectedNull("isCurrentPlayer", "is_current_user", reader)
                    }
                }
                5 -> remainingPositions = nullableIntegerAdapter.fromJson(reader)
                6 -> rewards = rewardsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the first failing check throws. For example, an object holding only "score" is
        // reported as missing "pseudo", even though "rank" and "is_current_user" are also absent.
        if (pseudo == null) {
            throw JsonAdapterErrors.missingProperty("pseudo", "pseudo", reader)
        }
        if (position == null) {
            throw JsonAdapterErrors.missingProperty("position", "rank", reader)
        }
        if (score == null) {
            throw JsonAdapterErrors.missingProperty("score", "score", reader)
        }
        if (isCurrentPlayer == null) {
            throw JsonAdapterErrors.missingProperty("isCurrentPlayer", "is_current_user", reader)
        }
        return LeaderboardRankDto(
            pseudo = pseudo,
            firstName = firstName,
            position = position,
            score = score,
            isCurrentPlayer = isCurrentPlayer,
            remainingPositions = remainingPositions,
            rewards = rewards,
        )
    }

    /**
     * The optional properties are written even when null. Whether such a key appears in the output
     * depends on the writer's serializeNulls setting, because Moshi's JsonWriter drops a name
     * whose value is null when that setting is off.
     */
    override fun toJson(writer: JsonWriter, value: LeaderboardRankDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pseudo")
        pseudoAdapter.toJson(writer, value.pseudo)
        writer.name("first_name")
        firstNameAdapter.toJson(writer, value.firstName)
        writer.name("rank")
        longAdapter.toJson(writer, value.position)
        writer.name("score")
        longAdapter.toJson(writer, value.score)
        writer.name("is_current_user")
        booleanAdapter.toJson(writer, value.isCurrentPlayer)
        writer.name("remaining_ranks")
        nullableIntegerAdapter.toJson(writer, value.remainingPositions)
        writer.name("prize_items")
        rewardsAdapter.toJson(writer, value.rewards)
        writer.endObject()
    }
}
