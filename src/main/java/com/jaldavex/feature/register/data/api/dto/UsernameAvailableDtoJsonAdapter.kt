/*
 * Converts UsernameAvailableDto to and from a JSON object whose keys is_available and suggestions
 * are both required. The flag uses Moshi's primitive boolean adapter and the list an adapter for
 * List<String>; fromJson gathers both into locals and builds the DTO only after the object ends.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UsernameAvailableDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UsernameAvailableDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_available", "suggestions")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isAvailable")

    /**
     * Built from a parameterized type so Moshi resolves a list adapter whose elements go through
     * the String adapter.
     */
    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "suggestions",
        )

    override fun toJson(writer: JsonWriter, value: UsernameAvailableDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_available")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("suggestions")
        listAdapter.toJson(writer, value.suggestions)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UsernameAvailableDto {
        var isAvailable: Boolean? = null
        var suggestions: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name both the Kotlin property and its JSON key, here isAvailable
                // and is_available.
                0 -> isAvailable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isAvailable", "is_available", reader)

                // An empty JSON array is accepted and yields an empty list; only null is rejected
                // here.
                1 -> suggestions = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("suggestions", "suggestions", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both checks run after endObject, so an object missing either key is fully consumed
        // before missingProperty is thrown.
        return UsernameAvailableDto(
            isAvailable
                ?: throw Util.missingProperty("isAvailable", "is_available", reader),
            suggestions ?: throw Util.missingProperty("suggestions", "suggestions", reader),
        )
    }

    /**
     * Capacity 42 is 21 for the prefix, 20 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UsernameAvailableDto").append(')')
    }
}
