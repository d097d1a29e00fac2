/*
 * Converts SelectionInfoDto to and from a JSON object with Moshi, covering fifteen fields. Two of
 * them, the event date and the scoreboard, are delegated to adapters obtained from the Moshi
 * instance. Reading keeps a value and a presence flag for each field, then copies the present ones
 * onto a default-constructed instance, so a missing key keeps the default and an explicit null
 * overwrites it. Two fields use JSON names that differ from their property names: isBoostedOdd for
 * isBoost and isMultipleBonusEligible for isEligibleForMultiplus. Reading and writing use the same
 * names, so output that is read back lands in the same properties.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.jaldavex.androidsportmodule.domain.models.Scoreboard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter
import java.util.Date

internal class KotshiSelectionInfoDtoJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<SelectionInfoDto>("KotshiJsonAdapter(SelectionInfoDto)") {
    /**
     * Dates have no direct JsonReader primitive, so both directions go through whatever Date
     * adapter the supplied Moshi instance provides. That adapter decides which date format is
     * accepted and produced.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java)

    /**
     * Scoreboard comes from the shared models package. It is read and written by its own adapter,
     * looked up once here.
     */
    private val scoreboardAdapter: JsonAdapter<Scoreboard?> = moshi.adapter(Scoreboard::class.java)

    override fun fromJson(reader: JsonReader): SelectionInfoDto? {
        if (reader.peek() == Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()

        // A presence flag sits beside each value. If a flag is set while its value is null, the
        // key was sent as null.
        var selectionStatus0: Int? = null
        var selectionStatus0Set = false

        var selectionLabel1: String? = null
        var selectionLabel1Set = false

        var marketLabel2: String? = null
        var marketLabel2Set = false

        var eventId3: Int? = null
        var eventId3Set = false

        var eventLabel4: String? = null
        var eventLabel4Set = false

        var eventDate5: Date? = null
        var eventDate5Set = false

        var sportId6: Int? = null
        var sportId6Set = false

        var sportLabel7: String? = null
        var sportLabel7Set = false

        var eventStatus8: Int? = null
        var eventStatus8Set = false

        var competitionId9: Int? = null
        var competitionId9Set = false

        var competitionLabel10: String? = null
        var competitionLabel10Set = false

        var hasEventLiveStreaming11: Boolean? = null
        var hasEventLiveStreaming11Set = false

        var scoreboardInfo12: Scoreboard? = null
        var scoreboardInfo12Set = false

        var isBoost13: Boolean? = null
        var isBoost13Set = false

        var isEligibleForMultiplus14: Boolean? = null
        var isEligibleForMultiplus14Set = false

        while (reader.hasNext()) {
            // The branch number is the name's index in options, so adding or reordering names
            // there means changing these branches to match. The value -1 marks any name not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    // nextInt fails on a number with a fraction or one outside the Int range, such
                    // as 3.5, rather than rounding it. A null is skipped but still counts as
                    // present.
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        selectionStatus0 = reader.nextInt()
                    }
                    selectionStatus0Set = true
                }
                1 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        // Moshi's nextString also accepts a number token and returns its text, so
                        // a label sent as 42 is read as "42".
                        selectionLabel1 = reader.nextString()
                    }
                    selectionLabel1Set = true
                }
                2 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        marketLabel2 = reader.nextString()
                    }
                    marketLabel2Set = true
                }
                3 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        eventId3 = reader.nextInt()
                    }
                    eventId3Set = true
                }
                4 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        eventLabel4 = reader.nextString()
                    }
                    eventLabel4Set = true
                }
                5 -> {
                    // The date token, null included, goes to the date adapter unchanged, so the
                    // flag is set even when that adapter returns null.
                    eventDate5 = dateAdapter.fromJson(reader)
                    eventDate5Set = true
                }
                6 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        sportId6 = reader.nextInt()
                    }
                    sportId6Set = true
                }
                7 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        sportLabel7 = reader.nextString()
                    }
                    sportLabel7Set = true
                }
                8 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        eventStatus8 = reader.nextInt()
                    }
                    eventStatus8Set = true
                }
                9 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        competitionId9 = reader.nextInt()
                    }
                    competitionId9Set = true
                }
                10 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        competitionLabel10 = reader.nextString()
                    }
                    competitionLabel10Set = true
                }
                11 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        hasEventLiveStreaming11 = reader.nextBoolean()
                    }
                    hasEventLiveStreaming11Set = true
                }
                12 -> {
                    // As with the date, the scoreboard adapter handles null tokens itself, and the
                    // field is marked present either way.
                    scoreboardInfo12 = scoreboardAdapter.fromJson(reader)
                    scoreboardInfo12Set = true
                }
                // Branch 13 is read from the key isBoostedOdd and branch 14 from
                // isMultipleBonusEligible, following the order of options.
                13 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextBoolean accepts only true or false tokens, so a string such as
                        // "true" makes it fail.
                        isBoost13 = reader.nextBoolean()
                    }
                    isBoost13Set = true
                }
                14 -> {
                    if (reader.peek() == Token.NULL) {
                        reader.skipValue()
                    } else {
                        isEligibleForMultiplus14 = reader.nextBoolean()
                    }
                    isEligibleForMultiplus14Set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, nested content included, to
                    // leave the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // copy applies only the keys that were present. For {"eventId": 7, "sportLabel": null},
        // eventId becomes 7, sportLabel becomes null, and the other thirteen fields keep the
        // constructor's values.
        val result = SelectionInfoDto()
		return result.copy(
        selectionStatus = if (selectionStatus0Set) selectionStatus0 as Int? else result.selectionStatus,
        selectionLabel = if (selectionLabel1Set) selectionLabel1 as String? else result.selectionLabel,
        marketLabel = if (marketLabel2Set) marketLabel2 as String? else result.marketLabel,
        eventId = if (eventId3Set) eventId3 as Int? else result.eventId,
        eventLabel = if (eventLabel4Set) eventLabel4 as String? else result.eventLabel,
        eventDate = if (eventDate5Set) eventDate5 as Date? else result.eventDate,
        sportId = if (sportId6Set) sportId6 as Int? else result.sportId,
        sportLabel = if (sportLabel7Set) sportLabel7 as String? else result.sportLabel,
        eventStatus = if (eventStatus8Set) eventStatus8 as Int? else result.eventStatus,
        competitionId = if (competitionId9Set) competitionId9 as Int? else result.competitionId,
        competitionLabel = if (competitionLabel10Set) competitionLabel10 as String? else result.competitionLabel,
        hasEventLiveStreaming = if (hasEventLiveStreaming11Set) hasEventLiveStreaming11 as Boolean? else result.hasEventLiveStreaming,
        scoreboardInfo = if (scoreboardInfo12Set) scoreboardInfo12 as Scoreboard? else result.scoreboardInfo,
        isBoost = if (isBoost13Set) isBoost13 as Boolean? else result.isBoost,
        isEligibleForMultiplus = if (isEligibleForMultiplus14Set) isEligibleForMultiplus14 as Boolean? else result.isEligibleForMultiplus
      )
    }

    override fun toJson(writer: JsonWriter, dto: SelectionInfoDto?) {
        if (dto == null) {
            writer.nullValue()
            return
        }

        // Fields are written in the options order, under the same JSON names that are read. For
        // null scalars, the writer's serializeNulls setting decides whether the name appears.
        writer.beginObject()
        writer.name("selectionStatus")
        writer.value(dto.selectionStatus)
        writer.name("selectionLabel")
        writer.value(dto.selectionLabel)
        writer.name("marketLabel")
        writer.value(dto.marketLabel)
        writer.name("eventId")
        writer.value(dto.eventId)
        writer.name("eventLabel")
        writer.value(dto.eventLabel)
        writer.name("eventDate")
        dateAdapter.toJson(writer, dto.eventDate)
        writer.name("sportId")
        writer.value(dto.sportId)
        writer.name("sportLabel")
        writer.value(dto.sportLabel)
        writer.name("eventStatus")
        writer.value(dto.eventStatus)
        writer.name("competitionId")
        writer.value(dto.competitionId)
        writer.name("competitionLabel")
        writer.value(dto.competitionLabel)
        writer.name("hasEventLiveStreaming")
        writer.value(dto.hasEventLiveStreaming)
        writer.name("scoreboardInfo")
        scoreboardAdapter.toJson(writer, dto.scoreboardInfo)
        // The property isBoost is written under isBoostedOdd, the name fromJson reads it from, and
        // isEligibleForMultiplus is written likewise under isMultipleBonusEligible.
        writer.name("isBoostedOdd")
        writer.value(dto.isBoost)
        writer.name("isMultipleBonusEligible")
        writer.value(dto.isEligibleForMultiplus)
        writer.endObject()
    }

    companion object {
        /**
         * The order here fixes the branch numbers in fromJson. The last two entries are the JSON
         * keys for isBoost and isEligibleForMultiplus.
         */
        private val options: JsonReader.Options = JsonReader.Options.of(
            "selectionStatus",
            "selectionLabel",
            "marketLabel",
            "eventId",
            "eventLabel",
            "eventDate",
            "sportId",
            "sportLabel",
            "eventStatus",
            "competitionId",
            "competitionLabel",
            "hasEventLiveStreaming",
            "scoreboardInfo",
            "isBoostedOdd",
            "isMultipleBonusEligible")
    }
}
