/*
 * Reads and writes PaymentUrlDto, tracking whether the "url" key appeared so that an absent key
 * falls back to the constructor default. mask0 starts with every bit set. Reading url clears bit
 * 0, and in that case the constructor is called directly. Otherwise the default-arguments
 * constructor is found by reflection, cached, and passed the mask.
 */
package com.jaldavex.feature.payment.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PaymentUrlDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentUrlDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "url")

    /**
     * Volatile makes the cached constructor visible across threads; if two threads race, both just
     * look it up and get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentUrlDto>? = null

    override fun fromJson(reader: JsonReader): PaymentUrlDto {
        var url: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here, since url is nullable.
                    url = urlAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, which marks url as supplied.
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} leaves mask0 at -1, so the reflective path runs with bit 0 set and url
        // takes its default.
        return if (mask0 == -2) {
            PaymentUrlDto(
                url = url
            )
        } else {
            val localConstructorRef = constructorRef
                ?: PaymentUrlDto::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            // The trailing null fills the default-constructor marker parameter.
            localConstructorRef.newInstance(
                url,
                mask0,
                null
            )
        }
    }

    /**
     * A null DTO throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentUrlDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PaymentUrlDto").append(')')
    }
}
