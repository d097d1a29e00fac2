/*
 * Reads and writes SportRoxReofferBetDto JSON through Moshi delegates, with odds and old_odds
 * sharing one nullable-double adapter. fromJson collects values into nullable locals in a single
 * pass and constructs the DTO after endObject. By that point stake, is_combipulse and selections
 * must all have been seen. toJson emits the five keys in a fixed order, whatever order the input
 * used.
 */
package com.jaldavex.feature.galsavex.ui.analytics.rox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SportRoxReofferBetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SportRoxReofferBetDto>() {

    /**
     * The position in this list is the number fromJson's when matches on: odds 0, old_odds 1,
     * stake 2, is_combipulse 3, selections 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("odds", "old_odds", "stake", "is_combipulse", "selections")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "odds"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java, emptySet(), "stake"
    )

    /**
     * Here the flag is a non-null Boolean, unlike the placed-bet adapter's Boolean?, so
     * is_combipulse is required on read.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isCombipulse"
    )

    private val listAdapter: JsonAdapter<List<SportRoxReofferBetSelectionDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SportRoxReofferBetSelectionDto::class.java),
        emptySet(), "selections"
    )

    /**
     * The capacity 43 is 21 characters of prefix, 21 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SportRoxReofferBetDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SportRoxReofferBetDto {
        var odds: Double? = null
        var oldOdds: Double? = null
        var stake: Double? = null
        var isCombipulse: Boolean? = null
        var selections: List<SportRoxReofferBetSelectionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> odds = nullableDoubleAdapter.fromJson(reader)
                1 -> oldOdds = nullableDoubleAdapter.fromJson(reader)
                2 -> stake = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stake", "stake", reader
                )
                // A JSON null for is_combipulse is rejected, and the error names both the property
                // isCombipulse and the key is_combipulse.
                3 -> isCombipulse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isCombipulse", "is_combipulse", reader
                )
                4 -> selections = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "selections", "selections",
                    reader
                )
                -1 -> {
                    // Skipping both the name and the value keeps the reader at the next key when a
                    // field is unrecognised.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"stake": 2.0, "selections": []} leaves odds and oldOdds null but then
        // throws, because is_combipulse never appeared.
        return SportRoxReofferBetDto(
            odds = odds,
            oldOdds = oldOdds,
            stake = stake ?: throw Util.missingProperty("stake", "stake", reader),
            isCombipulse = isCombipulse
                ?: throw Util.missingProperty("isCombipulse", "is_combipulse", reader),
            selections = selections ?: throw Util.missingProperty(
                "selections", "selections", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SportRoxReofferBetDto?) {
        // A null DTO is refused outright instead of being written as JSON null.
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
        writer.name("stake")
        doubleAdapter.toJson(writer, value_.stake)
        writer.name("is_combipulse")
        booleanAdapter.toJson(writer, value_.isCombipulse)
        writer.name("selections")
        listAdapter.toJson(writer, value_.selections)
        writer.endObject()
    }
}
