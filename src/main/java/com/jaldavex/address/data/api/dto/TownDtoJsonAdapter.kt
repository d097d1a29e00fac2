/*
 * Maps TownDto to a JSON object with name and zipcode keys; only the zip code key differs from its
 * property name. Parsing loops over the object's keys, fills two nullable locals, and constructs
 * the DTO once endObject has consumed the closing brace. Writing emits name before zipcode.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TownDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TownDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "zipcode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    /**
     * 29 is the length of GeneratedJsonAdapter(TownDto), so the builder never has to grow.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("TownDto").append(')') }

    override fun fromJson(reader: JsonReader): TownDto {
        var name: String? = null
        var zipCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"name":null} throws unexpectedNull for name here rather than being
                // treated as an absent key.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)

                1 -> zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode",
                        "zipcode", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result = TownDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipcode", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: TownDto?) {
        // A null DTO is rejected outright; callers that need null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("zipcode")
        stringAdapter.toJson(writer, value.zipCode)
        writer.endObject()
    }
}
