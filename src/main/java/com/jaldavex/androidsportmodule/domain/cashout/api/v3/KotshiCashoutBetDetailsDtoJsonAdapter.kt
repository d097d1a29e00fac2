/*
 * Maps a CashoutBetDetailsDto to and from JSON in which most properties travel under short keys,
 * such as matchId as "i" and eventDate as "d", while others keep their own names. fromJson makes
 * one pass over the object, recording a value and a seen-flag per known key, then merges them into
 * a default-built instance through copy, so missing keys keep defaults and keys sent as null
 * become null. Five properties are nested types whose reading and writing are handed to adapters
 * taken from Moshi, one of them for BetDetailSelectionResourcesDto, so parsing a bet detail
 * descends into its selection resources. toJson emits the same fourteen keys in options order.
 */
package com.jaldavex.androidsportmodule.domain.cashout.api.v3

import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.EndedBetDetailInfoDto
import com.jaldavex.data.cashout.v3.BetDetailCashoutInfoDto
import com.jaldavex.data.cashout.v3.CashoutBetDetailEventResourcesDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter
import java.util.Date

/** ADAPTER IMPLEMENTATION FOR CashoutBetDetailsDto. */
internal class KotshiCashoutBetDetailsDtoJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<CashoutBetDetailsDto>("KotshiJsonAdapter(CashoutBetDetailsDto)") {

    /**
     * moshi.adapter is called for each nested type when this adapter is constructed, so a type
     * Moshi cannot build an adapter for, Date included unless one is registered, fails here rather
     * than at the first parse.
     */
    private val cashoutBetDetailEventResourcesDtoAdapter: JsonAdapter<CashoutBetDetailEventResourcesDto> = moshi.adapter<CashoutBetDetailEventResourcesDto>(CashoutBetDetailEventResourcesDto::class.java)
    private val betDetailCashoutInfoDtoAdapter: JsonAdapter<BetDetailCashoutInfoDto> = moshi.adapter<BetDetailCashoutInfoDto>(BetDetailCashoutInfoDto::class.java)
    private val betDetailSelectionResourcesDtoAdapter: JsonAdapter<BetDetailSelectionResourcesDto> = moshi.adapter<BetDetailSelectionResourcesDto>(BetDetailSelectionResourcesDto::class.java)
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java)
    /**
     * Typed with a nullable argument to match the nullable property; fromJson stores whatever it
     * returns without first checking for a JSON null.
     */
    private val endedBetDetailInfoDtoAdapter: JsonAdapter<EndedBetDetailInfoDto?> = moshi.adapter<EndedBetDetailInfoDto?>(EndedBetDetailInfoDto::class.java)

    /**
     * nextInt and nextDouble also accept numbers sent as JSON strings, while nextBoolean needs a
     * real boolean; a value that cannot be read as the expected type throws.
     */
    override fun fromJson(reader: JsonReader): CashoutBetDetailsDto? {
        if (reader.peek() === JsonReader.Token.NULL) return reader.nextNull()

        var matchIdSet = false
        var matchHasBeenStartedSet = false
        var isPrelivePlayingLiveSet = false
        var preLivePlayingLiveMatchIdSet = false
        var eventResourcesSet = false
        var oddsSet = false
        var handicapSet = false
        var statusCodeSet = false
        var betDetailCashOutInfoSet = false
        var selectionResourcesSet = false
        var eventDateSet = false
        var hasLiveStreamingSet = false
        var endedBetDetailInfoSet = false
        var isEligibleForMultiplusSet = false

        // Locals start null and stay null when their key is missing; the flags, not these values,
        // decide whether a default survives.
        var matchId: Int? = null
        var matchHasBeenStarted: Boolean? = null
        var isPrelivePlayingLive: Boolean? = null
        var preLivePlayingLiveMatchId: Int? = null
        var eventResources: CashoutBetDetailEventResourcesDto? = null
        var odds: Double? = null
        var handicap: Double? = null
        var statusCode: Int? = null
        var betDetailCashOutInfo: BetDetailCashoutInfoDto? = null
        var selectionResources: BetDetailSelectionResourcesDto? = null
        var eventDate: Date? = null
        var hasLiveStreaming: Boolean? = null
        var endedBetDetailInfo: EndedBetDetailInfoDto? = null
        var isEligibleForMultiplus: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options, so 0 is "i" for matchId, 4 is "er" for
            // eventResources and 10 is "d" for eventDate; a long key such as "matchId" matches
            // nothing, falls to -1 and is dropped.
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else matchId = reader.nextInt()
                    matchIdSet = true
                }

                1 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else matchHasBeenStarted = reader.nextBoolean()
                    matchHasBeenStartedSet = true
                }

                2 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else isPrelivePlayingLive = reader.nextBoolean()
                    isPrelivePlayingLiveSet = true
                }

                3 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else preLivePlayingLiveMatchId = reader.nextInt()
                    preLivePlayingLiveMatchIdSet = true
                }

                4 -> {
                    // The token, object or null, goes to the nested adapter unchecked, and the
                    // flag is set even when that adapter returns null, so null replaces the
                    // default.
                    eventResources = cashoutBetDetailEventResourcesDtoAdapter.fromJson(reader)
                    eventResourcesSet = true
                }

                5 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else odds = reader.nextDouble()
                    oddsSet = true
                }

                6 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else handicap = reader.nextDouble()
                    handicapSet = true
                }

                7 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else statusCode = reader.nextInt()
                    statusCodeSet = true
                }

                8 -> {
                    betDetailCashOutInfo = betDetailCashoutInfoDtoAdapter.fromJson(reader)
                    betDetailCashOutInfoSet = true
                }

                9 -> {
                    selectionResources = betDetailSelectionResourcesDtoAdapter.fromJson(reader)
                    selectionResourcesSet = true
                }

                10 -> {
                    // How the value under "d" becomes a Date is decided entirely by the Date
                    // adapter Moshi supplied.
                    eventDate = dateAdapter.fromJson(reader)
                    eventDateSet = true
                }

                11 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else hasLiveStreaming = reader.nextBoolean()
                    hasLiveStreamingSet = true
                }

                12 -> {
                    endedBetDetailInfo = endedBetDetailInfoDtoAdapter.fromJson(reader)
                    endedBetDetailInfoSet = true
                }

                13 -> {
                    if (reader.peek() === JsonReader.Token.NULL)
                        reader.skipValue()
                    else isEligibleForMultiplus = reader.nextBoolean()
                    isEligibleForMultiplusSet = true
                }

                -1 -> {
                    // Both calls are needed because selectName does not consume a name it fails to
                    // match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Its properties supply the value for every key the input lacked.
        val object_ = CashoutBetDetailsDto()

        // For {"i": 12, "hls": null} the result has matchId 12, hasLiveStreaming null, and the
        // other twelve properties as in object_.
        var result_matchId = object_.matchId
        if (matchIdSet) result_matchId = matchId
        var result_matchHasBeenStarted = object_.matchHasBeenStarted
        if (matchHasBeenStartedSet) result_matchHasBeenStarted = matchHasBeenStarted
        var result_isPrelivePlayingLive = object_.isPrelivePlayingLive
        if (isPrelivePlayingLiveSet) result_isPrelivePlayingLive = isPrelivePlayingLive
        var result_preLivePlayingLiveMatchId = object_.preLivePlayingLiveMatchId
        if (preLivePlayingLiveMatchIdSet) result_preLivePlayingLiveMatchId = preLivePlayingLiveMatchId
        var result_eventResources = object_.eventResources
        if (eventResourcesSet) result_eventResources = eventResources
        var result_odds = object_.odds
        if (oddsSet) result_odds = odds
        var result_handicap = object_.handicap
        if (handicapSet) result_handicap = handicap
        var result_statusCode = object_.statusCode
        if (statusCodeSet) result_statusCode = statusCode
        var result_betDetailCashOutInfo = object_.betDetailCashOutInfo
        if (betDetailCashOutInfoSet) result_betDetailCashOutInfo = betDetailCashOutInfo
        var result_selectionResources = object_.selectionResources
        if (selectionResourcesSet) result_selectionResources = selectionResources
        var result_eventDate = object_.eventDate
        if (eventDateSet) result_eventDate = eventDate
        var result_hasLiveStreaming = object_.hasLiveStreaming
        if (hasLiveStreamingSet) result_hasLiveStreaming = hasLiveStreaming
        var result_endedBetDetailInfo = object_.endedBetDetailInfo
        if (endedBetDetailInfoSet) result_endedBetDetailInfo = endedBetDetailInfo
        var result_isEligibleForMultiplus = object_.isEligibleForMultiplus
        if (isEligibleForMultiplusSet) result_isEligibleForMultiplus = isEligibleForMultiplus
        return object_.copy(matchId = result_matchId, matchHasBeenStarted = result_matchHasBeenStarted, isPrelivePlayingLive = result_isPrelivePlayingLive, preLivePlayingLiveMatchId = result_preLivePlayingLiveMatchId, eventResources = result_eventResources, odds = result_odds, handicap = result_handicap, statusCode = result_statusCode, betDetailCashOutInfo = result_betDetailCashOutInfo, selectionResources = result_selectionResources, eventDate = result_eventDate, hasLiveStreaming = result_hasLiveStreaming, endedBetDetailInfo = result_endedBetDetailInfo, isEligibleForMultiplus = result_isEligibleForMultiplus)
    }

    /**
     * Uses the same short keys fromJson accepts, so output from this method can be read back by
     * it.
     */
    override fun toJson(writer: JsonWriter, value: CashoutBetDetailsDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        // JSON names differ from property names for several entries, such as
        // isEligibleForMultiplus written as "iefb"; a rename must be made both here and in
        // options, or written data stops parsing.
        writer.name("i")
        writer.value(value.matchId)
        writer.name("mst")
        writer.value(value.matchHasBeenStarted)
        writer.name("ppl")
        writer.value(value.isPrelivePlayingLive)
        writer.name("pmi")
        writer.value(value.preLivePlayingLiveMatchId)
        writer.name("er")
        cashoutBetDetailEventResourcesDtoAdapter.toJson(writer, value.eventResources)
        writer.name("odds")
        writer.value(value.odds)
        writer.name("handicap")
        writer.value(value.handicap)
        writer.name("statusCode")
        writer.value(value.statusCode)
        writer.name("betDetailCashOutInfo")
        betDetailCashoutInfoDtoAdapter.toJson(writer, value.betDetailCashOutInfo)
        writer.name("selectionResources")
        betDetailSelectionResourcesDtoAdapter.toJson(writer, value.selectionResources)
        writer.name("d")
        dateAdapter.toJson(writer, value.eventDate)
        writer.name("hls")
        writer.value(value.hasLiveStreaming)
        writer.name("endedBetDetailInfo")
        endedBetDetailInfoDtoAdapter.toJson(writer, value.endedBetDetailInfo)
        writer.name("iefb")
        writer.value(value.isEligibleForMultiplus)
        writer.endObject()
    }

    private companion object {
        /**
         * Its order fixes the branch numbers in fromJson, and each name must equal the one toJson
         * writes for that property.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("i", "mst", "ppl", "pmi", "er", "odds", "handicap", "statusCode", "betDetailCashOutInfo", "selectionResources", "d", "hls", "endedBetDetailInfo", "iefb")
    }
}
