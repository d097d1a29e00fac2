/*
 * Converts NoTaxEligibilityDto to and from a JSON object with the snake_case keys min_selections,
 * enable_for_system_bet, enable_for_dradalor and enable_for_virtual_sport. fromJson reads the keys
 * in any order into nullable locals, skips unknown keys, and builds the DTO only after the object
 * is closed. toJson writes the four keys in a fixed order. Every property is required: a JSON null
 * fails while reading, and an absent key fails when the DTO is built.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NoTaxEligibilityDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NoTaxEligibilityDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "min_selections",
        "enable_for_system_bet",
        "enable_for_dradalor",
        "enable_for_virtual_sport",
    )

    /**
     * Requested for the primitive int type; a null result from it is still rejected at the call
     * site below.
     */
    private val minSelectionsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "minSelections")

    /**
     * One Boolean adapter serves all three flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "enableForSystemBet")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("NoTaxEligibilityDto")
            append(')')
        }

    override fun fromJson(reader: JsonReader): NoTaxEligibilityDto {
        var minSelections: Int? = null
        var enableForSystemBet: Boolean? = null
        var enableForDradalor: Boolean? = null
        var enableForVirtualSport: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws at once through unexpectedNull, which names both the
                    // property and the JSON key.
                    minSelections = minSelectionsAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("minSelections",
                            "min_selections", reader)
                }
                1 -> {
                    enableForSystemBet = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("enableForSystemBet",
                            "enable_for_system_bet", reader)
                }
                2 -> {
                    enableForDradalor = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("enableForDradalor",
                            "enable_for_dradalor", reader)
                }
                3 -> {
                    enableForVirtualSport = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("enableForVirtualSport",
                            "enable_for_virtual_sport", reader)
                }
            }
        }
        reader.endObject()
        // Arguments are checked in the order written, so the first absent key in that order is
        // reported. For example, {"min_selections": 3, "enable_for_system_bet": true} fails on
        // enableForDradalor.
        return NoTaxEligibilityDto(
            minSelections = minSelections ?: throw com.squareup.moshi.internal.Util.missingProperty("minSelections",
                    "min_selections", reader),
            enableForSystemBet = enableForSystemBet ?: throw com.squareup.moshi.internal.Util.missingProperty("enableForSystemBet",
                    "enable_for_system_bet", reader),
            enableForDradalor = enableForDradalor ?: throw com.squareup.moshi.internal.Util.missingProperty("enableForDradalor",
                    "enable_for_dradalor", reader),
            enableForVirtualSport = enableForVirtualSport ?: throw com.squareup.moshi.internal.Util.missingProperty("enableForVirtualSport",
                    "enable_for_virtual_sport", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null, as the message says; a nullSafe()
     * wrapper is needed for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: NoTaxEligibilityDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_selections")
        minSelectionsAdapter.toJson(writer, value.minSelections)
        writer.name("enable_for_system_bet")
        booleanAdapter.toJson(writer, value.enableForSystemBet)
        writer.name("enable_for_dradalor")
        booleanAdapter.toJson(writer, value.enableForDradalor)
        writer.name("enable_for_virtual_sport")
        booleanAdapter.toJson(writer, value.enableForVirtualSport)
        writer.endObject()
    }
}
