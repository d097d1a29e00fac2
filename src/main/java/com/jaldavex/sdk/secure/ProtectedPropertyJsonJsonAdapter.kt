/*
 * Converts ProtectedPropertyJson to and from a JSON object with one "value" field, passing the
 * string itself to Moshi's String adapter. Reading accepts unknown or missing fields, but writing
 * rejects a null wrapper.
 */
package com.jaldavex.sdk.secure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProtectedPropertyJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProtectedPropertyJson>() {
    /**
     * Index 0 of these options is the "value" key that selectName matches against.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "value"
    )

    override fun fromJson(reader: JsonReader): ProtectedPropertyJson {
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "value" key overwrites the earlier one, so the last occurrence wins;
                // if the key is absent, value stays null.
                0 -> value_ = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names return -1, and skipping both the name and its value leaves the
                    // reader at the next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProtectedPropertyJson(
            value = value_
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProtectedPropertyJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ProtectedPropertyJson").append(')')
    }
}
