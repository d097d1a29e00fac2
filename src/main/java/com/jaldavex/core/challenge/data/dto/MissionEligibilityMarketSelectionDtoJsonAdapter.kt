/*
 * Reads and writes MissionEligibilityMarketSelectionDto as a JSON object whose id and is_live keys
 * are both required. Neither property has a default, so no bitmask or reflective constructor is
 * needed. fromJson collects both values and builds the object directly, failing when either is
 * missing.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MissionEligibilityMarketSelectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionEligibilityMarketSelectionDto>() {
    /**
     * The indexes 0 and 1 returned by selectName pick the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_live")

    /**
     * Long::class.java is the primitive long type, unlike the boxed type used for optional numbers
     * in the other adapters.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "id")

    private val isLiveAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isLive")

    /**
     * 58 is the exact length of the built string.
     */
    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("MissionEligibilityMarketSelectionDto").append(')')
        }

    override fun fromJson(reader: JsonReader): MissionEligibilityMarketSelectionDto {
        var id: Long? = null
        var isLive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key fails here with JsonDataException, before the
                // missing-key check is reached.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> isLive = isLiveAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive", "is_live",
                    reader)
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local variable null. missingProperty then reports
        // it by its Kotlin name and its JSON name.
        return MissionEligibilityMarketSelectionDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isLive = isLive ?: throw Util.missingProperty("isLive", "is_live", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MissionEligibilityMarketSelectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("is_live")
        isLiveAdapter.toJson(writer, value_.isLive)
        writer.endObject()
    }
}
