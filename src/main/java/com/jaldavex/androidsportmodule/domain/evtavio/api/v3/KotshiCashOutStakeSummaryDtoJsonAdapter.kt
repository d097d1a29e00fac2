/*
 * Converts between a JSON object and CashOutStakeSummaryDto, covering two boolean fields and two
 * double fields. fromJson buffers each recognised key as a value and a set flag, skips any other
 * key, and then copies a default-constructed CashOutStakeSummaryDto. It overrides only the fields
 * whose keys appeared, an explicit JSON null included. toJson writes the four keys in options
 * order.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

/**
 * The name given to NamedJsonAdapter is what toString returns.
 */
class KotshiCashOutStakeSummaryDtoJsonAdapter : NamedJsonAdapter<CashOutStakeSummaryDto>("KotshiJsonAdapter(CashOutStakeSummaryDto)") {
    override fun fromJson(reader: JsonReader): CashOutStakeSummaryDto? {
        // A top-level JSON null yields null instead of an instance.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

        // A flag stays false only when its key is absent. That lets a JSON null (flag true, value
        // null) override the default, while a missing key keeps it.
        var builder_isAnyCashOutDone: Boolean? = null
        var builder_isAnyCashOutDone_isSet = false
        var builder_isBetTotallyCashedOut: Boolean? = null
        var builder_isBetTotallyCashedOut_isSet = false
        var builder_cashedOutAmount: Double? = null
        var builder_cashedOutAmount_isSet = false
        var builder_cashedOutStakeAmount: Double? = null
        var builder_cashedOutStakeAmount_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options: 0 and 1 are the booleans, 2 and 3 the
            // doubles.
            when (reader.selectName(options)) {
                0 -> {
                    builder_isAnyCashOutDone = if (reader.peek() != JsonReader.Token.NULL) {
                        // nextBoolean throws unless the token is a JSON boolean, and that ends the
                        // parse.
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_isAnyCashOutDone_isSet = true
                }
                1 -> {
                    builder_isBetTotallyCashedOut = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_isBetTotallyCashedOut_isSet = true
                }
                2 -> {
                    builder_cashedOutAmount = if (reader.peek() != JsonReader.Token.NULL) {
                        // nextDouble reads a JSON number as a Double, so 12 becomes 12.0.
                        reader.nextDouble()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_cashedOutAmount_isSet = true
                }
                3 -> {
                    builder_cashedOutStakeAmount = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextDouble()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_cashedOutStakeAmount_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The no-argument instance provides the value of each field whose key never appeared; for
        // {"cashedOutAmount":5} the other three fields keep whatever CashOutStakeSummaryDto()
        // holds.
        val tmpValue = CashOutStakeSummaryDto()
        // Passed by position, so the order must match copy's parameters; with a later key
        // reordering the parameters, the doubles could land in the wrong fields.
        return tmpValue.copy(
            if (!builder_isAnyCashOutDone_isSet) tmpValue.isAnyCashOutDone else builder_isAnyCashOutDone,
            if (!builder_isBetTotallyCashedOut_isSet) tmpValue.isBetTotallyCashedOut else builder_isBetTotallyCashedOut,
            if (!builder_cashedOutAmount_isSet) tmpValue.cashedOutAmount else builder_cashedOutAmount,
            if (!builder_cashedOutStakeAmount_isSet) tmpValue.cashedOutStakeAmount else builder_cashedOutStakeAmount
        )
    }

    /**
     * A null value is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CashOutStakeSummaryDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // All four fields are written even when null; whether a null one appears as JSON null or
        // is omitted depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("isAnyCashOutDone")
        writer.value(value.isAnyCashOutDone)
        writer.name("isBetTotallyCashedOut")
        writer.value(value.isBetTotallyCashedOut)
        writer.name("cashedOutAmount")
        writer.value(value.cashedOutAmount)
        writer.name("cashedOutStakeAmount")
        writer.value(value.cashedOutStakeAmount)
        writer.endObject()
    }

    private companion object {
        /**
         * These exact strings decide which keys are recognised; their positions are the when
         * indices in fromJson.
         */
        val options: JsonReader.Options = JsonReader.Options.of(
            "isAnyCashOutDone",
            "isBetTotallyCashedOut",
            "cashedOutAmount",
            "cashedOutStakeAmount"
        )
    }
}
