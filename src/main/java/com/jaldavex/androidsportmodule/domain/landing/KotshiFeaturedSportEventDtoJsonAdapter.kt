/*
 * Converts FeaturedSportEventDto to and from JSON through Moshi. The constructor fetches Moshi
 * adapters for the nested list, sport, date and scoreboard types once. fromJson reads each known
 * key into a local variable and skips unknown keys. It then rejects the object if any required
 * field is absent or null, and builds the DTO. toJson writes the same eight keys in a fixed order.
 */
package com.jaldavex.androidsportmodule.domain.landing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter
import java.util.Date

class KotshiFeaturedSportEventDtoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<FeaturedSportEventDto>("KotshiJsonAdapter(FeaturedSportEventDto)") {

    private companion object {
        /**
         * Key order matters: selectName returns the position in this list, and the when branches
         * in fromJson rely on those numbers (0 is selections, 7 is scoreboard).
         */
        private val options: JsonReader.Options = JsonReader.Options.of("selections","sport","competitionName","eventName","title","date","articleType","scoreboard")
    }

    /**
     * Elements are nullable here so that null entries in the JSON array can be read; fromJson
     * drops them afterwards with filterNotNull.
     */
    private val marketSelectionListAdapter: JsonAdapter<List<com.jaldavex.androidsportmodule.domain.models.MarketSelection?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, com.jaldavex.androidsportmodule.domain.models.MarketSelection::class.java))
    private val sportAdapter: JsonAdapter<com.jaldavex.androidsportmodule.domain.models.Sport> = moshi.adapter(com.jaldavex.androidsportmodule.domain.models.Sport::class.java)
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java)
    private val scoreboardAdapter: JsonAdapter<com.jaldavex.androidsportmodule.domain.models.Scoreboard> = moshi.adapter(com.jaldavex.androidsportmodule.domain.models.Scoreboard::class.java)

    override fun fromJson(reader: JsonReader): FeaturedSportEventDto? {
        // A JSON null for the whole object is consumed and yields a null DTO rather than an error.
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull<FeaturedSportEventDto>()
        }

        // This flag tells apart "key absent" from "key present with null", because the local
        // selections variable is null in both cases.
        var isSelectionsFieldAssigned = false

        reader.beginObject()
        var selections: List<com.jaldavex.androidsportmodule.domain.models.MarketSelection?>? = null
        var sport: com.jaldavex.androidsportmodule.domain.models.Sport? = null
        var competitionName: String? = null
        var eventName: String? = null
        var title: String? = null
        var date: Date? = null
        var articleType: String? = null
        var scoreboard: com.jaldavex.androidsportmodule.domain.models.Scoreboard? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    selections = marketSelectionListAdapter.fromJson(reader)
                    isSelectionsFieldAssigned = true
                }
                1 -> sport = sportAdapter.fromJson(reader)
                // For the string fields, an explicit JSON null is skipped and so counts the same
                // as a missing key; the required-field check below then reports it.
                2 -> if (reader.peek() === JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    competitionName = reader.nextString()
                }
                3 -> if (reader.peek() === JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    eventName = reader.nextString()
                }
                4 -> if (reader.peek() === JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    title = reader.nextString()
                }
                5 -> date = dateAdapter.fromJson(reader)
                6 -> if (reader.peek() === JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    articleType = reader.nextString()
                }
                7 -> scoreboard = scoreboardAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give index -1; both the name and its value must be consumed, or
                    // the reader would be left mid-object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The builder stays null while every check passes, so a single non-null test afterwards
        // decides whether to throw. scoreboard is not checked and may end up null.
        var missingPropertyBuilder: StringBuilder? = null
        if (sport == null) {
            missingPropertyBuilder = KotshiUtils.appendNullableError(missingPropertyBuilder, "sport")
        }
        if (competitionName == null) {
            missingPropertyBuilder = KotshiUtils.appendNullableError(missingPropertyBuilder, "competitionName")
        }
        if (eventName == null) {
            missingPropertyBuilder = KotshiUtils.appendNullableError(missingPropertyBuilder, "eventName")
        }
        if (title == null) {
            missingPropertyBuilder = KotshiUtils.appendNullableError(missingPropertyBuilder, "title")
        }
        if (date == null) {
            missingPropertyBuilder = KotshiUtils.appendNullableError(missingPropertyBuilder, "date")
        }
        if (articleType == null) {
            missingPropertyBuilder = KotshiUtils.appendNullableError(missingPropertyBuilder, "articleType")
        }
        if (missingPropertyBuilder != null) {
            // One exception names every missing field together; for example, if sport and title
            // are both absent, both names appear in the message.
            throw NullPointerException(missingPropertyBuilder.toString())
        }
        // selections keeps its default value unless it was present in the JSON
        return FeaturedSportEventDto(

            sport = sport!!,
            competitionName = competitionName!!,
            eventName = eventName!!,
            title = title!!,
            date = date!!,
            articleType = articleType!!,
            scoreboard = scoreboard).let { it.copy(selections = if (isSelectionsFieldAssigned) selections?.filterNotNull() else it.selections) }
    }

    /**
     * Keys are written in the same order as the options list; null values are handed to the writer
     * or the nested adapter as they are.
     */
    override fun toJson(writer: JsonWriter, value: FeaturedSportEventDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("selections")
        marketSelectionListAdapter.toJson(writer, value.selections)

        writer.name("sport")
        sportAdapter.toJson(writer, value.sport)

        writer.name("competitionName")
        writer.value(value.competitionName)

        writer.name("eventName")
        writer.value(value.eventName)

        writer.name("title")
        writer.value(value.title)

        writer.name("date")
        dateAdapter.toJson(writer, value.date)

        writer.name("articleType")
        writer.value(value.articleType)

        writer.name("scoreboard")
        scoreboardAdapter.toJson(writer, value.scoreboard)

        writer.endObject()
    }
}
