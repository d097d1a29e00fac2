/*
 * Reads and writes BettingPermissionDto as a JSON object whose four keys match its property names.
 * fromJson clears one mask bit for each key it finds. When all four were seen it builds the object
 * directly; otherwise it calls a cached reflective constructor that takes the mask and sets the
 * missing fields to null. toJson always emits all four keys in declaration order.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class BettingPermissionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BettingPermissionDto>() {
    /**
     * Indices 0 to 3 match the branches in fromJson and the mask bits 0x1 to 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "isBettingAllowed",
            "betErrorCode",
            "errorHeaderText",
            "errorText"
        )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isBettingAllowed"
    )

    /**
     * Shared by betErrorCode, errorHeaderText and errorText.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "betErrorCode"
    )

    @Volatile
    private var constructorRef: Constructor<BettingPermissionDto>? = null

    override fun fromJson(reader: JsonReader): BettingPermissionDto {
        var isBettingAllowed: Boolean? = null
        var betErrorCode: String? = null
        var errorHeaderText: String? = null
        var errorText: String? = null
        // All bits start set and each key found clears its bit, so with all four keys found the
        // low four bits are cleared and the mask is -16.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and clearing a bit that is
                    // already cleared changes nothing.
                    isBettingAllowed = booleanAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    betErrorCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    errorHeaderText = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    errorText = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only isBettingAllowed and errorText are present, -1 and ~1 and ~8 = -10, so
        // the reflective path runs; bits 0x2 and 0x4 are still set, which leaves betErrorCode and
        // errorHeaderText null.
        return if (mask == -16) {
            BettingPermissionDto(
                isBettingAllowed = isBettingAllowed,
                betErrorCode = betErrorCode,
                errorHeaderText = errorHeaderText,
                errorText = errorText
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<BettingPermissionDto> =
                constructorRef ?: BettingPermissionDto::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Cached, so in the common case the reflective lookup happens once per
                    // adapter; a race only repeats the lookup.
                    constructorRef = it
                }
            // The arguments follow the parameter list looked up above: four values, then the mask,
            // then null for the marker parameter.
            localConstructor.newInstance(
                isBettingAllowed,
                betErrorCode,
                errorHeaderText,
                errorText,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BettingPermissionDto?
    ) {
        // A null value is rejected here; to write a JSON null, wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isBettingAllowed")
        booleanAdapter.toJson(writer, value_.isBettingAllowed)
        writer.name("betErrorCode")
        stringAdapter.toJson(writer, value_.betErrorCode)
        writer.name("errorHeaderText")
        stringAdapter.toJson(writer, value_.errorHeaderText)
        writer.name("errorText")
        stringAdapter.toJson(writer, value_.errorText)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length of GeneratedJsonAdapter(BettingPermissionDto): 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("BettingPermissionDto")
        append(')')
    }
}
