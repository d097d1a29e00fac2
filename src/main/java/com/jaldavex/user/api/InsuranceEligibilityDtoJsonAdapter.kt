/*
 * Reads and writes InsuranceEligibilityDto as a JSON object with four keys, using Int, Boolean and
 * Double adapters taken from Moshi. toJson writes every key in the same order as options. fromJson
 * collects values into nullable locals while it scans keys in any order. Only after the object
 * closes does it require all four values and call the constructor. Error messages name both the
 * Kotlin property and the JSON key, because they differ.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
public class InsuranceEligibilityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceEligibilityDto>() {
    /**
     * This order must match the when branches in fromJson: 0 is min_selections, 1 is
     * enable_for_dradalor, 2 is enable_for_live and 3 is ratio.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min_selections", "enable_for_dradalor", "enable_for_live", "ratio")

    /**
     * The third argument only labels Moshi's lookup errors, so the Boolean adapter's label of
     * enabledForDradalor does no harm when the same adapter also serves enable_for_live.
     */
    private val minSelectionsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minSelections")

    /**
     * This one Boolean adapter serves both enable_for_dradalor and enable_for_live.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabledForDradalor")

    private val ratioAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "ratio")

    override fun toJson(writer: JsonWriter, value: InsuranceEligibilityDto?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_selections")
        minSelectionsAdapter.toJson(writer, value.minSelections)
        writer.name("enable_for_dradalor")
        booleanAdapter.toJson(writer, value.enabledForDradalor)
        writer.name("enable_for_live")
        booleanAdapter.toJson(writer, value.enabledForLive)
        writer.name("ratio")
        ratioAdapter.toJson(writer, value.ratio)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): InsuranceEligibilityDto {
        var minSelections: Int? = null
        var enabledForDradalor: Boolean? = null
        var enabledForLive: Boolean? = null
        var ratio: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is none of the four; the name and its whole value, nested or not,
            // are skipped so that the reader stays aligned on the next key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is rejected at once with an unexpected-null error, while an
                    // absent key is caught only after the loop.
                    minSelections = minSelectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minSelections", "min_selections", reader)
                }

                1 -> {
                    enabledForDradalor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabledForDradalor", "enable_for_dradalor", reader)
                }

                2 -> {
                    enabledForLive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabledForLive", "enable_for_live", reader)
                }

                3 -> {
                    ratio = ratioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratio", "ratio", reader)
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so {"min_selections":2,"ratio":1.5} fails on
        // enabledForDradalor, the first null value met.
        return InsuranceEligibilityDto(
                minSelections ?: throw Util.missingProperty("minSelections", "min_selections", reader),
                enabledForDradalor ?: throw Util.missingProperty("enabledForDradalor", "enable_for_dradalor", reader),
                enabledForLive ?: throw Util.missingProperty("enabledForLive", "enable_for_live", reader),
                ratio ?: throw Util.missingProperty("ratio", "ratio", reader)
        )
    }

    override fun toString(): String {
        // The capacity 45 is 21 characters for the prefix, 23 for the class name and 1 for the
        // bracket.
        val sb: StringBuilder = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(")
        sb.append("InsuranceEligibilityDto")
        sb.append(')')
        val string: String = sb.toString()
        return string
    }
}
