/*
 * Converts a CashoutBetDto to and from JSON with Moshi. Plain values such as booleans, numbers and
 * strings are read straight off the JsonReader. The detail list, both dates and the ended and
 * ongoing info objects are passed to nested adapters, which are fetched once from the Moshi
 * instance in the constructor. Reading matches each key to its index in a fixed options table and
 * keeps a value-and-flag pair per field. Only the fields it saw are then laid over a default
 * CashoutBetDto. Writing emits the same keys in the same order, so written output reads back into
 * the same properties.
 */
package com.jaldavex.androidsportmodule.domain.cashout.api.v3

import com.jaldavex.data.cashout.evtavio.v3.EndedBetInfoDto
import com.jaldavex.data.cashout.evtavio.v3.OngoingBetInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import java.util.Date

/**
 * The adapter holds no state that changes after construction; its four nested adapters are fixed
 * once built, and every read or write reuses them.
 */
@Suppress("LocalVariableName","UNUSED_VARIABLE","UNCHECKED_CAST","RedundantVisibilityModifier","DEPRECATION","LocalVariableName","RedundantExplicitType","ClassName","UNUSED_PARAMETER")
class KotshiCashoutBetDtoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<CashoutBetDto>(
    "KotshiJsonAdapter(CashoutBetDto)") {
    /**
     * The list adapter is looked up for List<CashoutBetDetailsDto> as a parameterized type, so
     * each element goes through whatever adapter this Moshi holds for CashoutBetDetailsDto.
     */
    private val cashoutBetDetailsDtoListAdapter: JsonAdapter<List<CashoutBetDetailsDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, CashoutBetDetailsDto::class.java))

    /**
     * One Date adapter serves both the date and dateUk keys, so both use the same date format; the
     * lookup runs in the constructor, so a missing Date adapter shows up when this adapter is
     * built rather than on the first read.
     */
    private val dateAdapter_: JsonAdapter<Date> = moshi.adapter(Date::class.java)
    /**
     * These two adapters read and write the ended and ongoing info objects in full, including how
     * they treat a JSON null.
     */
    private val endedBetInfoDtoAdapter: JsonAdapter<EndedBetInfoDto> = moshi.adapter(EndedBetInfoDto::class.java)
    private val ongoingBetInfoDtoAdapter: JsonAdapter<OngoingBetInfoDto> = moshi.adapter(OngoingBetInfoDto::class.java)


    /**
     * Returns null for a top-level JSON null; otherwise it expects an object and lets the reader
     * throw on any other token, on malformed input, or on a value whose type does not fit its
     * key's read call.
     */
    override fun fromJson(reader: JsonReader): CashoutBetDto? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<CashoutBetDto>()
        }

        // Each field gets a value plus a _set flag, because a null value alone cannot tell an
        // absent key from a key present with JSON null; the flag later decides whether the default
        // survives.
        var isPreliveOnLive: kotlin.Boolean? = null
        var isPreliveOnLive_set = false
        var isSuspended: kotlin.Boolean? = null
        var isSuspended_set = false
        var cashOutSuspendingReason: kotlin.Int? = null
        var cashOutSuspendingReason_set = false
        var simpleCashOutSuspendingReason: kotlin.Int? = null
        var simpleCashOutSuspendingReason_set = false
        var isFixedMarginRuleApplied: kotlin.Boolean? = null
        var isFixedMarginRuleApplied_set = false
        var isCashOutAmountLimitedByStakeAmount: kotlin.Boolean? = null
        var isCashOutAmountLimitedByStakeAmount_set = false
        var isCashOutAmountLimitedByPotentialWinning: kotlin.Boolean? = null
        var isCashOutAmountLimitedByPotentialWinning_set = false
        var maxCashOutCurrentOdds: kotlin.Double? = null
        var maxCashOutCurrentOdds_set = false
        var isPartialCashoutAllowed: kotlin.Boolean? = null
        var isPartialCashoutAllowed_set = false
        var minimumCashOutable: kotlin.Double? = null
        var minimumCashOutable_set = false
        var maximumCashOutable: kotlin.Double? = null
        var maximumCashOutable_set = false
        var hasDonePartialCashout: kotlin.Boolean? = null
        var hasDonePartialCashout_set = false
        var isCashBack: kotlin.Boolean? = null
        var isCashBack_set = false
        var details: List<CashoutBetDetailsDto>? = null
        var details_set = false
        var ci: kotlin.String? = null
        var ci_set = false
        var id: kotlin.Long? = null
        var id_set = false
        var isLive: kotlin.Boolean? = null
        var isLive_set = false
        var date: Date? = null
        var date_set = false
        var dateUk: Date? = null
        var dateUk_set = false
        var reference: kotlin.String? = null
        var reference_set = false
        var stake: kotlin.Double? = null
        var stake_set = false
        var initialStake: kotlin.Double? = null
        var initialStake_set = false
        var odds: kotlin.Double? = null
        var odds_set = false
        var potentialWinnings: kotlin.Double? = null
        var potentialWinnings_set = false
        var endedBetInfo: EndedBetInfoDto? = null
        var endedBetInfo_set = false
        var ongoingBetInfo: OngoingBetInfoDto? = null
        var ongoingBetInfo_set = false
        var isMultiplusApplied: kotlin.Boolean? = null
        var isMultiplusApplied_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for any key not listed there,
            // so each branch number below is tied to that table's order.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is consumed by skipValue and leaves the variable unchanged, yet
                    // the flag is still set: a first "p": null puts null over the default, while
                    // "p": true followed later by "p": null keeps true.
                    isPreliveOnLive = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        isPreliveOnLive
                    }
                    isPreliveOnLive_set = true
                }
                1 -> {
                    isSuspended = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        isSuspended
                    }
                    isSuspended_set = true
                }
                2 -> {
                    // nextInt throws for a number that is not an exact int, such as 1.5 or a value
                    // beyond the Int range.
                    cashOutSuspendingReason = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextInt()
                    } else {
                        reader.skipValue()
                        cashOutSuspendingReason
                    }
                    cashOutSuspendingReason_set = true
                }
                3 -> {
                    simpleCashOutSuspendingReason = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextInt()
                    } else {
                        reader.skipValue()
                        simpleCashOutSuspendingReason
                    }
                    simpleCashOutSuspendingReason_set = true
                }
                4 -> {
                    isFixedMarginRuleApplied = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        isFixedMarginRuleApplied
                    }
                    isFixedMarginRuleApplied_set = true
                }
                5 -> {
                    isCashOutAmountLimitedByStakeAmount = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        isCashOutAmountLimitedByStakeAmount
                    }
                    isCashOutAmountLimitedByStakeAmount_set = true
                }
                6 -> {
                    isCashOutAmountLimitedByPotentialWinning = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        isCashOutAmountLimitedByPotentialWinning
                    }
                    isCashOutAmountLimitedByPotentialWinning_set = true
                }
                7 -> {
                    maxCashOutCurrentOdds = if (reader.peek() != JsonReader.Token.NULL) {
                        // nextDouble rejects NaN and infinities unless the reader is lenient.
                        reader.nextDouble()
                    } else {
                        reader.skipValue()
                        maxCashOutCurrentOdds
                    }
                    maxCashOutCurrentOdds_set = true
                }
                8 -> {
                    isPartialCashoutAllowed = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        isPartialCashoutAllowed
                    }
                    isPartialCashoutAllowed_set = true
                }
                9 -> {
                    minimumCashOutable = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextDouble()
                    } else {
                        reader.skipValue()
                        minimumCashOutable
                    }
                    minimumCashOutable_set = true
                }
                10 -> {
                    maximumCashOutable = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextDouble()
                    } else {
                        reader.skipValue()
                        maximumCashOutable
                    }
                    maximumCashOutable_set = true
                }
                11 -> {
                    hasDonePartialCashout = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        hasDonePartialCashout
                    }
                    hasDonePartialCashout_set = true
                }
                12 -> {
                    isCashBack = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        isCashBack
                    }
                    isCashBack_set = true
                }
                13 -> {
                    // Unlike the scalar branches, null handling here is left to the list adapter;
                    // whatever it returns, null included, is stored and marked as set.
                    details = cashoutBetDetailsDtoListAdapter.fromJson(reader)
                    details_set = true
                }
                14 -> {
                    ci = if (reader.peek() != JsonReader.Token.NULL) {
                        // nextString also accepts a JSON number and returns its text, so "ci": 42
                        // yields the string "42".
                        reader.nextString()
                    } else {
                        reader.skipValue()
                        ci
                    }
                    ci_set = true
                }
                15 -> {
                    id = if (reader.peek() != JsonReader.Token.NULL) {
                        // nextLong throws for a fractional number or one outside the Long range.
                        reader.nextLong()
                    } else {
                        reader.skipValue()
                        id
                    }
                    id_set = true
                }
                16 -> {
                    isLive = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        isLive
                    }
                    isLive_set = true
                }
                17 -> {
                    // date and dateUk both go through the shared Date adapter; its result, even
                    // null, replaces the default once the key appears.
                    date = dateAdapter_.fromJson(reader)
                    date_set = true
                }
                18 -> {
                    dateUk = dateAdapter_.fromJson(reader)
                    dateUk_set = true
                }
                19 -> {
                    reference = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextString()
                    } else {
                        reader.skipValue()
                        reference
                    }
                    reference_set = true
                }
                20 -> {
                    stake = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextDouble()
                    } else {
                        reader.skipValue()
                        stake
                    }
                    stake_set = true
                }
                21 -> {
                    initialStake = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextDouble()
                    } else {
                        reader.skipValue()
                        initialStake
                    }
                    initialStake_set = true
                }
                22 -> {
                    odds = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextDouble()
                    } else {
                        reader.skipValue()
                        odds
                    }
                    odds_set = true
                }
                23 -> {
                    potentialWinnings = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextDouble()
                    } else {
                        reader.skipValue()
                        potentialWinnings
                    }
                    potentialWinnings_set = true
                }
                24 -> {
                    // As with details, a present key always overrides the default with whatever
                    // the nested adapter returned.
                    endedBetInfo = endedBetInfoDtoAdapter.fromJson(reader)
                    endedBetInfo_set = true
                }
                25 -> {
                    ongoingBetInfo = ongoingBetInfoDtoAdapter.fromJson(reader)
                    ongoingBetInfo_set = true
                }
                26 -> {
                    // This property is filled from the JSON key "isMultipleBonusApplied", index 26
                    // in options, not from a key named after the property.
                    isMultiplusApplied = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        isMultiplusApplied
                    }
                    isMultiplusApplied_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader ends just past this object, ready for an
        // enclosing list adapter or caller.
        reader.endObject()
        // Building a default instance needs a CashoutBetDto constructor whose parameters all have
        // defaults; those defaults are the fallback for keys the JSON never named.
        val result = CashoutBetDto()
        // Each property takes the parsed value only when its flag is set: for {"s": true, "id":
        // null}, isSuspended becomes true, id becomes null even if its default is not, and every
        // other property keeps its default.
        return result.copy(
                isPreliveOnLive = if (isPreliveOnLive_set) isPreliveOnLive else result.isPreliveOnLive,
                isSuspended = if (isSuspended_set) isSuspended else result.isSuspended,
                cashOutSuspendingReason = if (cashOutSuspendingReason_set) cashOutSuspendingReason else result.cashOutSuspendingReason,
                simpleCashOutSuspendingReason = if (simpleCashOutSuspendingReason_set) simpleCashOutSuspendingReason else result.simpleCashOutSuspendingReason,
                isFixedMarginRuleApplied = if (isFixedMarginRuleApplied_set) isFixedMarginRuleApplied else result.isFixedMarginRuleApplied,
                isCashOutAmountLimitedByStakeAmount = if (isCashOutAmountLimitedByStakeAmount_set) isCashOutAmountLimitedByStakeAmount else result.isCashOutAmountLimitedByStakeAmount,
                isCashOutAmountLimitedByPotentialWinning = if (isCashOutAmountLimitedByPotentialWinning_set) isCashOutAmountLimitedByPotentialWinning else result.isCashOutAmountLimitedByPotentialWinning,
                maxCashOutCurrentOdds = if (maxCashOutCurrentOdds_set) maxCashOutCurrentOdds else result.maxCashOutCurrentOdds,
                isPartialCashoutAllowed = if (isPartialCashoutAllowed_set) isPartialCashoutAllowed else result.isPartialCashoutAllowed,
                minimumCashOutable = if (minimumCashOutable_set) minimumCashOutable else result.minimumCashOutable,
                maximumCashOutable = if (maximumCashOutable_set) maximumCashOutable else result.maximumCashOutable,
                hasDonePartialCashout = if (hasDonePartialCashout_set) hasDonePartialCashout else result.hasDonePartialCashout,
                isCashBack = if (isCashBack_set) isCashBack else result.isCashBack,
                details = if (details_set) details else result.details,
                ci = if (ci_set) ci else result.ci,
                id = if (id_set) id else result.id,
                isLive = if (isLive_set) isLive else result.isLive,
                date = if (date_set) date else result.date,
                dateUk = if (dateUk_set) dateUk else result.dateUk,
                reference = if (reference_set) reference else result.reference,
                stake = if (stake_set) stake else result.stake,
                initialStake = if (initialStake_set) initialStake else result.initialStake,
                odds = if (odds_set) odds else result.odds,
                potentialWinnings = if (potentialWinnings_set) potentialWinnings else result.potentialWinnings,
                endedBetInfo = if (endedBetInfo_set) endedBetInfo else result.endedBetInfo,
                ongoingBetInfo = if (ongoingBetInfo_set) ongoingBetInfo else result.ongoingBetInfo,
                isMultiplusApplied = if (isMultiplusApplied_set) isMultiplusApplied else result.isMultiplusApplied)
    }

    /**
     * Writes a JSON null for a null value; otherwise it writes every property under the keys
     * fromJson reads, in options order. Whether null properties appear as explicit nulls or are
     * dropped with their names depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CashoutBetDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        // Most keys are short codes, such as "p" for isPreliveOnLive and "cco" for
        // maxCashOutCurrentOdds; a key renamed here needs the same change in options, or written
        // data will no longer read back into that property.
        writer.name("p")
        writer.value(value.isPreliveOnLive)
        writer.name("s")
        writer.value(value.isSuspended)
        writer.name("csr")
        // Int and Long properties go through the nullable Number overload of value, which writes a
        // null for a missing number.
        writer.value(value.cashOutSuspendingReason)
        writer.name("scsr")
        writer.value(value.simpleCashOutSuspendingReason)
        writer.name("fmra")
        writer.value(value.isFixedMarginRuleApplied)
        writer.name("cal")
        writer.value(value.isCashOutAmountLimitedByStakeAmount)
        writer.name("isCashOutAmountLimitedByPotentialWinning")
        writer.value(value.isCashOutAmountLimitedByPotentialWinning)
        writer.name("cco")
        writer.value(value.maxCashOutCurrentOdds)
        writer.name("pa")
        writer.value(value.isPartialCashoutAllowed)
        writer.name("mi")
        writer.value(value.minimumCashOutable)
        writer.name("ma")
        writer.value(value.maximumCashOutable)
        writer.name("d")
        writer.value(value.hasDonePartialCashout)
        writer.name("c")
        writer.value(value.isCashBack)
        writer.name("de")
        // Nested values are written by the same adapters fromJson reads them with, which keeps
        // both directions in step.
        cashoutBetDetailsDtoListAdapter.toJson(writer, value.details)
        writer.name("ci")
        writer.value(value.ci)
        writer.name("id")
        writer.value(value.id)
        writer.name("isLive")
        writer.value(value.isLive)
        writer.name("date")
        dateAdapter_.toJson(writer, value.date)
        writer.name("dateUk")
        dateAdapter_.toJson(writer, value.dateUk)
        writer.name("reference")
        writer.value(value.reference)
        writer.name("stake")
        writer.value(value.stake)
        writer.name("initialStake")
        writer.value(value.initialStake)
        writer.name("odds")
        writer.value(value.odds)
        writer.name("potentialWinnings")
        writer.value(value.potentialWinnings)
        writer.name("endedBetInfo")
        endedBetInfoDtoAdapter.toJson(writer, value.endedBetInfo)
        writer.name("ongoingBetInfo")
        ongoingBetInfoDtoAdapter.toJson(writer, value.ongoingBetInfo)
        // Written under "isMultipleBonusApplied" to match the read side, not under the property
        // name.
        writer.name("isMultipleBonusApplied")
        writer.value(value.isMultiplusApplied)
        writer.endObject()
    }
    private companion object {
        /**
         * The position of each name here is the branch number in fromJson: "p" is 0,
         * "isCashOutAmountLimitedByPotentialWinning" is 6 and "isMultipleBonusApplied" is 26, so
         * inserting or reordering a name shifts every later branch. Options.of encodes the names
         * once, so selectName can match a key without building a String for it.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("p", "s", "csr", "scsr", "fmra", "cal", "isCashOutAmountLimitedByPotentialWinning", "cco", "pa", "mi", "ma", "d", "c", "de", "ci", "id", "isLive", "date", "dateUk", "reference", "stake", "initialStake", "odds", "potentialWinnings", "endedBetInfo", "ongoingBetInfo", "isMultipleBonusApplied")
    }
}
