/*
 * Converts PercentageTransfoDto to and from a JSON object in which number_of_selections maps to
 * numberOfSelection and percentage maps to percentage. fromJson gathers both values in any order,
 * skips unknown keys, then builds the DTO. toJson writes the two keys in a fixed order. A JSON
 * null for either key throws while reading, and an absent key throws when the DTO is built.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PercentageTransfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PercentageTransfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "number_of_selections",
        "percentage",
    )

    /**
     * Requested for the primitive int type; a null result from it is still rejected at the call
     * site below.
     */
    private val numberOfSelectionAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "numberOfSelection")

    /**
     * Requested for the primitive double type, so an integer JSON number such as 5 reads as 5.0.
     */
    private val percentageAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "percentage")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PercentageTransfoDto").append(')')
        }

    override fun fromJson(reader: JsonReader): PercentageTransfoDto {
        var numberOfSelection: Int? = null
        var percentage: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    numberOfSelection = numberOfSelectionAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("numberOfSelection",
                            "number_of_selections", reader)
                }
                1 -> {
                    percentage = percentageAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("percentage",
                            "percentage", reader)
                }
            }
        }
        reader.endObject()
        // numberOfSelection is checked first, so {"percentage": 12.5} fails on it and names
        // number_of_selections.
        return PercentageTransfoDto(
            numberOfSelection = numberOfSelection ?: throw com.squareup.moshi.internal.Util.missingProperty("numberOfSelection",
                    "number_of_selections", reader),
            percentage = percentage ?: throw com.squareup.moshi.internal.Util.missingProperty("percentage", "percentage", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null; nullSafe() is needed for nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value: PercentageTransfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number_of_selections")
        numberOfSelectionAdapter.toJson(writer, value.numberOfSelection)
        writer.name("percentage")
        percentageAdapter.toJson(writer, value.percentage)
        writer.endObject()
    }
}
