/*
 * Maps MissionPrizeDetailsDto to and from a JSON object with optional type and amount keys, using
 * Moshi adapters for RewardType and boxed Double. fromJson records in a two-bit mask which keys
 * were present. When both were present it calls the constructor directly. Otherwise it uses a
 * reflective constructor, cached after its first lookup, that applies the declared null defaults
 * to the missing keys.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.promotions.RewardType

class MissionPrizeDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionPrizeDetailsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

    private val typeAdapter: JsonAdapter<RewardType?> = moshi.adapter(RewardType::class.java,
        emptySet(), "type")

    private val amountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "amount")

    /**
     * 44 is the exact length of the built string.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("MissionPrizeDetailsDto").append(')')
        }

    override fun fromJson(reader: JsonReader): MissionPrizeDetailsDto {
        var type: RewardType? = null
        var amount: Double? = null
        // Bit 0 is type and bit 1 is amount. Reading a key clears its bit even when the value is
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    amount = amountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: {"amount": 5} leaves 0xfffffffd, so
        // bit 0 is still set and type takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return MissionPrizeDetailsDto(
                type = type,
                amount = amount
            )
        } else {
            // The constructor looked up here takes type, amount, the Int mask and a marker; the
            // marker is passed as null below.
            val localConstructor: Constructor<MissionPrizeDetailsDto> = this.constructorRef ?:
                MissionPrizeDetailsDto::class.java.getDeclaredConstructor(RewardType::class.java,
                    Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                type,
                amount,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MissionPrizeDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written. Null values appear only if the writer serializes nulls.
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    /**
     * Shared across calls and threads. Volatile makes the cached constructor visible to other
     * threads once stored.
     */
    @Volatile
    private var constructorRef: Constructor<MissionPrizeDetailsDto>? = null
}
