/*
 * Converts SelectionIdentifierDto to and from JSON using three Moshi adapters: a non-null long, a
 * boolean, and a nullable boxed long shared by marketId and matchId. No property has a default, so
 * fromJson always calls the constructor directly once the two required fields are checked.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectionIdentifierDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectionIdentifierDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "isLive", "marketId", "matchId")

    private val longAdapterNotNull: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isLive")

    /**
     * Built for the boxed Long type, so a JSON null reads back as null instead of failing.
     */
    private val longAdapterNullable: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "marketId")

    override fun fromJson(reader: JsonReader): SelectionIdentifierDto {

        var id: Long? = null
        var isLive: Boolean? = null
        var marketId: Long? = null
        var matchId: Long? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id or isLive fails while reading; a missing one is reported after the
                // loop by missingProperty.
                0 -> id = longAdapterNotNull.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> isLive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive", "isLive", reader)
                // An absent marketId or matchId and one given as JSON null both end up as null.
                2 -> marketId = longAdapterNullable.fromJson(reader)
                3 -> matchId = longAdapterNullable.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SelectionIdentifierDto(
            id ?: throw Util.missingProperty("id", "id", reader),
            isLive ?: throw Util.missingProperty("isLive", "isLive", reader),
            marketId, matchId
        )
    }

    override fun toJson(writer: JsonWriter, value: SelectionIdentifierDto?) {
        // Null values are rejected; wrap this adapter with nullSafe to allow them.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapterNotNull.toJson(writer, value.id)
        writer.name("isLive")
        booleanAdapter.toJson(writer, value.isLive)
        // Null ids are passed on to the writer, whose serializeNulls setting decides whether the
        // name is kept.
        writer.name("marketId")
        longAdapterNullable.toJson(writer, value.marketId)
        writer.name("matchId")
        longAdapterNullable.toJson(writer, value.matchId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelectionIdentifierDto)"
}
