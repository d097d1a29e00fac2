/*
 * Reads and writes LeaderboardLastKnownPositionDto as a JSON object with four snake_case keys.
 * fromJson collects each known field into a nullable local and skips unknown keys. Only after
 * endObject does it build the data class, throwing for a required field that is missing or null.
 * toJson writes the same four keys in a fixed order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeaderboardLastKnownPositionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaderboardLastKnownPositionDto>() {

    /**
     * selectName returns the index of the matched name in this list, so branches 0 to 3 below must
     * follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("is_up_arrow_visible", "position", "is_down_arrow_visible", "expired_time")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isUpArrowVisible")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")

    /**
     * Built for the boxed Long so that a JSON null reads as null instead of failing.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expiredTime")

    override fun fromJson(reader: JsonReader): LeaderboardLastKnownPositionDto {
        var isUpArrowVisible: Boolean? = null
        var position: Int? = null
        var isDownArrowVisible: Boolean? = null
        var expiredTime: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means an unrecognized name; skipping both the name and its value keeps the reader
            // on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isUpArrowVisible = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isUpArrowVisible", "is_up_arrow_visible",
                        reader
                    )
                1 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "position", reader)
                2 -> isDownArrowVisible = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isDownArrowVisible", "is_down_arrow_visible",
                        reader
                    )
                // No null check here, because expiredTime is nullable. A repeated key keeps the
                // last value read, as for every field.
                3 -> expiredTime = longAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absence is detected only here, after the whole object is read. For example,
        // {"position":3,"is_down_arrow_visible":false} throws missingProperty for
        // isUpArrowVisible.
        return LeaderboardLastKnownPositionDto(
            isUpArrowVisible = isUpArrowVisible ?: throw Util.missingProperty(
                "isUpArrowVisible", "is_up_arrow_visible", reader
            ),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            isDownArrowVisible = isDownArrowVisible ?: throw Util.missingProperty(
                "isDownArrowVisible", "is_down_arrow_visible", reader
            ),
            expiredTime = expiredTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeaderboardLastKnownPositionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_up_arrow_visible")
        booleanAdapter.toJson(writer, value_.isUpArrowVisible)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("is_down_arrow_visible")
        booleanAdapter.toJson(writer, value_.isDownArrowVisible)
        writer.name("expired_time")
        longAdapter.toJson(writer, value_.expiredTime)
        writer.endObject()
    }

    /**
     * Capacity 53 is the exact length of "GeneratedJsonAdapter(LeaderboardLastKnownPositionDto)".
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("LeaderboardLastKnownPositionDto").append(')')
    }
}
