/*
 * Converts OtaVersionDto to and from a JSON object with required version and items fields.
 * fromJson reads them in any order and skips unknown names. It builds the result after endObject
 * only when both fields are set. Each element of items is parsed by the Moshi adapter for
 * OtaStringDto, so an exception from any one element ends the whole read. toJson writes version,
 * then items.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OtaVersionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OtaVersionDto>() {
    /**
     * The order of these names must match fromJson's when cases, 0 for version and 1 for items.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "version",
            "items",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "version",
        )
    /**
     * The parameterized List type carries the element type, so each array element is read and
     * written as an OtaStringDto.
     */
    private val itemsAdapter: JsonAdapter<List<OtaStringDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OtaStringDto::class.java,
            ),
            emptySet(),
            "items",
        )

    override fun toString(): String = "GeneratedJsonAdapter(OtaVersionDto)"

    override fun fromJson(reader: JsonReader): OtaVersionDto {
        var version: String? = null
        var items: List<OtaStringDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for either field throws immediately, while an empty items array is
            // accepted as an empty list.
            when (reader.selectName(options)) {
                0 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                1 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
                -1 -> {
                    // Names other than version and items are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each field that never appeared is reported here as missing, and these checks also
        // smart-cast the locals for the constructor.
        if (version == null) throw Util.missingProperty("version", "version", reader)
        if (items == null) throw Util.missingProperty("items", "items", reader)

        return OtaVersionDto(
            version = version,
            items = items,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OtaVersionDto?,
    ) {
        // A null value is rejected rather than written as JSON null, and nullSafe() is needed to
        // allow it.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
