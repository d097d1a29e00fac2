/*
 * Reads and writes a TownDto as a JSON object with the string fields cityName and postalCode.
 * fromJson matches keys against a fixed option table and skips unknown keys. It records in a bit
 * mask which of the two fields appeared. When both appeared it calls the two-argument constructor
 * directly; otherwise it uses a reflected constructor that also takes the mask, cached after the
 * first lookup. toJson writes both fields in the same fixed order.
 */
package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TownDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TownDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "cityName",
        "postalCode"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "cityName"
    )

    @Volatile
    private var constructorRef: Constructor<TownDto>? = null

    override fun fromJson(reader: JsonReader): TownDto {
        var cityName: String? = null
        var postalCode: String? = null

        reader.beginObject()
        var mask = -1 //the bits that defined if optional parameter was set, by default - all not set, so all bits = 1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cityName = stringAdapter.fromJson(reader)
                    // Clearing bit 0 marks cityName as present; bit 1 does the same for postalCode
                    // below.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // With both bits cleared, -1 minus bits 0 and 1 is 0xfffffffc. If only cityName arrived,
        // mask is 0xfffffffe, so the else branch runs with bit 1 still set and postalCode is taken
        // from its default.
        return if (mask == 0xfffffffc.toInt()) { // all parameters with default values are set
            TownDto(cityName, postalCode)
        } else {
            val localConstructor: Constructor<TownDto>? = constructorRef
            // The lookup runs only while the volatile cache is empty; a concurrent miss just looks
            // it up again.
            val constructor: Constructor<TownDto> = if (localConstructor == null) {
                val localConstructor2 = TownDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, // mask bits
                    DefaultConstructorMarker::class.java
                )
                constructorRef = localConstructor2
                localConstructor2
            } else localConstructor
            // The trailing null fills the DefaultConstructorMarker slot, and the set bits in mask
            // pick which arguments get their defaults.
            constructor.newInstance(
                cityName,
                postalCode,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TownDto?) {
        // A null value is rejected rather than written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("cityName")
        stringAdapter.toJson(writer, value.cityName)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TownDto)"
    }
}
