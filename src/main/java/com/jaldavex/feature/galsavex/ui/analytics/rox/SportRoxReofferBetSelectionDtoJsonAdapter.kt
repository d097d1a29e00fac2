/*
 * Maps SportRoxReofferBetSelectionDto to and from JSON with Moshi. Every property is nullable, so
 * fromJson has no presence checks. It fills locals from recognised keys, skips the rest and builds
 * the DTO from whatever it found, leaving absent keys null. toJson writes all four keys in a fixed
 * order through the same delegates.
 */
package com.jaldavex.feature.galsavex.ui.analytics.rox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SportRoxReofferBetSelectionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SportRoxReofferBetSelectionDto>() {

    /**
     * The index order must stay odds 0, old_odds 1, event_id 2, sport_id 3 to match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("odds", "old_odds", "event_id", "sport_id")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "odds"
    )

    /**
     * The boxed Long type lets a JSON null event_id read as null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "eventId"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "sportId"
    )

    /**
     * 52 is the exact length of the result: a 21-character prefix, the 30-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("SportRoxReofferBetSelectionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SportRoxReofferBetSelectionDto {
        var odds: Double? = null
        var oldOdds: Double? = null
        var eventId: Long? = null
        var sportId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> odds = nullableDoubleAdapter.fromJson(reader)
                1 -> oldOdds = nullableDoubleAdapter.fromJson(reader)
                2 -> eventId = nullableLongAdapter.fromJson(reader)
                3 -> sportId = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields a DTO whose four fields are all null.
        return SportRoxReofferBetSelectionDto(
            odds = odds,
            oldOdds = oldOdds,
            eventId = eventId,
            sportId = sportId
        )
    }

    override fun toJson(writer: JsonWriter, value_: SportRoxReofferBetSelectionDto?) {
        // A null DTO throws here, so nullable output needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("odds")
        nullableDoubleAdapter.toJson(writer, value_.odds)
        writer.name("old_odds")
        nullableDoubleAdapter.toJson(writer, value_.oldOdds)
        writer.name("event_id")
        nullableLongAdapter.toJson(writer, value_.eventId)
        writer.name("sport_id")
        stringAdapter.toJson(writer, value_.sportId)
        writer.endObject()
    }
}
