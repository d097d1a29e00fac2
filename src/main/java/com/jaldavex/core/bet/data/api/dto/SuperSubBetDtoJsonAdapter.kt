/*
 * Converts SuperSubBetDto to and from JSON with a required status string and an optional amount.
 * fromJson reads keys in any order and skips unknown ones. It throws if status is null or absent,
 * and leaves amount null when that key is missing or null. writeValue writes both keys in a fixed
 * order, and toJson delegates to it.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuperSubBetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SuperSubBetDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "amount")

    private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * The boxed Double adapter lets a JSON null for amount read as null rather than failing.
     */
    private val amountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): SuperSubBetDto {
        reader.beginObject()

        var status: String? = null
        var amount: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)

                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                // For {"status":"x"} the loop never reaches this branch, so the result is
                // SuperSubBetDto("x", null).
                1 -> amount = amountAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }

        return SuperSubBetDto(status, amount)
    }

    fun writeValue(writer: JsonWriter, value: SuperSubBetDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("status")
        statusAdapter.toJson(writer, value.status)

        // A null amount is written as a JSON null, which the writer may omit when it does not
        // serialize nulls.
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)

        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length of the result: 21 for the prefix, 14 for the class name and 1 for
        // the closing parenthesis.
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(")
            .append("SuperSubBetDto")
            .append(')')
            .toString()
    }

    override fun toJson(writer: JsonWriter, value: SuperSubBetDto?) {
        writeValue(writer, value)
    }
}
