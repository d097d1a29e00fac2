/*
 * Converts a page of leaderboard entries between JSON and LeaderboardRankingDto. The "rankings"
 * array is required. Each element is delegated through the list adapter to whatever adapter Moshi
 * supplies for LeaderboardRankDto, so every entry follows that class's rules. "next_page" is an
 * optional integer. Unknown keys are skipped, and toJson writes "rankings" before "next_page".
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonAdapterErrors

internal class LeaderboardRankingDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardRankingDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rankings", "next_page")

    /**
     * Moshi's collection adapter stops at the first element that fails to parse, so one bad entry
     * rejects the whole page.
     */
    private val ranksAdapter: JsonAdapter<List<LeaderboardRankDto>> =
        moshi.adapter<List<LeaderboardRankDto>>(Types.newParameterizedType(List::class.java,
            LeaderboardRankDto::class.java), emptySet(), "ranks")

    /**
     * The boxed Integer type lets a JSON null for next_page come back as null instead of failing.
     */
    private val nextPageNumberAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "nextPageNumber")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LeaderboardRankingDto").append(')')
    }

    override fun fromJson(reader: JsonReader): LeaderboardRankingDto {
        var ranks: List<LeaderboardRankDto>? = null
        var nextPageNumber: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ranks = ranksAdapter.fromJson(reader)
                    if (ranks == null) {
                        throw JsonAdapterErrors.unexpectedNull("ranks", "rankings", reader)
                    }
                }
                // next_page has no null check, so an absent key and an explicit null both leave
                // nextPageNumber null.
                1 -> nextPageNumber = nextPageNumberAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only absence is rejected here. An empty array [] passes and yields an empty ranks list.
        if (ranks == null) {
            throw JsonAdapterErrors.missingProperty("ranks", "rankings", reader)
        }
        return LeaderboardRankingDto(
            ranks = ranks,
            nextPageNumber = nextPageNumber,
        )
    }

    /**
     * toJson writes nextPageNumber even when it is null, so whether "next_page" appears depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: LeaderboardRankingDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rankings")
        ranksAdapter.toJson(writer, value.ranks)
        writer.name("next_page")
        nextPageNumberAdapter.toJson(writer, value.nextPageNumber)
        writer.endObject()
    }
}
