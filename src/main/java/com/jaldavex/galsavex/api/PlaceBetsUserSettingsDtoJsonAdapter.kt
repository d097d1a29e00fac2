/*
 * Converts PlaceBetsUserSettingsDto to and from a JSON object whose only key is autoAcceptType, a
 * string handled by Moshi's own String adapter. fromJson stores the value while scanning, skips
 * unknown keys, keeps the last value of a repeated key, and builds the DTO only after endObject.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlaceBetsUserSettingsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlaceBetsUserSettingsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("autoAcceptType")

    private val autoAcceptTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "autoAcceptType")

    public override
    /**
     * The capacity 46 equals the exact length of the appended text.
     */
    fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PlaceBetsUserSettingsDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): PlaceBetsUserSettingsDto {
        var autoAcceptType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected here with unexpectedNull; an absent key gets past the
                // loop and fails with missingProperty instead.
                0 -> autoAcceptType = autoAcceptTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "autoAcceptType",
                    "autoAcceptType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaceBetsUserSettingsDto(
            autoAcceptType = autoAcceptType ?: throw Util.missingProperty("autoAcceptType", "autoAcceptType",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, dto: PlaceBetsUserSettingsDto?) {
        // Null input throws rather than writing JSON null; wrapping this adapter in nullSafe() is
        // how null gets written.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("autoAcceptType")
        autoAcceptTypeAdapter.toJson(writer, dto.autoAcceptType)
        writer.endObject()
    }
}
