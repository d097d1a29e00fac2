/*
 * Reads and writes DistrictDto as a JSON object whose keys district_code, district_display_name
 * and district_legacy_jaldavex_id map to code, displayName and legacyJaldavexId. fromJson walks
 * the object key by key, matching each name against the prebuilt options table. It holds values in
 * nullable locals until the object closes, then builds the DTO. toJson writes all three keys in a
 * fixed order. Both directions reject nulls: a JSON null or a missing key throws, and so does a
 * null DTO passed to toJson.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DistrictDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DistrictDto>() {
    /**
     * Order matters: selectName returns the position in this list, so index 0 is code, 1 is
     * displayName and 2 is legacyJaldavexId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("district_code", 
            "district_display_name", "district_legacy_jaldavex_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "code")

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(DistrictDto), which is 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("DistrictDto").append(')') }

    override fun fromJson(reader: JsonReader): DistrictDto {
        var code: String? = null
        var displayName: String? = null
        var legacyJaldavexId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null throws here; if a key repeats, the later value
                // overwrites the earlier one.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "district_code", reader)

                1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                        "district_display_name", reader)

                2 -> legacyJaldavexId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("legacyJaldavexId",
                        "district_legacy_jaldavex_id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only here, after endObject, so an absent district_code throws
        // even when the other two keys were read.
        var result = DistrictDto(
            code = code ?: throw Util.missingProperty("code", "district_code", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName",
                    "district_display_name", reader),
            legacyJaldavexId = legacyJaldavexId ?: throw Util.missingProperty("legacyJaldavexId",
                    "district_legacy_jaldavex_id", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: DistrictDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("district_code")
        stringAdapter.toJson(writer, value.code)
        writer.name("district_display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("district_legacy_jaldavex_id")
        stringAdapter.toJson(writer, value.legacyJaldavexId)
        writer.endObject()
    }
}
