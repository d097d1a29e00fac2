/*
 * Converts between a JSON conditions object and ConditionsDto in both directions. The nine keys in
 * options map by index to nine nullable locals in fromJson. After the object closes, each local
 * must be set or a missing-property error is thrown, so all nine keys are required. toJson writes
 * the same nine keys in the same order. Four adapters, one per value type, are looked up once at
 * construction and shared by every field of that type.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConditionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionsDto>() {
    /**
     * Each key's index here is its case number in fromJson's when, so adding, removing or
     * reordering a key means updating those cases and toJson together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "min_stake",
        "max_guesses",
        "super_reward_guesses",
        "time_range_duration",
        "market_id",
        "terms_and_conditions_url",
        "sport_code",
        "competition_id",
        "match_id"
    )

    private val minStakeAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "minStake")
    /**
     * Shared by all three Int fields (max_guesses, super_reward_guesses and time_range_duration),
     * not only maxGuesses.
     */
    private val maxGuessesAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "maxGuesses")
    /**
     * Shared by the three Long fields market_id, competition_id and match_id.
     */
    private val marketIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "marketId")
    /**
     * Also reads and writes sport_code, which is a string stored in sportId.
     */
    private val tncUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tncUrl")

    override fun fromJson(reader: JsonReader): ConditionsDto {
        reader.beginObject()
        // Each local stays null until its key is read, which is how an absent key is told apart
        // from a present one.
        var minStake_: Double? = null
        var maxGuesses_: Int? = null
        var superRewardGuesses_: Int? = null
        var timeRangeDuration_: Int? = null
        var marketId_: Long? = null
        var tncUrl_: String? = null
        var sportId_: String? = null
        var competitionId_: Long? = null
        var matchId_: Long? = null
        
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, and that key and its whole value,
            // nested or not, are skipped so reading can go on. A repeated key is read again, and
            // its last value wins. An explicit JSON null for a known key throws unexpectedNull.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> minStake_ = minStakeAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("minStake", "min_stake", reader)
                1 -> maxGuesses_ = maxGuessesAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("maxGuesses", "max_guesses", reader)
                2 -> superRewardGuesses_ = maxGuessesAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("superRewardGuesses", "super_reward_guesses", reader)
                3 -> timeRangeDuration_ = maxGuessesAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("timeRangeDuration", "time_range_duration", reader)
                4 -> marketId_ = marketIdAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("marketId", "market_id", reader)
                5 -> tncUrl_ = tncUrlAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("tncUrl", "terms_and_conditions_url", reader)
                6 -> sportId_ = tncUrlAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("sportId", "sport_code", reader)
                7 -> competitionId_ = marketIdAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("competitionId", "competition_id", reader)
                8 -> matchId_ = marketIdAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("matchId", "match_id", reader)
            }
        }
        // The required checks run only after the whole object is consumed, in the order below. For
        // example, {"min_stake":1.5} with the other eight keys absent passes minStake and then
        // fails with missingProperty on maxGuesses.
        reader.endObject()
        return ConditionsDto(
            minStake = minStake_ ?: throw Util.missingProperty("minStake", "min_stake", reader),
            maxGuesses = maxGuesses_ ?: throw Util.missingProperty("maxGuesses", "max_guesses", reader),
            superRewardGuesses = superRewardGuesses_ ?: throw Util.missingProperty("superRewardGuesses", "super_reward_guesses", reader),
            timeRangeDuration = timeRangeDuration_ ?: throw Util.missingProperty("timeRangeDuration", "time_range_duration", reader),
            marketId = marketId_ ?: throw Util.missingProperty("marketId", "market_id", reader),
            tncUrl = tncUrl_ ?: throw Util.missingProperty("tncUrl", "terms_and_conditions_url", reader),
            sportId = sportId_ ?: throw Util.missingProperty("sportId", "sport_code", reader),
            competitionId = competitionId_ ?: throw Util.missingProperty("competitionId", "competition_id", reader),
            matchId = matchId_ ?: throw Util.missingProperty("matchId", "match_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConditionsDto?) {
        // A null DTO is rejected rather than written as JSON null, so callers that need null must
        // use nullSafe() on this adapter.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written on each call, in the same order as options.
        writer.name("min_stake"); minStakeAdapter.toJson(writer, value.minStake)
        writer.name("max_guesses"); maxGuessesAdapter.toJson(writer, value.maxGuesses)
        writer.name("super_reward_guesses"); maxGuessesAdapter.toJson(writer, value.superRewardGuesses)
        writer.name("time_range_duration"); maxGuessesAdapter.toJson(writer, value.timeRangeDuration)
        writer.name("market_id"); marketIdAdapter.toJson(writer, value.marketId)
        writer.name("terms_and_conditions_url"); tncUrlAdapter.toJson(writer, value.tncUrl)
        writer.name("sport_code"); tncUrlAdapter.toJson(writer, value.sportId)
        writer.name("competition_id"); marketIdAdapter.toJson(writer, value.competitionId)
        writer.name("match_id"); marketIdAdapter.toJson(writer, value.matchId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConditionsDto)"
}
