/*
 * Reads and writes CountryDto as a JSON object with the keys "code" and "name", both of which may
 * be absent or null. fromJson walks the object once, fills locals, and clears one bit for each key
 * it sees. When both keys appeared, it calls the primary constructor. Otherwise it builds the
 * object through a reflected constructor, which it keeps in cachedConstructor. toJson always
 * writes both keys in a fixed order.
 */
package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [CountryDto].
 *
 * @property options The Moshi JSON reader options.
 * @property stringAdapter The Moshi string adapter.
 */
internal class CountryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CountryDto>() {
    /**
     * selectName returns 0 for "code" and 1 for "name", and these indices match the when branches
     * below, so the order here matters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): CountryDto {
        reader.beginObject()
        var code: String? = null
        var name: String? = null
        // Each bit cleared marks a property that was present in the JSON.
        var bitmask1 = -1
        while (reader.hasNext()) {
            // A key not in options gives -1, and both its name and its whole value are skipped; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = this.stringAdapter.fromJson(reader)
                    bitmask1 = bitmask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                    bitmask1 = bitmask1 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // With both keys seen, -1 and 0xfffffffe and 0xfffffffd leave 0xfffffffc, meaning bits 0
        // and 1 are both cleared.
        if (bitmask1 == 0xfffffffc.toInt()) {
            return CountryDto(
                code,
                name,
            )
        }
        // If a key was missing, the mask and a marker go to the defaults-aware constructor, which
        // fills absent properties from their declared defaults; the lookup is cached so later
        // calls skip the reflection.
        @Suppress("UNCHECKED_CAST")
        val constructorRef = this.cachedConstructor ?: CountryDto::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            cachedConstructor = it
        }
        val localInstance = constructorRef.newInstance(
            code,
            name,
            bitmask1,
            null,
        )
        return localInstance
    }

    override fun toJson(writer: JsonWriter, value: CountryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    @Volatile
    private var cachedConstructor: Constructor<CountryDto>? = null

    override fun toString(): String = buildString(
        32
    ) {
        append("GeneratedJsonAdapter(").append("CountryDto").append(')')
    }
}
