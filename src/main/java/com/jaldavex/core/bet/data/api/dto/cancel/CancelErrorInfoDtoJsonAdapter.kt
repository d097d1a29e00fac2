/*
 * Converts CancelErrorInfoDto to and from a JSON object with the single key "type", whose value
 * goes through the adapter Moshi supplies for CancelErrorCode. fromJson walks the object and
 * records in a bit mask whether "type" appeared. It then picks either the plain constructor or a
 * reflective one that applies the Kotlin default. toJson forwards to writeDto, which always writes
 * the key. The reflective constructor is looked up once and kept in a volatile field that later
 * reads share.
 */
package com.jaldavex.core.bet.data.api.dto.cancel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.bet.api.CancelErrorCode
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class CancelErrorInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CancelErrorInfoDto>() {
    /**
     * Options to be used when reading JSON.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    /**
     * Adapters to be used when writing or reading JSON.
     */
    private val typeAdapter: JsonAdapter<CancelErrorCode?> = moshi.adapter(
        CancelErrorCode::class.java,
        emptySet(),
        "type",
    )

    override fun toJson(
        writer: JsonWriter,
        value: CancelErrorInfoDto?,
    ) = writeDto(writer, value)

    override fun fromJson(reader: JsonReader): CancelErrorInfoDto {
        var localType: CancelErrorCode? = null

        // Bit 0 is cleared once "type" has been read; set bits select the constructor defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    localType = typeAdapter.fromJson(reader)
                    // A repeated "type" key overwrites the earlier value and clears the same bit
                    // again.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // Example: {"type": ...} clears bit 0 and gives 0xfffffffe, so the normal constructor
        // runs; for {} the mask stays -1 and the default-applying path below runs.
        if (mask == 0xfffffffe.toInt()) {
            return CancelErrorInfoDto(
                type = localType,
            )
        }

        // Two threads racing here at most repeat the lookup before one result is stored.
        val localConstructor = this.constructor
            ?: CancelErrorInfoDto::class.java.getDeclaredConstructor(
                CancelErrorCode::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER, // DefaultConstructorMarker
            ).also { this.constructor = it } as Constructor<CancelErrorInfoDto>

        // The mask tells the synthetic constructor which parameters take their defaults, so the
        // null localType passed here is not used.
        return localConstructor.newInstance(
            localType,
            mask,
            null, // DefaultConstructorMarker
        )
    }

    @Volatile
    private var constructor: Constructor<CancelErrorInfoDto>? = null

    internal fun writeDto(
        writer: JsonWriter,
        dto: CancelErrorInfoDto?,
    ) {
        // Null values are rejected here, so callers must wrap the adapter with nullSafe() to write
        // them.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, dto.type)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 fits the 21-character prefix, the 18-character class name and the closing
        // parenthesis.
        return buildString(capacity = 40) {
            append("GeneratedJsonAdapter(")
            append("CancelErrorInfoDto")
            append(')')
        }
    }
}
