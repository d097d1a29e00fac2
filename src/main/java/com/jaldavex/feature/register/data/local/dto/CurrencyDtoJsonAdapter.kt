/*
 * Reads and writes CurrencyDto as a JSON object whose "code" and "label" keys are both required
 * strings. fromJson reads each known key into a nullable local and skips unknown keys; if a key
 * repeats, the later value replaces the earlier one. Nulls are checked in two stages: a JSON null
 * inside the loop, an absent key after it. toJson writes both keys in the order the options list
 * them.
 */
package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [CurrencyDto].
 *
 * @property options The Moshi JSON reader options.
 * @property stringAdapter The Moshi string adapter.
 */
internal class CurrencyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CurrencyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "label")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): CurrencyDto {
        reader.beginObject()
        var code: String? = null
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a present key fails here at once, before the rest of the
                    // object is read.
                    code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                }
                1 -> {
                    label = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "label",
                        "label",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Only after endObject can a key be known to be absent; for example, {"code":"X"} passes
        // the loop and then fails here on "label".
        val localcode = code ?: throw Util.missingProperty("code", "code", reader)
        val locallabel = label ?: throw Util.missingProperty("label", "label", reader)
        return CurrencyDto(
            localcode,
            locallabel,
        )
    }

    override fun toJson(writer: JsonWriter, value: CurrencyDto?) {
        // A null value is refused rather than written as JSON null; callers who need null support
        // must wrap the adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.name("label")
        this.stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun toString(): String = buildString(
        33
    ) {
        append("GeneratedJsonAdapter(").append("CurrencyDto").append(')')
    }
}
