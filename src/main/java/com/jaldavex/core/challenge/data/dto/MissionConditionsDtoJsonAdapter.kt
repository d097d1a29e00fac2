/*
 * Converts MissionConditionsDto to and from a JSON object with twelve snake_case keys. fromJson
 * matches each key to an index through options, reads its value with one of five shared delegate
 * adapters and clears that index's bit in a mask. When every key was present, it calls the primary
 * constructor directly. Otherwise it passes the mask to the reflective defaults constructor, so
 * absent properties take their declared defaults. toJson writes all twelve names in a fixed order
 * through the same delegates.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused", "UNCHECKED_CAST")
class MissionConditionsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissionConditionsDto>() {

    /**
     * selectName returns a key's position in this list. Position i must match case i in fromJson
     * and mask bit i, so adding or reordering keys means updating all three.
     */
    private val options = JsonReader.Options.of(
        "min_stake",
        "min_odds",
        "minimum_selection_count",
        "match_ids",
        "sport_codes",
        "competition_ids",
        "market_type_ids",
        "bet_has_been_placed",
        "is_live_bet",
        "is_dradalor",
        "minimum_deposit_amount",
        "eligible_games_count",
    )

    /**
     * Each delegate serves every property of its type. This one reads both Double fields,
     * minSelectionsCountAdapter the three Int fields, matchIdsAdapter both List<Long> fields,
     * sportCodesAdapter both List<String> fields and hasPlacedBetAdapter the three Boolean fields.
     */
    private val minStakeAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "minStake")
    private val minSelectionsCountAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minSelectionsCount")
    private val matchIdsAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "matchIds",
        )
    private val sportCodesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "sportCodes",
        )
    private val hasPlacedBetAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasPlacedBet")

    /**
     * Caches the defaults constructor after the first partial object. It is volatile so other
     * threads see the stored reference; concurrent first calls may each look it up and store an
     * equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MissionConditionsDto>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("MissionConditionsDto")
        append(")")
    }

    override fun fromJson(reader: JsonReader): MissionConditionsDto {
        var minStake: Double? = null
        var minOdds: Double? = null
        var minSelectionsCount: Int? = null
        var matchIds: List<Long>? = null
        var sportCodes: List<String>? = null
        var competitionIds: List<Long>? = null
        var marketTypeIds: List<String>? = null
        var hasPlacedBet: Boolean? = null
        var isLiveBet: Boolean? = null
        var isDradalor: Boolean? = null
        var minimumDepositAmount: Int? = null
        var eligibleGamesCount: Int? = null
        // Starts with every bit set. Bit i is cleared once key i is read, so a set bit later means
        // "use the default".
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null still clears the bit, so the property becomes null rather
                // than its default. A repeated key overwrites the earlier value.
                0 -> { minStake = minStakeAdapter.fromJson(reader); mask = mask and 0x00000001.inv() }
                1 -> { minOdds = minStakeAdapter.fromJson(reader); mask = mask and 0x00000002.inv() }
                2 -> { minSelectionsCount = minSelectionsCountAdapter.fromJson(reader); mask = mask and 0x00000004.inv() }
                3 -> { matchIds = matchIdsAdapter.fromJson(reader); mask = mask and 0x00000008.inv() }
                4 -> { sportCodes = sportCodesAdapter.fromJson(reader); mask = mask and 0x00000010.inv() }
                5 -> { competitionIds = matchIdsAdapter.fromJson(reader); mask = mask and 0x00000020.inv() }
                6 -> { marketTypeIds = sportCodesAdapter.fromJson(reader); mask = mask and 0x00000040.inv() }
                7 -> { hasPlacedBet = hasPlacedBetAdapter.fromJson(reader); mask = mask and 0x00000080.inv() }
                8 -> { isLiveBet = hasPlacedBetAdapter.fromJson(reader); mask = mask and 0x00000100.inv() }
                9 -> { isDradalor = hasPlacedBetAdapter.fromJson(reader); mask = mask and 0x00000200.inv() }
                10 -> { minimumDepositAmount = minSelectionsCountAdapter.fromJson(reader); mask = mask and 0x00000400.inv() }
                11 -> { eligibleGamesCount = minSelectionsCountAdapter.fromJson(reader); mask = mask and 0x00000800.inv() }
            }
        }
        reader.endObject()

        // 0xFFFFF000 means the low twelve bits are all cleared. If only "min_stake" arrived, the
        // mask is 0xFFFFFFFE, this check fails and the defaults constructor runs instead.
        if (mask == 0xFFFFF000.toInt()) {
            return MissionConditionsDto(
                minStake = minStake,
                minOdds = minOdds,
                minSelectionsCount = minSelectionsCount,
                matchIds = matchIds,
                sportCodes = sportCodes,
                competitionIds = competitionIds,
                marketTypeIds = marketTypeIds,
                hasPlacedBet = hasPlacedBet,
                isLiveBet = isLiveBet,
                isDradalor = isDradalor,
                minimumDepositAmount = minimumDepositAmount,
                eligibleGamesCount = eligibleGamesCount,
            )
        }

        // The parameter list must match the Kotlin defaults constructor exactly: the twelve boxed
        // property types, then an int bitmask and a DefaultConstructorMarker. A change to
        // MissionConditionsDto's properties makes this lookup throw.
        val localConstructor: Constructor<MissionConditionsDto> =
            constructorRef ?: MissionConditionsDto::class.java
                .getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { constructorRef = it }
        // Arguments follow the same order as the parameter types. The mask selects the defaulted
        // parameters, and the marker slot is passed null.
        return localConstructor.newInstance(
            minStake,
            minOdds,
            minSelectionsCount,
            matchIds,
            sportCodes,
            competitionIds,
            marketTypeIds,
            hasPlacedBet,
            isLiveBet,
            isDradalor,
            minimumDepositAmount,
            eligibleGamesCount,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: MissionConditionsDto?) {
        // Null is rejected here; callers that write nullable values use the nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each property is written under its JSON key, including null properties, in the same
        // order as options.
        writer.name("min_stake")
        minStakeAdapter.toJson(writer, value.minStake)
        writer.name("min_odds")
        minStakeAdapter.toJson(writer, value.minOdds)
        writer.name("minimum_selection_count")
        minSelectionsCountAdapter.toJson(writer, value.minSelectionsCount)
        writer.name("match_ids")
        matchIdsAdapter.toJson(writer, value.matchIds)
        writer.name("sport_codes")
        sportCodesAdapter.toJson(writer, value.sportCodes)
        writer.name("competition_ids")
        matchIdsAdapter.toJson(writer, value.competitionIds)
        writer.name("market_type_ids")
        sportCodesAdapter.toJson(writer, value.marketTypeIds)
        writer.name("bet_has_been_placed")
        hasPlacedBetAdapter.toJson(writer, value.hasPlacedBet)
        writer.name("is_live_bet")
        hasPlacedBetAdapter.toJson(writer, value.isLiveBet)
        writer.name("is_dradalor")
        hasPlacedBetAdapter.toJson(writer, value.isDradalor)
        writer.name("minimum_deposit_amount")
        minSelectionsCountAdapter.toJson(writer, value.minimumDepositAmount)
        writer.name("eligible_games_count")
        minSelectionsCountAdapter.toJson(writer, value.eligibleGamesCount)
        writer.endObject()
    }
}
