/*
 * Reads and writes ServerStateDisplayDto with Moshi, treating all four keys as optional and
 * nullable. fromJson clears one bit of a mask for each key it meets. If all four keys were
 * present, it calls the primary constructor. Otherwise it reflectively calls the Kotlin defaults
 * constructor, passing the mask so that absent fields take their declared defaults. That
 * constructor is looked up once and kept in a volatile field for later calls, and toJson writes
 * every field, nulls included.
 */
package com.jaldavex.serverstate.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.`internal`.Util

public class ServerStateDisplayDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServerStateDisplayDto>() {
    /**
     * This order fixes the selectName indexes 0 to 3, which match the constructor parameter
     * positions and the mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "text",
            "title",
            "url",
            "url_title",
        )

    /**
     * Shared by all four fields; its results are stored without a null check, so a JSON null
     * becomes a null field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text",
    )

    /**
     * Volatile so a constructor found by one thread is seen by others; if two calls race, the only
     * cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ServerStateDisplayDto>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ServerStateDisplayDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ServerStateDisplayDto {
        var text: String? = null
        var title: String? = null
        var url: String? = null
        var urlTitle: String? = null
        // Starts with every bit set; bit n stays set while parameter n is unread, and a set bit
        // tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0 for text, and the branches below clear bits 1, 2 and
                    // 3; an explicit null still counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    urlTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared, so every key appeared; for example,
        // {"text":"a"} leaves 0xfffffffe and takes the reflective path.
        if (mask0 == 0xfffffff0.toInt()) {
// All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ServerStateDisplayDto(
                text = text,
                title = title,
                url = url,
                urlTitle = urlTitle,
            )
        } else {
// Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: ServerStateDisplayDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // mask0 tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
            return localConstructor.newInstance(text, title, url, urlTitle, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ServerStateDisplayDto?,
    ) {
        // Null is refused here; callers that need null support must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are named even when their values are null; the writer's serializeNulls
        // setting decides whether those nulls are emitted.
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("url_title")
        nullableStringAdapter.toJson(writer, value.urlTitle)
        writer.endObject()
    }
}
