/*
 * Reads and writes CyroVanContextDto as a JSON object with the single boolean key
 * has_bet_place_goal. fromJson matches keys by their position in options and skips any other key
 * along with its value. It throws when the key is absent or holds null. toJson refuses a null DTO
 * and writes the one field.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CyroVanContextDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CyroVanContextDto>() {
    /**
     * Index 0 here is the value selectName returns for has_bet_place_goal, which the first branch
     * in fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("has_bet_place_goal")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasBetPlaceGoal")

    override fun toString(): String = "GeneratedJsonAdapter(CyroVanContextDto)"

    override fun fromJson(reader: JsonReader): CyroVanContextDto {
        var hasBetPlaceGoal: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hasBetPlaceGoal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasBetPlaceGoal", "has_bet_place_goal", reader,
                )

                -1 -> {
                    // Unknown keys are skipped rather than rejected, so extra fields in the object
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CyroVanContextDto(
            hasBetPlaceGoal = hasBetPlaceGoal ?: throw Util.missingProperty(
                "hasBetPlaceGoal", "has_bet_place_goal", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: CyroVanContextDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_bet_place_goal")
        booleanAdapter.toJson(writer, value.hasBetPlaceGoal)
        writer.endObject()
    }
}
