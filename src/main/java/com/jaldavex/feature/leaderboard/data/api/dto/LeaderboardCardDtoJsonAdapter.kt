/*
 * Converts LeaderboardCardDto to and from JSON with Moshi. fromJson reads the object's keys once,
 * matches each against options by index, passes the value to that field's adapter and keeps the
 * result in a local variable before building the DTO. title is checked twice: an explicit null
 * fails as soon as it is read, and a missing key fails at the end. toJson writes all three keys in
 * a fixed order.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonDataException2

@Suppress("ktlint:standard:max-line-length")
internal class LeaderboardCardDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardCardDto>() {
    /**
     * The order here sets the indexes that selectName returns: 0 is title, 1 is ranking and 2 is
     * total_players.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "ranking", "total_players")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val rankingAdapter: JsonAdapter<List<LeaderboardRankDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LeaderboardRankDto::class.java),
            emptySet(),
            "ranking",
        )

    /**
     * The boxed Integer class is requested to match the nullable Int? field.
     */
    private val playerCountAdapter: JsonAdapter<Int?> =
        moshi.adapter(Integer::class.java, emptySet(), "playerCount")

    override fun fromJson(reader: JsonReader): LeaderboardCardDto {
        var title: String? = null
        var ranking: List<LeaderboardRankDto>? = null
        var playerCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"title":null} throws at once through unexpectedNull, and the loop does not go
                // on to later keys.
                0 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonDataException2.unexpectedNull(
                                "title",
                                "title",
                                reader,
                            )
                1 -> ranking = rankingAdapter.fromJson(reader)
                2 -> playerCount = playerCountAdapter.fromJson(reader)
                // Unknown name: skip it together with its value.
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName has to run before
                    // skipValue for the value to be the next token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the title key never appeared, title is still null here and missingProperty is thrown.
        // For example, {"ranking":[]} fails even though ranking was read.
        return LeaderboardCardDto(
            title =
                title ?: throw JsonDataException2.missingProperty(
                    "title",
                    "title",
                    reader,
                ),
            ranking = ranking,
            playerCount = playerCount,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LeaderboardCardDto?,
    ) {
        // A null DTO throws rather than writing JSON null; callers that need null must use the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        // ranking and total_players are passed through even when null, and the JsonWriter's
        // serializeNulls setting decides whether those keys are kept.
        writer.name("ranking")
        rankingAdapter.toJson(writer, value.ranking)
        writer.name("total_players")
        playerCountAdapter.toJson(writer, value.playerCount)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("LeaderboardCardDto").append(')')
        }
}
