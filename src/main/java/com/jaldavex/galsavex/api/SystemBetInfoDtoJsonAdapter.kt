/*
 * Converts SystemBetInfoDto to and from JSON objects with Moshi, using one String adapter for all
 * three keys. Reading skips unknown keys and records in a bit mask which constructor parameters
 * were present; all three parameters have defaults. With all three present, the constructor is
 * called directly. Otherwise the Kotlin defaults constructor, found by reflection and cached,
 * fills in the rest. Writing emits the three keys in a fixed order.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SystemBetInfoDtoJsonAdapter(moshi: Moshi): JsonAdapter<SystemBetInfoDto>() {
    /**
     * selectName returns 0, 1 or 2 by this order, or -1 for any other key, and the when branches
     * in fromJson depend on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("systemCode", "reference", "name")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "systemCode")

    /**
     * Set on the first read that lacks a key. It is volatile so other threads see the stored
     * reference, though concurrent first reads may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<SystemBetInfoDto>? = null

    override fun fromJson(reader: JsonReader): SystemBetInfoDto {
        var systemCode: String? = null
        var reference: String? = null
        var name: String? = null
        // All bits start set, and bits 0 to 2 are cleared as their keys are read. An explicit JSON
        // null still clears its bit. A bit left set tells the defaults constructor to use that
        // parameter's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
            when (index) {
                0 -> {
                    systemCode = stringAdapter.fromJson(reader)
                    mask = mask and (1).inv()
                }
                1 -> {
                    reference = stringAdapter.fromJson(reader)
                    mask = mask and (2).inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and (4).inv()
                }
                else -> continue
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared. Example: reading only name gives -1 and not 4
        // = 0xfffffffb, so systemCode and reference take their defaults.
        return if (mask == 0xfffffff8.toInt()) {
            // All defaulted parameters were read: invoke directly
            SystemBetInfoDto(systemCode, reference, name)
        } else {
            // Some parameters missing: use the constructor that applies the defaults
            val localConstructor: Constructor<SystemBetInfoDto> = this.constructorRef ?:
            SystemBetInfoDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the defaults constructor's order: the three values, then the mask,
            // then null for the marker parameter.
            localConstructor.newInstance(systemCode, reference, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SystemBetInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_" + " was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("systemCode")
        stringAdapter.toJson(writer, value_.systemCode)
        writer.name("reference")
        stringAdapter.toJson(writer, value_.reference)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SystemBetInfoDto").append(')') }
}
