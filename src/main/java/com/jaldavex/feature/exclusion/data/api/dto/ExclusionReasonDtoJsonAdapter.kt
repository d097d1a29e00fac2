/*
 * Converts ExclusionReasonDto to and from JSON. fromJson reads the object once, matches each key
 * to options by index, and records which keys were present in a bit mask. toJson writes the same
 * six keys in the same order. Three delegate adapters, fetched from Moshi at construction, are
 * each shared by the fields of their type. When any key is missing, the Kotlin default-argument
 * constructor is found by reflection, cached in constructorRef, and passed the mask.
 */
package com.jaldavex.feature.exclusion.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil
import app.model3.Period

class ExclusionReasonDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ExclusionReasonDto>() {
    /**
     * The position of each key here is both its selectName result and the bit that fromJson
     * clears, so reordering the keys means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reason_code",
        "minimum_duration_unit", "minimum_duration_value", "maximum_duration_unit",
        "maximum_duration_value", "rox_action_name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "code")

    private val unitAdapter: JsonAdapter<Period?> = moshi.adapter<Period>(Period::class.java,
        emptySet(), "minDurationUnit")

    /**
     * javaObjectType requests boxed Integer, so a JSON null decodes to null rather than failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
        emptySet(), "minDurationValue")

    /**
     * Filled the first time it is needed; concurrent first calls may each look it up, and any of
     * the results serves.
     */
    @Volatile
    private var constructorRef: Constructor<ExclusionReasonDto>? = null

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("ExclusionReasonDto").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ExclusionReasonDto {
        var code: String? = null
        var minDurationUnit: Period? = null
        var minDurationValue: Int? = null
        var maxDurationUnit: Period? = null
        var maxDurationValue: Int? = null
        var trackingActionName: String? = null

        // Each property read clears its bit; -64 means all six were present
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A JSON null still clears the bit, so it
            // counts as present with value null.
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    minDurationUnit = unitAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    minDurationValue = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    maxDurationUnit = unitAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    maxDurationValue = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    trackingActionName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                -1 -> {
                    // Unknown keys return -1 and are consumed with their values, so the reader
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only reason_code and minimum_duration_value are present, -1 loses bits 0 and
        // 2 and becomes 0xFFFFFFFA, or -6. This check then fails and the default path runs.
        if (mask0 == 0xFFFFFFC0.toInt()) {
            return ExclusionReasonDto(code, minDurationUnit, minDurationValue, maxDurationUnit,
                maxDurationValue, trackingActionName)
        } else {
            // Missing properties: use the synthetic constructor that applies the defaults
            val localConstructor: Constructor<ExclusionReasonDto> = constructorRef ?:
                ExclusionReasonDto::class.java.getDeclaredConstructor(String::class.java,
                    Period::class.java, Int::class.javaObjectType, Period::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Set bits in the mask mark absent parameters, which that constructor fills with their
            // defaults; the final null fills its marker parameter. Every default is null, so the
            // values match what the direct call would give.
            return localConstructor.newInstance(code, minDurationUnit, minDurationValue, maxDurationUnit,
                maxDurationValue, trackingActionName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ExclusionReasonDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is null; whether null entries appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("reason_code")
        stringAdapter.toJson(writer, value.code)
        writer.name("minimum_duration_unit")
        unitAdapter.toJson(writer, value.minDurationUnit)
        writer.name("minimum_duration_value")
        integerAdapter.toJson(writer, value.minDurationValue)
        writer.name("maximum_duration_unit")
        unitAdapter.toJson(writer, value.maxDurationUnit)
        writer.name("maximum_duration_value")
        integerAdapter.toJson(writer, value.maxDurationValue)
        writer.name("rox_action_name")
        stringAdapter.toJson(writer, value.trackingActionName)
        writer.endObject()
    }
}
