/*
 * Converts MissionDisplayGalsaVexDto to and from a JSON object with "title" and "body" keys. Both
 * values go through one String delegate. fromJson records which keys arrived in a bitmask. It uses
 * the primary constructor when both arrived and the cached reflective defaults constructor
 * otherwise.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused", "UNCHECKED_CAST")
class MissionDisplayGalsaVexDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissionDisplayGalsaVexDto>() {

    /**
     * Index 0 is "title" and index 1 is "body". These indexes match the when cases and mask bits 0
     * and 1.
     */
    private val options = JsonReader.Options.of("title", "body")
    /**
     * Serves both fields, since both are nullable Strings.
     */
    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<MissionDisplayGalsaVexDto>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("MissionDisplayGalsaVexDto")
        append(")")
    }

    override fun fromJson(reader: JsonReader): MissionDisplayGalsaVexDto {
        var title: String? = null
        var body: String? = null
        // All bits start set. Reading "title" clears bit 0 and reading "body" clears bit 1.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = titleAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    body = titleAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC means both low bits were cleared. With only "body" present, the mask is
        // 0xFFFFFFFE, so title falls back to its default through the constructor below.
        if (mask == 0xFFFFFFFC.toInt()) {
            return MissionDisplayGalsaVexDto(title = title, body = body)
        }

        // The lookup asks for two Strings, the int mask and the DefaultConstructorMarker. The
        // result is stored in constructorRef so later partial objects skip the reflective lookup.
        val localConstructor: Constructor<MissionDisplayGalsaVexDto> =
            constructorRef ?: MissionDisplayGalsaVexDto::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults, so the null
        // passed for an absent title is ignored in favour of its default.
        return localConstructor.newInstance(title, body, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MissionDisplayGalsaVexDto?) {
        // A null value throws instead of writing JSON null; wrap the adapter with nullSafe() for
        // nullable values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("body")
        titleAdapter.toJson(writer, value.body)
        writer.endObject()
    }
}
