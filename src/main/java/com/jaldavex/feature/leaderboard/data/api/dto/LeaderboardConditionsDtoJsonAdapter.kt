/*
 * Converts LeaderboardConditionsDto to and from JSON with Moshi. Every field is nullable, so
 * fromJson makes no null or missing-key checks. It reads the known keys by options index into
 * local variables, skips any other key, and builds the DTO with null for each key it did not see.
 * toJson writes all three keys in a fixed order.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ktlint:standard:max-line-length")
internal class LeaderboardConditionsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardConditionsDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "min_odds",
            "min_stake",
            "minimum_selection_count",
        )

    /**
     * One Double? adapter serves both min_odds and min_stake because the two fields have the same
     * type.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "minimumOdds",
        )

    /**
     * javaObjectType gives the boxed Integer class, which matches the nullable Int? field.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "minimumSelectionCount",
        )

    override fun fromJson(reader: JsonReader): LeaderboardConditionsDto {
        var minimumOdds: Double? = null
        var minimumStake: Double? = null
        var minimumSelections: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value: {"min_odds":1.5,"min_odds":2.0}
                // yields minimumOdds 2.0.
                0 -> minimumOdds = doubleAdapter.fromJson(reader)
                1 -> minimumStake = doubleAdapter.fromJson(reader)
                // The local minimumSelections is passed to the minimumSelectionCount property
                // below.
                2 -> minimumSelections = integerAdapter.fromJson(reader)

                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For an empty object {}, all three properties come out null.
        return LeaderboardConditionsDto(
            minimumOdds = minimumOdds,
            minimumStake = minimumStake,
            minimumSelectionCount = minimumSelections,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LeaderboardConditionsDto?,
    ) {
        // A null DTO throws here; a nullable value has to go through the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("min_odds")
        doubleAdapter.toJson(writer, value.minimumOdds)
        writer.name("min_stake")
        doubleAdapter.toJson(writer, value.minimumStake)
        writer.name("minimum_selection_count")
        integerAdapter.toJson(writer, value.minimumSelectionCount)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("LeaderboardConditionsDto").append(')')
        }
}
