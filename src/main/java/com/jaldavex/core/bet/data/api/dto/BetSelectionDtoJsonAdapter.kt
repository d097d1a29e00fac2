/*
 * Converts between a bet selection's JSON object and BetSelectionDto using Moshi. The constructor
 * gets one child adapter per value type from the supplied Moshi. fromJson reads keys in any order
 * into locals, then builds the DTO either directly or through Kotlin's reflective defaults
 * constructor, and toJson writes every property back under its snake_case key. The order of names
 * in options, the when branch indices, the mask bit positions and the constructor parameter order
 * all follow one sequence, so they must change together. The only mutable state is the lazily
 * cached defaults constructor.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Date

class BetSelectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetSelectionDto>() {
    /**
     * selectName returns a key's position in this list, so index 0 is id and 28 is is_virtual;
     * each branch in fromJson and each bit in mask0 relies on this exact order. Names are matched
     * exactly as written, so a key spelled or cased differently falls into the unknown branch and
     * is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "odds", "initial_odds",
            "result", "selection_label", "winning_selection_label", "market_id", "market_label",
            "match_label", "match_id", "match_status", "sport_label", "contestant1", "contestant2",
            "sport_id", "competition_label", "competition_season_label", "competition_round_label",
            "competition_group_label", "competition_id", "is_mbb_eligible", "is_boosted_odd",
            "match_date_utc", "has_live_streaming", "combo_selection_details", "is_outright",
            "supersub", "sport_code", "is_virtual")


    /**
     * Shared by id and match_id; fromJson rejects a null result from it for either key.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")


    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "odds")


    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "initialOdds")


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "result")


    /**
     * Built from the same String lookup as nullableStringAdapter; the two differ only in whether
     * fromJson null-checks the result after reading.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "matchLabel")


    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "competitionId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMbbEligible")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isBoostedOdd")


    /**
     * match_date_utc is decoded by whatever adapter the supplied Moshi provides for Date, so the
     * accepted date format depends on how that Moshi is configured.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "matchDate")


    /**
     * Types.newParameterizedType keeps the element type, so each entry of combo_selection_details
     * is decoded as a BetComboSelectionDto rather than as a raw map.
     */
    private val nullableComboSelectionsAdapter: JsonAdapter<List<BetComboSelectionDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BetComboSelectionDto::class.java), emptySet(), "comboSelections")


    private val nullableSuperSubAdapter: JsonAdapter<SuperSubSelectionDto?> = moshi.adapter(SuperSubSelectionDto::class.java, emptySet(), "supersub")


    @Volatile
    private var cachedConstructor: Constructor<BetSelectionDto>? = null

    override fun toString(): String {
        // The capacity 37 is the exact length of the result: 21 for the prefix, 15 for the class
        // name and 1 for the closing parenthesis.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("BetSelectionDto").append(')').toString()
    }

    /**
     * Fails at beginObject when the value is not an object, a JSON null included, so it never
     * returns null itself. A repeated key overwrites the earlier value, because each branch simply
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): BetSelectionDto? {
        reader.beginObject()
        // Every property starts as null, so after the loop null means that the key was absent or,
        // for optional properties, explicitly null.
        var id: Long? = null
        var odds: Double? = null
        var initialOdds: Double? = null
        var result: String? = null
        var selectionLabel: String? = null
        var winningSelectionLabel: String? = null
        var marketId: String? = null
        var marketLabel: String? = null
        var matchLabel: String? = null
        var matchId: Long? = null
        var matchStatus: String? = null
        var sportLabel: String? = null
        var contestant1: String? = null
        var contestant2: String? = null
        var sportId: String? = null
        var competitionLabel: String? = null
        var competitionSeasonLabel: String? = null
        var competitionRoundLabel: String? = null
        var competitionGroupLabel: String? = null
        var competitionId: Long? = null
        var isMbbEligible: Boolean? = null
        var isBoostedOdd: Boolean? = null
        var matchDate: Date? = null
        var hasLiveStreaming: Boolean? = null
        var comboSelections: List<BetComboSelectionDto>? = null
        var isOutright: Boolean? = null
        var supersub: SuperSubSelectionDto? = null
        var sportCode: String? = null
        var isVirtual: Boolean? = null
        // Starts with all 32 bits set. A bit is cleared only for a parameter that has a default
        // and whose key was read, and bit n matches option index n and constructor parameter n.
        // Only bits 24, 26 and 27 are tracked, for combo_selection_details, supersub and
        // sport_code.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required property: an explicit null stops parsing here through
                    // unexpectedNull, while a missing key is caught after the loop by
                    // missingProperty. The same pattern holds for odds, match_label, match_id,
                    // match_status, sport_label, competition_label and is_boosted_odd.
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    odds = doubleAdapter.fromJson(reader)
                    if (odds == null) {
                        throw unexpectedNull("odds", "odds", reader)
                    }
                }
                // Optional with no default: an absent key and an explicit null both leave null.
                2 -> initialOdds = nullableDoubleAdapter.fromJson(reader)
                3 -> result = nullableStringAdapter.fromJson(reader)
                4 -> selectionLabel = nullableStringAdapter.fromJson(reader)
                5 -> winningSelectionLabel = nullableStringAdapter.fromJson(reader)
                6 -> marketId = nullableStringAdapter.fromJson(reader)
                7 -> marketLabel = nullableStringAdapter.fromJson(reader)
                8 -> {
                    matchLabel = stringAdapter.fromJson(reader)
                    if (matchLabel == null) {
                        throw unexpectedNull("matchLabel", "match_label", reader)
                    }
                }
                9 -> {
                    matchId = longAdapter.fromJson(reader)
                    if (matchId == null) {
                        throw unexpectedNull("matchId", "match_id", reader)
                    }
                }
                10 -> {
                    matchStatus = stringAdapter.fromJson(reader)
                    if (matchStatus == null) {
                        throw unexpectedNull("matchStatus", "match_status", reader)
                    }
                }
                11 -> {
                    sportLabel = stringAdapter.fromJson(reader)
                    if (sportLabel == null) {
                        throw unexpectedNull("sportLabel", "sport_label", reader)
                    }
                }
                12 -> contestant1 = nullableStringAdapter.fromJson(reader)
                13 -> contestant2 = nullableStringAdapter.fromJson(reader)
                14 -> sportId = nullableStringAdapter.fromJson(reader)
                15 -> {
                    competitionLabel = stringAdapter.fromJson(reader)
                    if (competitionLabel == null) {
                        throw unexpectedNull("competitionLabel", "competition_label", reader)
                    }
                }
                16 -> competitionSeasonLabel = nullableStringAdapter.fromJson(reader)
                17 -> competitionRoundLabel = nullableStringAdapter.fromJson(reader)
                18 -> competitionGroupLabel = nullableStringAdapter.fromJson(reader)
                19 -> competitionId = nullableLongAdapter.fromJson(reader)
                20 -> isMbbEligible = nullableBooleanAdapter.fromJson(reader)
                21 -> {
                    isBoostedOdd = booleanAdapter.fromJson(reader)
                    if (isBoostedOdd == null) {
                        throw unexpectedNull("isBoostedOdd", "is_boosted_odd", reader)
                    }
                }
                22 -> matchDate = nullableDateAdapter.fromJson(reader)
                23 -> hasLiveStreaming = nullableBooleanAdapter.fromJson(reader)
                24 -> {
                    // An explicit null still clears the bit, so the DTO receives null rather than
                    // its default; only an absent key leaves the default in place. The same
                    // applies to supersub and sport_code below.
                    comboSelections = nullableComboSelectionsAdapter.fromJson(reader)
                    // Clear bit 24: parameter was present in the JSON
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> isOutright = nullableBooleanAdapter.fromJson(reader)
                26 -> {
                    supersub = nullableSuperSubAdapter.fromJson(reader)
                    // Clear bit 26: parameter was present in the JSON
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    sportCode = nullableStringAdapter.fromJson(reader)
                    // Clear bit 27: parameter was present in the JSON
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> isVirtual = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xf2ffffff has every bit set except 24, 26 and 27, so this branch runs only when
        // combo_selection_details, supersub and sport_code were all present. Example: a payload
        // with supersub alone gives -1 and 0xfbffffff = 0xfbffffff, which differs, so the
        // reflective path runs with bits 24 and 27 still set.
        if (mask0 == 0xf2ffffff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return BetSelectionDto(
                    id = id ?: throw missingProperty("id", "id", reader),
                    odds = odds ?: throw missingProperty("odds", "odds", reader),
                    initialOdds = initialOdds,
                    result = result,
                    selectionLabel = selectionLabel,
                    winningSelectionLabel = winningSelectionLabel,
                    marketId = marketId,
                    marketLabel = marketLabel,
                    matchLabel = matchLabel ?: throw missingProperty("matchLabel", "match_label",
                            reader),
                    matchId = matchId ?: throw missingProperty("matchId", "match_id", reader),
                    matchStatus = matchStatus ?: throw missingProperty("matchStatus",
                            "match_status", reader),
                    sportLabel = sportLabel ?: throw missingProperty("sportLabel", "sport_label",
                            reader),
                    contestant1 = contestant1,
                    contestant2 = contestant2,
                    sportId = sportId,
                    competitionLabel = competitionLabel ?: throw missingProperty("competitionLabel",
                            "competition_label", reader),
                    competitionSeasonLabel = competitionSeasonLabel,
                    competitionRoundLabel = competitionRoundLabel,
                    competitionGroupLabel = competitionGroupLabel,
                    competitionId = competitionId,
                    isMbbEligible = isMbbEligible,
                    isBoostedOdd = isBoostedOdd ?: throw missingProperty("isBoostedOdd",
                            "is_boosted_odd", reader),
                    matchDate = matchDate,
                    hasLiveStreaming = hasLiveStreaming,
                    comboSelections = comboSelections,
                    isOutright = isOutright,
                    supersub = supersub,
                    sportCode = sportCode,
                    isVirtual = isVirtual
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BetSelectionDto> = this.cachedConstructor ?:
            BetSelectionDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Long::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType, Date::class.java,
                    Boolean::class.javaObjectType, List::class.java, Boolean::class.javaObjectType,
                    SuperSubSelectionDto::class.java, String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // The parameter type list in the lookup above must match the DTO's declared parameters
            // exactly, primitive versus boxed included, followed by Int and the marker class; a
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException. The arguments
            // mirror the direct call and end with mask0 and a null marker. Kotlin's defaults
            // constructor reads only the bits of parameters that declare defaults, so the other
            // set bits are ignored, and a set bit 24, 26 or 27 makes that parameter take its
            // default instead of the null passed here.
            return localConstructor.newInstance(
                    id ?: throw missingProperty("id", "id", reader),
                    odds ?: throw missingProperty("odds", "odds", reader),
                    initialOdds,
                    result,
                    selectionLabel,
                    winningSelectionLabel,
                    marketId,
                    marketLabel,
                    matchLabel ?: throw missingProperty("matchLabel", "match_label", reader),
                    matchId ?: throw missingProperty("matchId", "match_id", reader),
                    matchStatus ?: throw missingProperty("matchStatus", "match_status", reader),
                    sportLabel ?: throw missingProperty("sportLabel", "sport_label", reader),
                    contestant1,
                    contestant2,
                    sportId,
                    competitionLabel ?: throw missingProperty("competitionLabel",
                            "competition_label", reader),
                    competitionSeasonLabel,
                    competitionRoundLabel,
                    competitionGroupLabel,
                    competitionId,
                    isMbbEligible,
                    isBoostedOdd ?: throw missingProperty("isBoostedOdd", "is_boosted_odd",
                            reader),
                    matchDate,
                    hasLiveStreaming,
                    comboSelections,
                    isOutright,
                    supersub,
                    sportCode,
                    isVirtual,
                    // Bit mask of parameters left to their defaults, then the constructor marker
                    mask0,
                    null)
        }
    }

    /**
     * Writes all 29 keys in the order of options, using the same adapters as fromJson. Null
     * properties are passed to their adapters as null, and whether the key then appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BetSelectionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("odds")
        doubleAdapter.toJson(writer, value.odds)
        writer.name("initial_odds")
        nullableDoubleAdapter.toJson(writer, value.initialOdds)
        writer.name("result")
        nullableStringAdapter.toJson(writer, value.result)
        writer.name("selection_label")
        nullableStringAdapter.toJson(writer, value.selectionLabel)
        writer.name("winning_selection_label")
        nullableStringAdapter.toJson(writer, value.winningSelectionLabel)
        writer.name("market_id")
        nullableStringAdapter.toJson(writer, value.marketId)
        writer.name("market_label")
        nullableStringAdapter.toJson(writer, value.marketLabel)
        writer.name("match_label")
        stringAdapter.toJson(writer, value.matchLabel)
        writer.name("match_id")
        longAdapter.toJson(writer, value.matchId)
        writer.name("match_status")
        stringAdapter.toJson(writer, value.matchStatus)
        writer.name("sport_label")
        stringAdapter.toJson(writer, value.sportLabel)
        writer.name("contestant1")
        nullableStringAdapter.toJson(writer, value.contestant1)
        writer.name("contestant2")
        nullableStringAdapter.toJson(writer, value.contestant2)
        writer.name("sport_id")
        nullableStringAdapter.toJson(writer, value.sportId)
        writer.name("competition_label")
        stringAdapter.toJson(writer, value.competitionLabel)
        writer.name("competition_season_label")
        nullableStringAdapter.toJson(writer, value.competitionSeasonLabel)
        writer.name("competition_round_label")
        nullableStringAdapter.toJson(writer, value.competitionRoundLabel)
        writer.name("competition_group_label")
        nullableStringAdapter.toJson(writer, value.competitionGroupLabel)
        writer.name("competition_id")
        nullableLongAdapter.toJson(writer, value.competitionId)
        writer.name("is_mbb_eligible")
        nullableBooleanAdapter.toJson(writer, value.isMbbEligible)
        writer.name("is_boosted_odd")
        booleanAdapter.toJson(writer, value.isBoostedOdd)
        writer.name("match_date_utc")
        nullableDateAdapter.toJson(writer, value.matchDate)
        writer.name("has_live_streaming")
        nullableBooleanAdapter.toJson(writer, value.hasLiveStreaming)
        writer.name("combo_selection_details")
        // Each element of the list is encoded by the BetComboSelectionDto adapter that the
        // supplied Moshi provides.
        nullableComboSelectionsAdapter.toJson(writer, value.comboSelections)
        writer.name("is_outright")
        nullableBooleanAdapter.toJson(writer, value.isOutright)
        writer.name("supersub")
        nullableSuperSubAdapter.toJson(writer, value.supersub)
        writer.name("sport_code")
        nullableStringAdapter.toJson(writer, value.sportCode)
        writer.name("is_virtual")
        nullableBooleanAdapter.toJson(writer, value.isVirtual)
        writer.endObject()
    }
}
