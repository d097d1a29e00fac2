/*
 * Converts between a JSON object and CurrentCashOutInfoDto, covering thirteen fields: seven
 * booleans, three doubles, two ints and calculationInfoDict as a string. fromJson walks the object
 * once and maps each key through the options table to a branch. That branch reads the token with
 * the reader call matching the field's type, then stores the value and a set flag. Once the object
 * closes, a default-constructed CurrentCashOutInfoDto is copied with each field taken from the
 * JSON if its key appeared, or kept from the default otherwise. toJson writes all thirteen keys in
 * options order. Adding a field means extending options, the when branches, the copy arguments and
 * toJson together.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

/**
 * The name passed to NamedJsonAdapter is the adapter's toString value.
 */
class KotshiCurrentCashOutInfoDtoJsonAdapter : NamedJsonAdapter<CurrentCashOutInfoDto>("KotshiJsonAdapter(CurrentCashOutInfoDto)") {
    override fun fromJson(reader: JsonReader): CurrentCashOutInfoDto? {
        // When the whole value is JSON null the adapter consumes it and returns null, without
        // reading any fields.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

        // Every field below uses the same pair: the value, and a flag that records whether the key
        // appeared at all. This way an explicit null overrides the default, but a missing key does
        // not.
        var builder_isPreliveOnLive: Boolean? = null
        var builder_isPreliveOnLive_isSet = false
        var builder_isSuspended: Boolean? = null
        var builder_isSuspended_isSet = false
        var builder_isPartialCashOutAllowed: Boolean? = null
        var builder_isPartialCashOutAllowed_isSet = false
        var builder_minimumCashoutable: Double? = null
        var builder_minimumCashoutable_isSet = false
        var builder_maximumCashoutable: Double? = null
        var builder_maximumCashoutable_isSet = false
        var builder_cashOutHasBeenDone: Boolean? = null
        var builder_cashOutHasBeenDone_isSet = false
        var builder_isCashBackBonusApplied: Boolean? = null
        var builder_isCashBackBonusApplied_isSet = false
        // The two reason fields are kept as raw Int values exactly as sent; no mapping to other
        // types happens here.
        var builder_cashOutSuspendingReason: Int? = null
        var builder_cashOutSuspendingReason_isSet = false
        var builder_simpleCashOutSuspendingReason: Int? = null
        var builder_simpleCashOutSuspendingReason_isSet = false
        var builder_isFixedMarginRuleApplied: Boolean? = null
        var builder_isFixedMarginRuleApplied_isSet = false
        var builder_isCashOutAmountLimitedByStakeAmount: Boolean? = null
        var builder_isCashOutAmountLimitedByStakeAmount_isSet = false
        var builder_maxCashOutCurrentOdds: Double? = null
        var builder_maxCashOutCurrentOdds_isSet = false
        var builder_calculationInfoDict: String? = null
        var builder_calculationInfoDict_isSet = false
        // beginObject throws if the token is anything other than an object, such as an array, so a
        // malformed payload fails here before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 to 12) or -1. The branch numbers must
            // match those indices one for one, so inserting a key in the middle of options shifts
            // every later field.
            when (reader.selectName(options)) {
                0 -> {
                    builder_isPreliveOnLive = if (reader.peek() != JsonReader.Token.NULL) {
                        // nextBoolean throws on any non-boolean token; one bad field aborts the
                        // whole object, since nothing catches the exception here.
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_isPreliveOnLive_isSet = true
                }
                1 -> {
                    builder_isSuspended = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_isSuspended_isSet = true
                }
                2 -> {
                    builder_isPartialCashOutAllowed = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_isPartialCashOutAllowed_isSet = true
                }
                3 -> {
                    // A JSON null is skipped rather than read, because nextDouble cannot return
                    // null; the field is then stored as null and still counts as set.
                    builder_minimumCashoutable = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextDouble()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_minimumCashoutable_isSet = true
                }
                4 -> {
                    builder_maximumCashoutable = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextDouble()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_maximumCashoutable_isSet = true
                }
                5 -> {
                    builder_cashOutHasBeenDone = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_cashOutHasBeenDone_isSet = true
                }
                6 -> {
                    builder_isCashBackBonusApplied = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_isCashBackBonusApplied_isSet = true
                }
                7 -> {
                    builder_cashOutSuspendingReason = if (reader.peek() != JsonReader.Token.NULL) {
                        // nextInt throws when the number is fractional, such as 2.5, or falls
                        // outside the Int range, so these reason values must arrive as whole
                        // numbers.
                        reader.nextInt()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_cashOutSuspendingReason_isSet = true
                }
                8 -> {
                    builder_simpleCashOutSuspendingReason = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextInt()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_simpleCashOutSuspendingReason_isSet = true
                }
                9 -> {
                    builder_isFixedMarginRuleApplied = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_isFixedMarginRuleApplied_isSet = true
                }
                10 -> {
                    builder_isCashOutAmountLimitedByStakeAmount = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_isCashOutAmountLimitedByStakeAmount_isSet = true
                }
                11 -> {
                    builder_maxCashOutCurrentOdds = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextDouble()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_maxCashOutCurrentOdds_isSet = true
                }
                12 -> {
                    // calculationInfoDict is read with nextString, so it must arrive as a JSON
                    // string; a nested object in this slot makes nextString throw.
                    builder_calculationInfoDict = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextString()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_calculationInfoDict_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the unknown name and its whole value, nested objects
                    // included, keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject confirms the closing brace and positions the reader after it for any enclosing
        // parse.
        reader.endObject()
        // The default instance supplies values for absent keys. For example, given only
        // {"isSuspended":true,"cashOutSuspendingReason":3}, those two fields come from the JSON
        // and the other eleven come from CurrentCashOutInfoDto().
        val tmpValue = CurrentCashOutInfoDto()
        // Thirteen positional arguments, so their order must match copy's parameter order exactly;
        // several neighbours share a type (such as the booleans at positions 6 and 7), so a swap
        // would still compile and silently exchange values.
        return tmpValue.copy(
            if (!builder_isPreliveOnLive_isSet) tmpValue.isPreliveOnLive else builder_isPreliveOnLive,
            if (!builder_isSuspended_isSet) tmpValue.isSuspended else builder_isSuspended,
            if (!builder_isPartialCashOutAllowed_isSet) tmpValue.isPartialCashOutAllowed else builder_isPartialCashOutAllowed,
            if (!builder_minimumCashoutable_isSet) tmpValue.minimumCashoutable else builder_minimumCashoutable,
            if (!builder_maximumCashoutable_isSet) tmpValue.maximumCashoutable else builder_maximumCashoutable,
            if (!builder_cashOutHasBeenDone_isSet) tmpValue.cashOutHasBeenDone else builder_cashOutHasBeenDone,
            if (!builder_isCashBackBonusApplied_isSet) tmpValue.isCashBackBonusApplied else builder_isCashBackBonusApplied,
            if (!builder_cashOutSuspendingReason_isSet) tmpValue.cashOutSuspendingReason else builder_cashOutSuspendingReason,
            if (!builder_simpleCashOutSuspendingReason_isSet) tmpValue.simpleCashOutSuspendingReason else builder_simpleCashOutSuspendingReason,
            if (!builder_isFixedMarginRuleApplied_isSet) tmpValue.isFixedMarginRuleApplied else builder_isFixedMarginRuleApplied,
            if (!builder_isCashOutAmountLimitedByStakeAmount_isSet) tmpValue.isCashOutAmountLimitedByStakeAmount else builder_isCashOutAmountLimitedByStakeAmount,
            if (!builder_maxCashOutCurrentOdds_isSet) tmpValue.maxCashOutCurrentOdds else builder_maxCashOutCurrentOdds,
            if (!builder_calculationInfoDict_isSet) tmpValue.calculationInfoDict else builder_calculationInfoDict
        )
    }

    /**
     * A null value is emitted as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CurrentCashOutInfoDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Every field is written in turn, nulls included. A null field becomes JSON null, or is
        // left out along with its key when the writer does not serialize nulls.
        writer.beginObject()
        writer.name("isPreliveOnLive")
        writer.value(value.isPreliveOnLive)
        writer.name("isSuspended")
        writer.value(value.isSuspended)
        writer.name("isPartialCashOutAllowed")
        writer.value(value.isPartialCashOutAllowed)
        writer.name("minimumCashoutable")
        writer.value(value.minimumCashoutable)
        writer.name("maximumCashoutable")
        writer.value(value.maximumCashoutable)
        writer.name("cashOutHasBeenDone")
        writer.value(value.cashOutHasBeenDone)
        writer.name("isCashBackBonusApplied")
        writer.value(value.isCashBackBonusApplied)
        writer.name("cashOutSuspendingReason")
        // The Int fields go through the writer's Number overload, so a null Int is written as null
        // rather than failing.
        writer.value(value.cashOutSuspendingReason)
        writer.name("simpleCashOutSuspendingReason")
        writer.value(value.simpleCashOutSuspendingReason)
        writer.name("isFixedMarginRuleApplied")
        writer.value(value.isFixedMarginRuleApplied)
        writer.name("isCashOutAmountLimitedByStakeAmount")
        writer.value(value.isCashOutAmountLimitedByStakeAmount)
        writer.name("maxCashOutCurrentOdds")
        writer.value(value.maxCashOutCurrentOdds)
        writer.name("calculationInfoDict")
        writer.value(value.calculationInfoDict)
        writer.endObject()
    }

    private companion object {
        /**
         * The index of each name here is the branch number used in fromJson. toJson spells the
         * same names as literals, so a rename must be made in both places.
         */
        val options: JsonReader.Options = JsonReader.Options.of(
            "isPreliveOnLive",
            "isSuspended",
            "isPartialCashOutAllowed",
            "minimumCashoutable",
            "maximumCashoutable",
            "cashOutHasBeenDone",
            "isCashBackBonusApplied",
            "cashOutSuspendingReason",
            "simpleCashOutSuspendingReason",
            "isFixedMarginRuleApplied",
            "isCashOutAmountLimitedByStakeAmount",
            "maxCashOutCurrentOdds",
            "calculationInfoDict"
        )
    }
}
