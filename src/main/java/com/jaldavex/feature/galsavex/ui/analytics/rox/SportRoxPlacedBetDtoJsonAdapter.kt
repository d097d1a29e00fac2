/*
 * Converts SportRoxPlacedBetDto to and from JSON with Moshi, using one delegate adapter for each
 * value type. fromJson reads the object in one pass and matches each key by its index in options.
 * It holds the values in nullable locals and builds the DTO only after endObject, which is where a
 * missing stake or selections is caught. toJson writes all six keys in a fixed order through the
 * same delegates.
 */
package com.jaldavex.feature.galsavex.ui.analytics.rox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SportRoxPlacedBetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SportRoxPlacedBetDto>() {

    /**
     * Each position here is the number matched by the when in fromJson, from bet_id at 0 to
     * selections at 5. Reordering this list without renumbering those branches sends values to the
     * wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bet_id", "odds", "stake", "system_type", "is_combipulse", "selections"
    )

    /**
     * One adapter serves both bet_id and system_type, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "betId"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "odds"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java, emptySet(), "stake"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isCombipulse"
    )

    private val listAdapter: JsonAdapter<List<SportRoxBetSelectionDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, SportRoxBetSelectionDto::class.java
        ), emptySet(), "selections"
    )

    /**
     * The capacity 42 is the exact length of the result: a 21-character prefix, the 20-character
     * class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SportRoxPlacedBetDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SportRoxPlacedBetDto {
        var betId: String? = null
        var odds: Double? = null
        var stake: Double? = null
        var systemType: String? = null
        var isCombipulse: Boolean? = null
        var selections: List<SportRoxBetSelectionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice in the input, the later value wins, because each branch
            // simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> betId = stringAdapter.fromJson(reader)
                1 -> odds = nullableDoubleAdapter.fromJson(reader)
                // A JSON null for stake ends parsing with an exception. The nullable fields, such
                // as odds and bet_id, accept null.
                2 -> stake = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stake", "stake", reader
                )
                3 -> systemType = stringAdapter.fromJson(reader)
                4 -> isCombipulse = nullableBooleanAdapter.fromJson(reader)
                5 -> selections = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "selections", "selections", reader
                )
                -1 -> {
                    // Skipping both the name and the value of an unrecognised key leaves the
                    // reader at the next key, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the object leave their locals null. Optional fields stay null, while a
        // missing stake or selections throws JsonDataException naming the property and the reader
        // path.
        return SportRoxPlacedBetDto(
            betId = betId,
            odds = odds,
            stake = stake ?: throw Util.missingProperty("stake", "stake", reader),
            systemType = systemType,
            isCombipulse = isCombipulse,
            selections = selections ?: throw Util.missingProperty(
                "selections", "selections", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SportRoxPlacedBetDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("bet_id")
        stringAdapter.toJson(writer, value_.betId)
        writer.name("odds")
        nullableDoubleAdapter.toJson(writer, value_.odds)
        writer.name("stake")
        doubleAdapter.toJson(writer, value_.stake)
        writer.name("system_type")
        stringAdapter.toJson(writer, value_.systemType)
        writer.name("is_combipulse")
        nullableBooleanAdapter.toJson(writer, value_.isCombipulse)
        writer.name("selections")
        listAdapter.toJson(writer, value_.selections)
        writer.endObject()
    }
}
