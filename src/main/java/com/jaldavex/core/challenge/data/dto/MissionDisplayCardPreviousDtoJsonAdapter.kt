/*
 * Converts between JSON and MissionDisplayCardPreviousDto, whose only property is title. fromJson
 * reads the title key, skips every other key and records in a mask whether title appeared, while
 * toJson writes the title key through the string adapter.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MissionDisplayCardPreviousDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissionDisplayCardPreviousDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var cachedConstructor: Constructor<MissionDisplayCardPreviousDto>? = null

    override fun fromJson(reader: JsonReader): MissionDisplayCardPreviousDto {
        var mask = -1
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // Assigns the all-present value directly instead of clearing a bit; with title
                    // as the only parameter this gives the same -2 that mask and 1.inv() would.
                    mask = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        if (mask == 0xfffffffe.toInt()) {
            return MissionDisplayCardPreviousDto(title = title)
        }

        // Reached only when title never appeared; mask stays -1, so the synthetic constructor uses
        // title's declared default of null, the same value the direct path would give for an
        // explicit JSON null.
        val ctor =
            cachedConstructor
                ?: MissionDisplayCardPreviousDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { cachedConstructor = it }

        return ctor.newInstance(
            title,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MissionDisplayCardPreviousDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MissionDisplayCardPreviousDto)"
}
