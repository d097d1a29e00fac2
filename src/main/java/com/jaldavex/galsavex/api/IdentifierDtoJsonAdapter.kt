/*
 * Converts IdentifierDto to and from a JSON object with the keys "id" and "isLive", using Moshi's
 * streaming reader and writer. Both fields go through primitive Long and Boolean adapters that are
 * resolved once, when the adapter is constructed. Reading stores each field in a nullable local
 * and builds the object only after the closing brace, so key order in the input does not matter.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IdentifierDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdentifierDto>() {
    /**
     * The position of each name is the index selectName returns, so "id" must stay first and
     * "isLive" second to match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isLive")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLive")

    override fun toString(): String = "GeneratedJsonAdapter(IdentifierDto)"

    override fun fromJson(reader: JsonReader): IdentifierDto {
        var id: Long? = null
        var isLive: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a present key fails here, while a key that never appears is
                // caught later by missingProperty; a repeated key overwrites the earlier value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> isLive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isLive",
                    "isLive",
                    reader
                )

                -1 -> {
                    // An unknown key is dropped together with its whole value, however deeply
                    // nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return IdentifierDto(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            isLive = isLive ?: throw Util.missingProperty(
                "isLive",
                "isLive",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: IdentifierDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("isLive")
        booleanAdapter.toJson(writer, value.isLive)
        writer.endObject()
    }
}
