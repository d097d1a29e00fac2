/*
 * Converts BetEditionComboSelectionDto to and from JSON objects with Moshi. Reading puts each
 * known key into a nullable local and skips unknown keys. Only after the object ends does it check
 * that the three required values arrived, and then it builds the DTO. No parameter has a default,
 * so no mask or reflective constructor is needed. Writing emits all four keys in declaration
 * order.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.jaldavex.galsavex.api.SelectionMarketDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BetEditionComboSelectionDtoJsonAdapter(moshi: Moshi):
        JsonAdapter<BetEditionComboSelectionDto>() {
    /**
     * Positions 0 to 3 here are the indexes that the when in fromJson dispatches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selectionIds", "odds", "matchId",
            "selections")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "selectionIds")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "odds")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "matchId")

    /**
     * The parameterized List type makes Moshi parse each element with the adapter it provides for
     * SelectionMarketDto.
     */
    private val nullableListOfSelectionMarketDtoAdapter: JsonAdapter<List<SelectionMarketDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SelectionMarketDto::class.java),
                    emptySet(), "selections")

    override fun fromJson(reader: JsonReader): BetEditionComboSelectionDto {
        var selectionIds: List<String>? = null
        var odds: Double? = null
        var matchId: Long? = null
        var selections: List<SelectionMarketDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails at once with unexpectedNull. An
                // absent key fails later with missingProperty.
                0 -> selectionIds = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectionIds", "selectionIds", reader)
                1 -> odds = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("odds", "odds", reader)
                2 -> matchId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("matchId", "matchId", reader)
                // selections is optional, so a JSON null or a missing key both leave it null.
                3 -> selections = nullableListOfSelectionMarketDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required values are checked in the order selectionIds, odds, matchId, so only the first
        // missing one is reported.
        return BetEditionComboSelectionDto(selectionIds = selectionIds ?: throw Util.missingProperty("selectionIds",
                "selectionIds", reader), odds = odds ?: throw Util.missingProperty("odds", "odds", reader), matchId =
                matchId ?: throw Util.missingProperty("matchId", "matchId", reader), selections = selections)
    }

    override fun toJson(writer: JsonWriter, value_: BetEditionComboSelectionDto?) {
        // Null values are refused here, so writing a nullable value needs the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_" + " was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectionIds")
        listOfStringAdapter.toJson(writer, value_.selectionIds)
        writer.name("odds")
        doubleAdapter.toJson(writer, value_.odds)
        writer.name("matchId")
        longAdapter.toJson(writer, value_.matchId)
        writer.name("selections")
        nullableListOfSelectionMarketDtoAdapter.toJson(writer, value_.selections)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BetEditionComboSelectionDto").append(')') }
}
