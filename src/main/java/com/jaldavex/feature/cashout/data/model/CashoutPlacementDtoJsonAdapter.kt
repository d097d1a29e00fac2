/*
 * Serializes CashoutPlacementDto and parses it back, requiring the four properties without
 * defaults to be present and non-null. fromJson collects each matched key into a local and uses
 * mask0 to record whether the defaulted securityData key appeared. If it appeared, the ordinary
 * constructor is called. If not, the Kotlin synthetic defaults constructor is used, found by
 * reflection and cached in constructorRef. toJson writes all five keys in declaration order.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CashoutPlacementDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CashoutPlacementDto>() {
    /**
     * selectName returns positions in this list, so the indices 0 to 4 in fromJson must stay
     * aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cashOutAmount",
        "stakeAmountWithdrawn", "isTotalCashOut", "betId", "securityData")

    /**
     * One adapter serves cashOutAmount, stakeAmountWithdrawn and betId, since all three are
     * non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cashOutAmount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isTotalCashOut")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "securityData")

    @Volatile
    private var constructorRef: Constructor<CashoutPlacementDto>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CashoutPlacementDto {
        var cashOutAmount: String? = null
        var stakeAmountWithdrawn: String? = null
        var isTotalCashOut: Boolean? = null
        var betId: String? = null
        var securityData: String? = null
        // A set bit means "use the parameter's default", and -1 starts with every bit set. Bit 4
        // (0x10) belongs to securityData, the fifth constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key throws a JsonDataException at once, naming both
                // the property and the JSON key.
                0 -> cashOutAmount = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cashOutAmount", "cashOutAmount", reader)
                1 -> stakeAmountWithdrawn = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("stakeAmountWithdrawn", "stakeAmountWithdrawn", reader)
                2 -> isTotalCashOut = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isTotalCashOut", "isTotalCashOut", reader)
                3 -> betId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("betId", "betId", reader)
                4 -> {
                    // Present in the JSON, so the default value must not be applied.
                    securityData = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 4 gives 0xffffffef even when the value read was null, so
                    // {"securityData": null} still takes the direct constructor path.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all five keys present, mask0 is 0xffffffef and the direct constructor runs. With
        // securityData absent, mask0 stays -1 and Kotlin fills in the default. Both branches check
        // the required keys in the same way.
        return if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CashoutPlacementDto(
                    cashOutAmount = cashOutAmount ?: throw
                            Util.missingProperty("cashOutAmount", "cashOutAmount", reader),
                    stakeAmountWithdrawn = stakeAmountWithdrawn ?: throw
                            Util.missingProperty("stakeAmountWithdrawn", "stakeAmountWithdrawn", reader),
                    isTotalCashOut = isTotalCashOut ?: throw
                            Util.missingProperty("isTotalCashOut", "isTotalCashOut", reader),
                    betId = betId ?: throw
                            Util.missingProperty("betId", "betId", reader),
                    securityData = securityData
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, using the mask
            @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "USELESS_CAST")
            val localConstructor: Constructor<CashoutPlacementDto> =
                    this.constructorRef ?:
                    CashoutPlacementDto::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The arguments follow the reflected signature: the five properties, then the mask,
            // then a null marker. A missing required key throws before the call.
            localConstructor.newInstance(
                    cashOutAmount ?: throw
                            Util.missingProperty("cashOutAmount", "cashOutAmount", reader),
                    stakeAmountWithdrawn ?: throw
                            Util.missingProperty("stakeAmountWithdrawn", "stakeAmountWithdrawn", reader),
                    isTotalCashOut ?: throw
                            Util.missingProperty("isTotalCashOut", "isTotalCashOut", reader),
                    betId ?: throw
                            Util.missingProperty("betId", "betId", reader),
                    securityData,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    @Suppress("DEPRECATION")
    public override fun toJson(writer: JsonWriter, value_: CashoutPlacementDto?) {
        // A null DTO is rejected. Wrap the adapter with nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cashOutAmount")
        stringAdapter.toJson(writer, value_.cashOutAmount)
        writer.name("stakeAmountWithdrawn")
        stringAdapter.toJson(writer, value_.stakeAmountWithdrawn)
        writer.name("isTotalCashOut")
        booleanAdapter.toJson(writer, value_.isTotalCashOut)
        writer.name("betId")
        stringAdapter.toJson(writer, value_.betId)
        writer.name("securityData")
        // A null securityData is passed to the writer as a JSON null value. Whether the key then
        // appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.securityData)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length of GeneratedJsonAdapter(CashoutPlacementDto), which is 21 +
     * 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CashoutPlacementDto").append(')')
    }
}
