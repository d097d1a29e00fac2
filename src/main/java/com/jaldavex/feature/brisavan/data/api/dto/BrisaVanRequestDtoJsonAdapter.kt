/*
 * Converts BrisaVanRequestDto to and from a JSON object with one key, selection_identifiers. The
 * list's elements go to whatever adapter the same Moshi instance supplies for
 * BrisaVanSelectionDto. Reading walks the object's keys and skips unknown ones. It builds the
 * result only after the whole object is consumed. Writing goes through writeDto, which toJson
 * delegates to.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BrisaVanRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BrisaVanRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("selection_identifiers")

    /**
     * Looked up once at construction from the given Moshi instance, so each element is read and
     * written by that instance's adapter for BrisaVanSelectionDto.
     */
    private val selectionsAdapter: JsonAdapter<List<BrisaVanSelectionDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            BrisaVanSelectionDto::class.java
        ),
        emptySet(),
        "selections"
    )

    override fun toJson(writer: JsonWriter, value: BrisaVanRequestDto?) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): BrisaVanRequestDto {
        var selections: List<BrisaVanSelectionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there, so
            // extra fields in the input are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the key appears twice, the later value replaces the earlier one.
                    selections = selectionsAdapter.fromJson(reader)
                    if (selections == null) {
                        throw Util.unexpectedNull(
                            "selections",
                            "selection_identifiers",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        // Reached when the key never appeared, e.g. input {} or {"other":1}; an empty array still
        // counts as present and yields an empty list.
        if (selections == null) throw Util.missingProperty(
            "selections",
            "selection_identifiers",
            reader
        )

        return BrisaVanRequestDto(selections = selections)
    }

    fun writeDto(writer: JsonWriter, dto: BrisaVanRequestDto?) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("selection_identifiers")
        selectionsAdapter.toJson(writer, dto.selections)
        writer.endObject()
    }

    /**
     * Capacity 42 is 21 for the prefix, 20 for "BrisaVanRequestDto" and 1 for ')'.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BrisaVanRequestDto").append(')')
    }
}
