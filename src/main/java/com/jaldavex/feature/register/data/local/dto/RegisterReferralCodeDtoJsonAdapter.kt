/*
 * Maps RegisterReferralCodeDto to and from a JSON object with a required string "code" and a
 * required boolean "isLimitReached". fromJson pairs each key index from options with the adapter
 * for its type and holds the results in nullable locals. It throws if a value is JSON null or if a
 * key never appears. toJson writes both keys every time, in a fixed order.
 */
package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [RegisterReferralCodeDto].
 *
 * @property options The Moshi JSON reader options.
 * @property stringAdapter The Moshi string adapter.
 * @property booleanAdapter The Moshi boolean adapter.
 */
internal class RegisterReferralCodeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterReferralCodeDto>() {
    /**
     * The key order here sets the indices 0 and 1 that the when branches switch on; reordering one
     * without the other would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "isLimitReached")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "code")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isLimitReached")

    override fun fromJson(reader: JsonReader): RegisterReferralCodeDto {
        reader.beginObject()
        var code: String? = null
        var isLimitReached: Boolean? = null
        while (reader.hasNext()) {
            // Keys may arrive in any order, and each match overwrites its local, so a duplicate
            // key keeps the last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                }
                1 -> {
                    isLimitReached = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isLimitReached",
                        "isLimitReached",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // A missing key shows only once the object is closed, so these checks run after endObject;
        // for example, {"code":"AB"} fails on isLimitReached.
        val localcode = code ?: throw Util.missingProperty("code", "code", reader)
        val localisLimitReached = isLimitReached ?: throw Util.missingProperty(
            "isLimitReached",
            "isLimitReached",
            reader
        )
        return RegisterReferralCodeDto(
            localcode,
            localisLimitReached,
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterReferralCodeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.name("isLimitReached")
        this.booleanAdapter.toJson(writer, value.isLimitReached)
        writer.endObject()
    }

    /**
     * The capacity 45 equals the length of the built text: 21 for the prefix, 23 for the type name
     * and 1 for the bracket.
     */
    override fun toString(): String = buildString(
        45
    ) {
        append("GeneratedJsonAdapter(").append("RegisterReferralCodeDto").append(')')
    }
}
