/*
 * Converts PlacedBetScoreboardDto to and from JSON through Moshi's streaming reader and writer.
 * Reading matches each key by its index in the options table and records in a bitmask which keys
 * appeared. It then builds the result by copying a default instance, so absent keys keep their
 * defaults. The nested scoreboard is handed to a Scoreboard adapter taken from Moshi at
 * construction. Writing emits the four names in a fixed order.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v2

import com.jaldavex.androidsportmodule.domain.models.Scoreboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import se.ansman.kotshi.NamedJsonAdapter

class KotshiPlacedBetScoreboardDtoJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<PlacedBetScoreboardDto>("KotshiJsonAdapter(PlacedBetScoreboardDto)") {

    /**
     * Resolved once per adapter instance and reused for every nested scoreboard read and write.
     */
    private val scoreboardAdapter: JsonAdapter<Scoreboard> =
        moshi.adapter(Scoreboard::class.javaObjectType)

    override fun fromJson(reader: JsonReader): PlacedBetScoreboardDto? {
        // A top-level JSON null is consumed and yields null rather than a DTO.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<PlacedBetScoreboardDto>()
        }

        var refreshDelay: Long? = null
        var isEnded: Boolean? = null
        var scoreboard: Scoreboard? = null
        var liveId: Int? = null

        // One bit per property that was present in the JSON
        var bmask0 = 0

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, so these branch
            // numbers must follow that order; an unknown name returns -1 without being consumed.
            when (reader.selectName(options)) {
                0 -> {
                    // refreshDelay
                    if (reader.peek() == JsonReader.Token.NULL) {
                        // The null is consumed and the local stays null, but the bit below is
                        // still set, so the property counts as present.
                        reader.skipValue()
                    } else {
                        refreshDelay = reader.nextLong()
                    }
                    bmask0 = bmask0 or (1 shl 0)
                }
                1 -> {
                    // isEnded
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        isEnded = reader.nextBoolean()
                    }
                    bmask0 = bmask0 or (1 shl 1)
                }
                // Null handling for the nested object is left to scoreboardAdapter, unlike the
                // primitive branches.
                2 -> {
                    // scoreboard
                    scoreboard = scoreboardAdapter.fromJson(reader)
                    bmask0 = bmask0 or (1 shl 2)
                }
                3 -> {
                    // liveId
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        liveId = reader.nextInt()
                    }
                    bmask0 = bmask0 or (1 shl 3)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, the JSON {"liveId":5} gives bmask0 = 8, so only liveId is taken from the
        // parsed locals and the rest come from this default.
        val result = PlacedBetScoreboardDto()
        return result.copy(
            refreshDelay = if (bmask0 and (1 shl 0) == 0) result.refreshDelay else refreshDelay,
            isEnded = if (bmask0 and (1 shl 1) == 0) result.isEnded else isEnded,
            scoreboard = if (bmask0 and (1 shl 2) == 0) result.scoreboard else scoreboard,
            liveId = if (bmask0 and (1 shl 3) == 0) result.liveId else liveId
        )
    }

    override fun toJson(writer: JsonWriter, value: PlacedBetScoreboardDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()

        // Nullable fields go straight to the writer's boxed overloads, so null values are left to
        // the writer's null setting.
        writer.name("refreshDelay")
        writer.value(value.refreshDelay)

        writer.name("isEnded")
        writer.value(value.isEnded)

        writer.name("scoreboard")
        scoreboardAdapter.toJson(writer, value.scoreboard)

        writer.name("liveId")
        writer.value(value.liveId)

        writer.endObject()
    }

    private companion object {
        /**
         * Names must stay in the same order as the when branches in fromJson, because selection
         * works by index.
         */
        private val options: JsonReader.Options =
            JsonReader.Options.of("refreshDelay", "isEnded", "scoreboard", "liveId")
    }
}
