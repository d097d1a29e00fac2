/*
 * Converts a BetDetailSelectionResourcesDto to and from a JSON object keyed by its property names.
 * fromJson reads the object in one pass, keeping for each known key the parsed value and a flag
 * that the key was seen. It then merges these into a default-built instance through copy, so
 * absent keys keep their defaults. The sport value is handed in both directions to an adapter
 * taken from Moshi at construction, and toJson writes all ten keys in options order.
 */
package com.jaldavex.androidsportmodule.domain.cashout.api.v3

import com.jaldavex.androidsportmodule.domain.models.Sport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

/** ADAPTER IMPLEMENTATION FOR BetDetailSelectionResourcesDto. */
internal class KotshiBetDetailSelectionResourcesDtoJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<BetDetailSelectionResourcesDto>("KotshiJsonAdapter(BetDetailSelectionResourcesDto)") {

    /**
     * Looked up once from the given Moshi and reused, so that instance's Sport adapter decides how
     * the nested value, and a JSON null for it, are read and written.
     */
    private val sportAdapter: JsonAdapter<Sport> = moshi.adapter<Sport>(Sport::class.java)

    /**
     * A value of the wrong JSON type, or a number outside Int range, makes the reader throw rather
     * than fall back to a default.
     */
    override fun fromJson(reader: JsonReader): BetDetailSelectionResourcesDto? {
        if (reader.peek() === JsonReader.Token.NULL) return reader.nextNull()

        // Flags are kept apart from values because a null value alone cannot tell an absent key
        // from one sent as null, and the merge below depends on that difference.
        var selectionIdSet = false
        var selectionLabelSet = false
        var marketLabelSet = false
        var eventLabelSet = false
        var competitionLabelSet = false
        var sportSet = false
        var eventIdSet = false
        var liveEventIdSet = false
        var eventStatusSet = false
        var liveEventStatusSet = false

        var selectionId: Int? = null
        var selectionLabel: String? = null
        var marketLabel: String? = null
        var eventLabel: String? = null
        var competitionLabel: String? = null
        var sport: Sport? = null
        var eventId: Int? = null
        var liveEventId: Int? = null
        var eventStatus: Int? = null
        var liveEventStatus: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 if it is not there, so each
            // numbered branch must match the order of names in options; for example "sport" is
            // position 5.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is consumed and leaves the local null, but the flag is
                    // still set, so {"selectionId": null} gives a null selectionId whatever its
                    // default.
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else selectionId = reader.nextInt()
                    selectionIdSet = true
                }

                1 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else selectionLabel = reader.nextString()
                    selectionLabelSet = true
                }

                2 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else marketLabel = reader.nextString()
                    marketLabelSet = true
                }

                3 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else eventLabel = reader.nextString()
                    eventLabelSet = true
                }

                4 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else competitionLabel = reader.nextString()
                    competitionLabelSet = true
                }

                5 -> {
                    // No null check here: the token, null or object, goes straight to
                    // sportAdapter.
                    sport = sportAdapter.fromJson(reader)
                    sportSet = true
                }

                6 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else eventId = reader.nextInt()
                    eventIdSet = true
                }

                7 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else liveEventId = reader.nextInt()
                    liveEventIdSet = true
                }

                8 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else eventStatus = reader.nextInt()
                    eventStatusSet = true
                }

                9 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else liveEventStatus = reader.nextInt()
                    liveEventStatusSet = true
                }

                -1 -> {
                    // Keys this adapter does not know are consumed and dropped, so extra fields in
                    // the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built only to read each property's default, which needs every constructor parameter of
        // the class to have one.
        val object_ = BetDetailSelectionResourcesDto()

        // With input {"eventId": 7}, only eventId is replaced here and the other nine properties
        // keep the defaults read from object_.
        var result_selectionId = object_.selectionId
        if (selectionIdSet) result_selectionId = selectionId
        var result_selectionLabel = object_.selectionLabel
        if (selectionLabelSet) result_selectionLabel = selectionLabel
        var result_marketLabel = object_.marketLabel
        if (marketLabelSet) result_marketLabel = marketLabel
        var result_eventLabel = object_.eventLabel
        if (eventLabelSet) result_eventLabel = eventLabel
        var result_competitionLabel = object_.competitionLabel
        if (competitionLabelSet) result_competitionLabel = competitionLabel
        var result_sport = object_.sport
        if (sportSet) result_sport = sport
        var result_eventId = object_.eventId
        if (eventIdSet) result_eventId = eventId
        var result_liveEventId = object_.liveEventId
        if (liveEventIdSet) result_liveEventId = liveEventId
        var result_eventStatus = object_.eventStatus
        if (eventStatusSet) result_eventStatus = eventStatus
        var result_liveEventStatus = object_.liveEventStatus
        if (liveEventStatusSet) result_liveEventStatus = liveEventStatus
        return object_.copy(selectionId = result_selectionId, selectionLabel = result_selectionLabel, marketLabel = result_marketLabel, eventLabel = result_eventLabel, competitionLabel = result_competitionLabel, sport = result_sport, eventId = result_eventId, liveEventId = result_liveEventId, eventStatus = result_eventStatus, liveEventStatus = result_liveEventStatus)
    }

    override fun toJson(writer: JsonWriter, value: BetDetailSelectionResourcesDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        // Null properties also go through writer.value; whether their name and null appear depends
        // on the writer's serializeNulls setting, and if they are dropped, reading the output back
        // yields the defaults rather than null.
        writer.beginObject()
        writer.name("selectionId")
        writer.value(value.selectionId)
        writer.name("selectionLabel")
        writer.value(value.selectionLabel)
        writer.name("marketLabel")
        writer.value(value.marketLabel)
        writer.name("eventLabel")
        writer.value(value.eventLabel)
        writer.name("competitionLabel")
        writer.value(value.competitionLabel)
        writer.name("sport")
        sportAdapter.toJson(writer, value.sport)
        writer.name("eventId")
        writer.value(value.eventId)
        writer.name("liveEventId")
        writer.value(value.liveEventId)
        writer.name("eventStatus")
        writer.value(value.eventStatus)
        writer.name("liveEventStatus")
        writer.value(value.liveEventStatus)
        writer.endObject()
    }

    private companion object {
        /**
         * Its order fixes the branch numbers in fromJson, so adding or moving a name here means
         * renumbering the matching branch.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("selectionId", "selectionLabel", "marketLabel", "eventLabel", "competitionLabel", "sport", "eventId", "liveEventId", "eventStatus", "liveEventStatus")
    }
}
