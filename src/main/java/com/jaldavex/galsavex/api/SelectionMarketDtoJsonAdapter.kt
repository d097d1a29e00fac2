/*
 * Converts SelectionMarketDto to and from a JSON object with two long fields, both read through
 * one shared long adapter. fromJson accepts the fields in any order and skips unknown keys. It
 * builds the object directly because neither property has a default.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectionMarketDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectionMarketDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("marketId", "selectionId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "marketId")

    override fun fromJson(reader: JsonReader): SelectionMarketDto {
        var marketId: Long? = null
        var selectionId: Long? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails immediately; a key that never appears fails after the loop
                // with missingProperty.
                0 -> marketId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketId", "marketId", reader)
                1 -> selectionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectionId", "selectionId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Both ids must have been seen; if a key is repeated, the last value read is used.
        return SelectionMarketDto(
            marketId ?: throw Util.missingProperty("marketId", "marketId", reader),
            selectionId ?: throw Util.missingProperty("selectionId", "selectionId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SelectionMarketDto?) {
        // Null values are rejected; wrap this adapter with nullSafe to allow them.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("marketId")
        longAdapter.toJson(writer, value.marketId)
        writer.name("selectionId")
        longAdapter.toJson(writer, value.selectionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelectionMarketDto)"
}
