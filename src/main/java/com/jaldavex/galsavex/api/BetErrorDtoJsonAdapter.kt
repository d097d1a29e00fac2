/*
 * Converts BetErrorDto to and from JSON with Moshi, handing each field to an adapter for its type
 * that is obtained from the Moshi instance when this adapter is built. Reading walks the object
 * once, matches keys by their index in the options list and skips unknown keys, then builds the
 * DTO. When maxStake was absent, it builds the DTO through Kotlin's synthetic default-argument
 * constructor, which is looked up by reflection once and then cached. Writing emits all three keys
 * in a fixed order.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [BetErrorDto].
 */
class BetErrorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BetErrorDto>() {
    @Volatile
    private var constructorRef: Constructor<BetErrorDto>? = null

    private val optionsOfBetErrorDto: JsonReader.Options =
        JsonReader.Options.of("code", "userMessage", "maxStake")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "userMessage")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, kotlin.collections.emptySet(), "maxStake")

    override fun toJson(
        writer: JsonWriter,
        value: BetErrorDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("userMessage")
        nullableStringAdapter.toJson(writer, value.userMessage)
        writer.name("maxStake")
        nullableDoubleAdapter.toJson(writer, value.maxStake)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BetErrorDto {
        var code: Int? = null
        var userMessage: String? = null
        var maxStake: Double? = null
        // Bitmask of parameters that still need their defaults: every bit starts set, and bit 2
        // (value 4) stands for maxStake, the third constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(optionsOfBetErrorDto)) {
                // An explicit JSON null for code fails here, whereas an absent code fails only
                // after the whole object has been read.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> userMessage = nullableStringAdapter.fromJson(reader)
                2 -> {
                    maxStake = nullableDoubleAdapter.fromJson(reader)
                    // maxStake was present, so its default value is not needed
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when maxStake was read. For {"code":5,"maxStake":20.0} the normal constructor
        // is used. For {"code":5} mask0 stays -1, so control falls through to the defaults path.
        if (mask0 == 0xfffffffb.toInt()) {
            return BetErrorDto(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                userMessage = userMessage,
                maxStake = maxStake,
            )
        }
        // Some defaults are needed: use the synthetic constructor that applies them
        val localConstructor: Constructor<BetErrorDto> = this.constructorRef
            ?: BetErrorDto::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Passes mask0 so the synthetic constructor substitutes null for maxStake; the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            code ?: throw Util.missingProperty("code", "code", reader),
            userMessage,
            maxStake,
            mask0,
            null,
        )
    }

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(").append("BetErrorDto").append(')') }
}
