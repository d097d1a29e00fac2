/*
 * Converts StickerDto to and from a one-key JSON object. fromJson skips every key except
 * static_url_evtavio, fails if that key is null or absent, and builds the DTO after the object
 * closes. writeValue writes the one key, and toJson delegates to it.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads a single required field. Error messages name both the Kotlin property url and the JSON key
 * static_url_evtavio.
 */
class StickerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StickerDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("static_url_evtavio")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): StickerDto {
        reader.beginObject()

        var url: String? = null

        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped together with their values, so
            // {"static_url_evtavio":"a","w":1} gives StickerDto("a").
            when (reader.selectName(options)) {
                0 -> {
                    url = urlAdapter.fromJson(reader)

                    if (url == null) {
                        throw Util.unexpectedNull("url", "static_url_evtavio", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If the key repeats, the last value wins; only a fully absent key reaches this check.
        if (url == null) {
            throw Util.missingProperty("url", "static_url_evtavio", reader)
        }

        return StickerDto(url)
    }

    fun writeValue(writer: JsonWriter, value: StickerDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("static_url_evtavio")
        urlAdapter.toJson(writer, value.url)

        writer.endObject()
    }

    override fun toString(): String {
        // 32 is the exact length of the result: 21 for the prefix, 10 for the class name and 1 for
        // the closing parenthesis.
        return StringBuilder(32)
            .append("GeneratedJsonAdapter(")
            .append("StickerDto")
            .append(')')
            .toString()
    }

    override fun toJson(writer: JsonWriter, value: StickerDto?) {
        writeValue(writer, value)
    }
}
