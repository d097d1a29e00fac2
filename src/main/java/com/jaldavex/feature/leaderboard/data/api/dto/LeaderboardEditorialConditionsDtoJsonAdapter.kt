/*
 * Converts the editorial conditions object to and from LeaderboardEditorialConditionsDto. Unlike
 * the other leaderboard adapters, every field here is optional. A missing key or a JSON null
 * leaves that property null, and fromJson never throws for absent data. Three string fields share
 * one String adapter, and the two lists use parameterized List adapters.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class LeaderboardEditorialConditionsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardEditorialConditionsDto>() {
    /**
     * selectName indices 0 to 4 follow this order; the when branches in fromJson rely on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rules",
            "eligible_bets",
            "prizes",
            "access",
            "bet_type"
        )

    private val rulesAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ),
            emptySet(),
            "rules"
        )

    /**
     * This adapter reads and writes eligible_bets, access and bet_type alike; the label "event"
     * only names it in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "event"
        )

    private val prizesAdapter: JsonAdapter<List<LeaderboardEditorialConditionsRewardDto>> =
        moshi.adapter<List<LeaderboardEditorialConditionsRewardDto>>(
            Types.newParameterizedType(
                MutableList::class.java,
                LeaderboardEditorialConditionsRewardDto::class.java
            ),
            emptySet(),
            "conditionRewards"
        )

    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(").append("LeaderboardEditorialConditionsDto")
            append(')')
        }

    override fun fromJson(
        reader: JsonReader
    ): LeaderboardEditorialConditionsDto {
        // These locals stay null unless their key appears, and the DTO accepts null for each of
        // them.
        var rules: List<String>? = null

        var eligibleBets: String? = null

        var prizes: List<LeaderboardEditorialConditionsRewardDto>? =
            null

        var access: String? = null

        var betType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // No result is checked for null, so {"rules": null} and {} both give rules = null; a
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> rules = rulesAdapter.fromJson(reader)

                1 -> eligibleBets = stringAdapter.fromJson(reader)

                2 -> prizes = prizesAdapter.fromJson(reader)

                3 -> access = stringAdapter.fromJson(reader)

                4 -> betType = stringAdapter.fromJson(reader)

                -1 -> {
                    // An unmatched name is still pending after selectName, so it is skipped first
                    // and its value second.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The locals named after JSON keys are passed to the renamed properties, for example
        // access to maxReward.
        return LeaderboardEditorialConditionsDto(
            rules = rules,
            event = eligibleBets,
            conditionRewards = prizes,
            maxReward = access,
            betType = betType
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LeaderboardEditorialConditionsDto?
    ) {
        // Only the DTO itself must be non-null; null fields inside it are handed to the child
        // adapters.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All five keys are always named; whether a null field is written as JSON null or dropped
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("rules")
        rulesAdapter.toJson(writer, value_.rules)
        writer.name("eligible_bets")
        stringAdapter.toJson(writer, value_.event)
        writer.name("prizes")
        prizesAdapter.toJson(writer, value_.conditionRewards)
        writer.name("access")
        stringAdapter.toJson(writer, value_.maxReward)
        writer.name("bet_type")
        stringAdapter.toJson(writer, value_.betType)
        writer.endObject()
    }
}
