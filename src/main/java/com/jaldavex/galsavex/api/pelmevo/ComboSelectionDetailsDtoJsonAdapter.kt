/*
 * Converts ComboSelectionDetailsDto to and from JSON with a single String adapter used for all
 * four fields. fromJson gathers each known key into a local and skips unknown keys. It rejects a
 * null or missing value for any field, since every property is required. The JSON key label maps
 * to the selectionLabel property in both directions.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ComboSelectionDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ComboSelectionDetailsDto>() {
    /**
     * The indexes 0 to 3 that selectName returns follow this order and pick the matching when
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "label",
        "marketLabel",
        "marketId",
    )

    /**
     * One non-null String adapter serves all four properties; the "id" name passed here does not
     * limit it to id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * A later duplicate of a key overwrites the earlier value. Example:
     * {"id":"1","label":"A","marketLabel":"M"} fails after endObject because marketId was never
     * set.
     */
    override fun fromJson(reader: JsonReader): ComboSelectionDetailsDto {
        var id: String? = null
        var selectionLabel: String? = null
        var marketLabel: String? = null
        var marketId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                }
                1 -> {
                    selectionLabel = stringAdapter.fromJson(reader)
                    // The error reports both the property name selectionLabel and the JSON key
                    // label, so either can be traced.
                    if (selectionLabel == null) {
                        throw Util.unexpectedNull(
                            "selectionLabel",
                            "label",
                            reader,
                        )
                    }
                }
                2 -> {
                    marketLabel = stringAdapter.fromJson(reader)
                    if (marketLabel == null) {
                        throw Util.unexpectedNull(
                            "marketLabel",
                            "marketLabel",
                            reader,
                        )
                    }
                }
                3 -> {
                    marketId = stringAdapter.fromJson(reader)
                    if (marketId == null) {
                        throw Util.unexpectedNull(
                            "marketId",
                            "marketId",
                            reader,
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the required checks, so a missing-property error is
        // raised only after the whole object is read.
        reader.endObject()
        // Checks run in argument order, so with several missing keys the error names the first of
        // id, label, marketLabel and marketId.
        return ComboSelectionDetailsDto(
            id =
            id
                ?: throw Util.missingProperty("id", "id", reader),
            selectionLabel =
            selectionLabel
                ?: throw Util.missingProperty(
                    "selectionLabel",
                    "label",
                    reader,
                ),
            marketLabel =
            marketLabel
                ?: throw Util.missingProperty(
                    "marketLabel",
                    "marketLabel",
                    reader,
                ),
            marketId =
            marketId
                ?: throw Util.missingProperty(
                    "marketId",
                    "marketId",
                    reader,
                ),
        )
    }

    /**
     * Writes the label key for selectionLabel, mirroring the read side; a null DTO is rejected
     * rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ComboSelectionDetailsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("label")
        stringAdapter.toJson(writer, value.selectionLabel)
        writer.name("marketLabel")
        stringAdapter.toJson(writer, value.marketLabel)
        writer.name("marketId")
        stringAdapter.toJson(writer, value.marketId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ComboSelectionDetailsDto" + ")"
}
