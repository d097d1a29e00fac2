/*
 * Converts a bet response between JSON and BetResponseDto with Moshi, handing each property to a
 * child adapter built once from the Moshi instance passed in. fromJson walks the object's keys and
 * matches each against a fixed name table. A key's position in that table is also its constructor
 * parameter position. Values go into locals, and a bit mask records which defaulted properties
 * appeared. It then calls the primary constructor directly when every defaulted key was present,
 * or else the Kotlin synthetic defaults constructor, found by reflection and cached in a volatile
 * field. toJson writes all twenty-eight keys in table order with the same child adapters.
 */
package com.jaldavex.core.bet.data.api.dto

import com.jaldavex.core.bet.data.api.dto.cashout.OngoingCashoutOfferDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Reads and writes BetResponseDto as a JSON object with snake_case keys. Eight properties are
 * required and may not be null: id, bet_reference, bet_type, placed_date_utc, odds, stake,
 * is_dradalor and bet_selections. The other properties are nullable, and several of them have
 * constructor defaults.
 */
internal class BetResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BetResponseDto>() {
    /**
     * The index selectName returns for a key equals its BetResponseDto constructor parameter
     * position and its mask bit: "supersub" is index 24, parameter 24 and bit 24. Inserting or
     * reordering a name shifts all three, so the when branches, the mask constants and both
     * constructor calls must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "bet_reference",
            "version",
            "bet_type",
            "placed_date_utc",
            "closed_date_utc",
            "result",
            "odds",
            "stake",
            "tax_on_stake",
            "mbb_percent",
            "is_dradalor",
            "system_info",
            "cashout_eligibility",
            "cancelation_delay",
            "cashout_offer",
            "bet_selections",
            "cashout_value",
            "dradalor_mode",
            "is_awaiting_payment",
            "is_editable",
            "dradalor_winnings",
            "winning_details",
            "metagame",
            "supersub",
            "is_insured",
            "winnings",
            "initial_odds",
        )

    /**
     * Looked up with the primitive long type, matching the primitive id parameter of the
     * constructor.
     */
    private val idAdapter: JsonAdapter<Long> =
        moshi.adapter(
            java.lang.Long.TYPE,
            emptySet(),
            "id",
        )

    /**
     * Shared by bet_reference and bet_type. The non-null rule for both is enforced by the checks
     * in fromJson, not by this adapter's type.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "betReference",
        )

    /**
     * Uses the boxed Integer class, so version stays null when its key is absent or its value is
     * null.
     */
    private val versionAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Integer::class.java,
            emptySet(),
            "version",
        )

    private val placedDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "placedDateUTC",
        )

    private val closedDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "closedDateUTC",
        )

    /**
     * Shared by result and dradalor_mode, both nullable strings.
     */
    private val resultAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "result",
        )

    /**
     * Shared by odds and stake, both non-null doubles that match primitive double constructor
     * parameters.
     */
    private val oddsAdapter: JsonAdapter<Double> =
        moshi.adapter(
            java.lang.Double.TYPE,
            emptySet(),
            "odds",
        )

    /**
     * Shared by every nullable double: tax_on_stake, mbb_percent, dradalor_winnings, winnings and
     * initial_odds.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "taxOnStake",
        )

    private val isDradalorAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            java.lang.Boolean.TYPE,
            emptySet(),
            "isDradalor",
        )

    private val systemInfoAdapter: JsonAdapter<SystemInfoDto?> =
        moshi.adapter(
            SystemInfoDto::class.java,
            emptySet(),
            "systemInfo",
        )

    /**
     * Shared by every nullable boolean: cashout_eligibility, is_awaiting_payment, is_editable and
     * is_insured.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "cashoutEligibility",
        )

    /**
     * Uses the boxed java.lang.Long class, unlike idAdapter's primitive type, so cancelation_delay
     * may be null.
     */
    private val cancelDelayAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            java.lang.Long::class.java,
            emptySet(),
            "cancelDelay",
        )

    private val cashoutOfferAdapter: JsonAdapter<OngoingCashoutOfferDto?> =
        moshi.adapter(
            OngoingCashoutOfferDto::class.java,
            emptySet(),
            "cashoutOffer",
        )

    /**
     * The element type is kept by building List<BetSelectionDto> with Types.newParameterizedType,
     * so Moshi can pick the adapter for each element.
     */
    private val selectionsAdapter: JsonAdapter<List<BetSelectionDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BetSelectionDto::class.java,
            ),
            emptySet(),
            "selections",
        )

    private val cashoutValueAdapter: JsonAdapter<EndedCashoutValueDto?> =
        moshi.adapter(
            EndedCashoutValueDto::class.java,
            emptySet(),
            "cashoutValue",
        )

    /**
     * Built the same way as selectionsAdapter. winning_details may be null, while bet_selections
     * may not.
     */
    private val winningDetailsAdapter: JsonAdapter<List<WinningDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WinningDto::class.java,
            ),
            emptySet(),
            "winningDetails",
        )

    private val metagameAdapter: JsonAdapter<BetMetagameDto?> =
        moshi.adapter(
            BetMetagameDto::class.java,
            emptySet(),
            "metagame",
        )

    private val supersubAdapter: JsonAdapter<SuperSubBetDto?> =
        moshi.adapter(
            SuperSubBetDto::class.java,
            emptySet(),
            "supersub",
        )

    @Volatile
    private var constructorRef: Constructor<BetResponseDto>? = null

    /**
     * 36 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 14 for
     * "BetResponseDto" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("BetResponseDto").append(')')
        }

    /**
     * Reads one JSON object and returns a new BetResponseDto. Throws if a required key is absent
     * or holds null, and lets errors from child adapters propagate.
     */
    override fun fromJson(reader: JsonReader): BetResponseDto {
        reader.beginObject()

        // Required values start as null, so a null left after the loop means the key never
        // appeared, which is then reported as a missing property.
        var id: Long? = null
        var betReference: String? = null
        var bettype: String? = null
        var placedDateUTC: Date? = null
        var odds: Double? = null
        var stake: Double? = null
        var isDradalor: Boolean? = null
        var selections: List<BetSelectionDto>? = null
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask = -1

        // Nullable properties without a mask bit stay null when their key is absent. That null is
        // passed to the constructor as is, so no constructor default applies to them.
        var closedDateUTC: Date? = null
        var dradalorMode: String? = null
        var systemInfo: SystemInfoDto? = null
        var winningDetails: List<WinningDto>? = null
        var metagame: BetMetagameDto? = null
        var supersub: SuperSubBetDto? = null
        var result: String? = null
        var taxOnStake: Double? = null
        var mbbPercent: Double? = null
        var version: Int? = null
        var cashoutEligibility: Boolean? = null
        var cashoutOffer: OngoingCashoutOfferDto? = null
        var cancelDelay: Long? = null

        var isAwaitingPayment: Boolean? = null
        var isEditable: Boolean? = null
        var dradalorWinnings: Double? = null
        var winnings2: Double? = null
        var cashoutValue: EndedCashoutValueDto? = null

        var isInsured: Boolean? = null
        var initialOdds: Double? = null

        // Keys may come in any order. A repeated key overwrites the earlier value, and for a
        // defaulted key its bit stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here with unexpectedNull, naming both the
                // Kotlin property and the JSON key. An absent key is handled after the loop
                // instead.
                0 -> {
                    id =
                        idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    betReference =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("betReference", "bet_reference", reader)
                }

                3 -> {
                    bettype =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("betType", "bet_type", reader)
                }

                4 -> {
                    placedDateUTC =
                        placedDateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("placedDateUTC", "placed_date_utc", reader)
                }

                7 -> {
                    odds =
                        oddsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("odds", "odds", reader)
                }

                8 -> {
                    stake =
                        oddsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("stake", "stake", reader)
                }

                11 -> {
                    isDradalor =
                        isDradalorAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isDradalor", "is_dradalor", reader)
                }

                16 -> {
                    selections =
                        selectionsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("selections", "bet_selections", reader)
                }

                // Bit n of the mask is constructor parameter n, counting from zero. dradalor_mode
                // is parameter 18, so its bit is cleared with ~(1 shl 18) = -262145.
                18 -> {
                    dradalorMode = resultAdapter.fromJson(reader)
                    mask = mask and -262145
                }

                22 -> {
                    winningDetails = winningDetailsAdapter.fromJson(reader)
                    mask = mask and -4194305
                }

                24 -> {
                    supersub = supersubAdapter.fromJson(reader)
                    mask = mask and -16777217
                }

                -1 -> {
                    // Index -1 means the key is not in options. Both the name and its value must
                    // be consumed, so the next hasNext and selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                // These nullable keys only store their value, with no mask bit, so a JSON null
                // simply leaves the property null.
                5 -> closedDateUTC = closedDateAdapter.fromJson(reader)
                6 -> result = resultAdapter.fromJson(reader)
                9 -> taxOnStake = doubleAdapter.fromJson(reader)
                10 -> mbbPercent = doubleAdapter.fromJson(reader)
                2 -> version = versionAdapter.fromJson(reader)
                13 -> cashoutEligibility = booleanAdapter.fromJson(reader)
                15 -> cashoutOffer = cashoutOfferAdapter.fromJson(reader)
                14 -> cancelDelay = cancelDelayAdapter.fromJson(reader)
                12 -> systemInfo = systemInfoAdapter.fromJson(reader)

                // ~(1 shl 19) = -524289 clears the bit for is_awaiting_payment. The branches for
                // is_editable, dradalor_winnings and winnings clear bits 20, 21 and 26 the same
                // way.
                19 -> {
                    isAwaitingPayment = booleanAdapter.fromJson(reader)
                    mask = mask and -524289
                }

                20 -> {
                    isEditable = booleanAdapter.fromJson(reader)
                    mask = mask and -1048577
                }

                21 -> {
                    dradalorWinnings = doubleAdapter.fromJson(reader)
                    mask = mask and -2097153
                }

                26 -> {
                    winnings2 = doubleAdapter.fromJson(reader)
                    mask = mask and -67108865
                }

                17 -> cashoutValue = cashoutValueAdapter.fromJson(reader)

                25 -> isInsured = booleanAdapter.fromJson(reader)
                23 -> metagame = metagameAdapter.fromJson(reader)
                27 -> {
                    initialOdds =
                        doubleAdapter.fromJson(
                            reader,
                        )
                }
            }
        }
        // Consumes the closing brace so a caller reading an enclosing array or object continues at
        // the right token.
        reader.endObject()

        // -92012545 is ~92012544, and 92012544 is the sum of bits 18 to 22, 24 and 26, the seven
        // defaulted properties. So the mask equals it only when all seven keys were read. If
        // supersub were absent, bit 24 would stay set, the mask would be -75235329, and the slow
        // path would run.
        if (mask == -92012545) {
            // Fast path: every defaulted key was present, so all values are known and the ordinary
            // constructor is called without reflection.
            return BetResponseDto(
                id ?: throw Util.missingProperty("id", "id", reader),
                betReference ?: throw Util.missingProperty("betReference", "bet_reference", reader),
                version,
                bettype ?: throw Util.missingProperty("betType", "bet_type", reader),
                placedDateUTC ?: throw Util.missingProperty("placedDateUTC", "placed_date_utc", reader),
                closedDateUTC,
                result,
                odds ?: throw Util.missingProperty("odds", "odds", reader),
                stake ?: throw Util.missingProperty("stake", "stake", reader),
                taxOnStake,
                mbbPercent,
                isDradalor ?: throw Util.missingProperty("isDradalor", "is_dradalor", reader),
                systemInfo,
                cashoutEligibility,
                cancelDelay,
                cashoutOffer,
                selections ?: throw Util.missingProperty("selections", "bet_selections", reader),
                cashoutValue,
                dradalorMode,
                isAwaitingPayment,
                isEditable,
                dradalorWinnings,
                winningDetails,
                metagame,
                supersub,
                isInsured,
                winnings2,
                initialOdds,
            )
        } else {
            // The synthetic constructor takes the 28 properties in declaration order, then an int
            // mask and a DefaultConstructorMarker. Its parameter types must match exactly, with
            // primitive types for id, odds, stake and is_dradalor and boxed types for the nullable
            // ones, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<BetResponseDto> = this.constructorRef ?: BetResponseDto::class.java.getDeclaredConstructor(
                java.lang.Long.TYPE, // id
                String::class.java,
                Integer::class.java, // version
                String::class.java,
                Date::class.java, // placed_date_utc
                Date::class.java, // closed_date_utc
                String::class.java, // result
                java.lang.Double.TYPE, // odds
                java.lang.Double.TYPE, // stake
                Double::class.javaObjectType, // tax_on_stake
                Double::class.javaObjectType, // mbb_percent
                java.lang.Boolean.TYPE, // is_dradalor
                SystemInfoDto::class.java,
                Boolean::class.javaObjectType, // cashout_eligibility
                Long::class.javaObjectType, // cancelation_delay
                OngoingCashoutOfferDto::class.java,
                List::class.java, // bet_selections
                EndedCashoutValueDto::class.java, // cashout_value
                String::class.java, // dradalor_mode
                Boolean::class.javaObjectType, // is_awaiting_payment
                Boolean::class.javaObjectType, // is_editable
                Double::class.javaObjectType, // dradalor_winnings
                java.util.List::class.java, // winning_details
                BetMetagameDto::class.java,
                SuperSubBetDto::class.java,
                Boolean::class.javaObjectType, // is_insured
                Double::class.javaObjectType, // winnings
                Double::class.javaObjectType, // initial_odds
                Int::class.javaPrimitiveType, // mask
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

            // Each set mask bit tells the constructor to ignore the argument passed for that
            // parameter and use its default instead. The trailing null fills the marker parameter.
            // Required values are checked while the arguments are evaluated, so a missing one
            // throws before any object is built.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                betReference ?: throw Util.missingProperty("betReference", "bet_reference", reader),
                version,
                bettype ?: throw Util.missingProperty("betType", "bet_type", reader),
                placedDateUTC ?: throw Util.missingProperty("placedDateUTC", "placed_date_utc", reader),
                closedDateUTC,
                result,
                odds ?: throw Util.missingProperty("odds", "odds", reader),
                stake ?: throw Util.missingProperty("stake", "stake", reader),
                taxOnStake,
                mbbPercent,
                isDradalor ?: throw Util.missingProperty("isDradalor", "is_dradalor", reader),
                systemInfo,
                cashoutEligibility,
                cancelDelay,
                cashoutOffer,
                selections ?: throw Util.missingProperty("selections", "bet_selections", reader),
                cashoutValue,
                dradalorMode,
                isAwaitingPayment,
                isEditable,
                dradalorWinnings,
                winningDetails,
                metagame,
                supersub,
                isInsured,
                winnings2,
                initialOdds,
                mask,
                null,
            )
        }
    }

    /**
     * Writes the value as one JSON object, with keys in the same order as the options table.
     */
    override fun toJson(
        writer: JsonWriter,
        value: BetResponseDto?,
    ) {
        // A null value is rejected rather than written as JSON null, and the message points
        // callers to nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including nullable ones that hold null. Whether a null pair
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("bet_reference")
        this.stringAdapter.toJson(writer, value.betReference)
        writer.name("version")
        this.versionAdapter.toJson(writer, value.version)
        writer.name("bet_type")
        this.stringAdapter.toJson(writer, value.betType)
        writer.name("placed_date_utc")
        this.placedDateAdapter.toJson(writer, value.placedDateUTC)
        writer.name("closed_date_utc")
        this.closedDateAdapter.toJson(writer, value.closedDateUTC)
        writer.name("result")
        this.resultAdapter.toJson(writer, value.result)
        writer.name("odds")
        this.oddsAdapter.toJson(writer, value.odds)
        writer.name("stake")
        this.oddsAdapter.toJson(writer, value.stake)
        writer.name("tax_on_stake")
        this.doubleAdapter.toJson(writer, value.taxOnStake)
        writer.name("mbb_percent")
        this.doubleAdapter.toJson(writer, value.mbbPercent)
        writer.name("is_dradalor")
        this.isDradalorAdapter.toJson(writer, value.isDradalor)
        writer.name("system_info")
        this.systemInfoAdapter.toJson(writer, value.systemInfo)
        writer.name("cashout_eligibility")
        this.booleanAdapter.toJson(writer, value.cashoutEligibility)
        writer.name("cancelation_delay")
        this.cancelDelayAdapter.toJson(writer, value.cancelDelay)
        writer.name("cashout_offer")
        this.cashoutOfferAdapter.toJson(writer, value.cashoutOffer)
        writer.name("bet_selections")
        // Uses the same parameterized list adapter as fromJson, so each BetSelectionDto is written
        // by its own adapter.
        this.selectionsAdapter.toJson(writer, value.selections)
        writer.name("cashout_value")
        this.cashoutValueAdapter.toJson(writer, value.cashoutValue)
        writer.name("dradalor_mode")
        this.resultAdapter.toJson(writer, value.dradalorMode)
        writer.name("is_awaiting_payment")
        this.booleanAdapter.toJson(writer, value.isAwaitingPayment)
        writer.name("is_editable")
        this.booleanAdapter.toJson(writer, value.isEditable)
        writer.name("dradalor_winnings")
        this.doubleAdapter.toJson(writer, value.dradalorWinnings)
        writer.name("winning_details")
        this.winningDetailsAdapter.toJson(writer, value.winningDetails)
        writer.name("metagame")
        this.metagameAdapter.toJson(writer, value.metagame)
        writer.name("supersub")
        this.supersubAdapter.toJson(writer, value.supersub)
        writer.name("is_insured")
        this.booleanAdapter.toJson(writer, value.isInsured)
        // Written from value.winnings and read back into the winnings2 local, which is constructor
        // parameter 26, so the key round-trips to the same property.
        writer.name("winnings")
        this.doubleAdapter.toJson(writer, value.winnings)
        writer.name("initial_odds")
        this.doubleAdapter.toJson(writer, value.initialOdds)
        writer.endObject()
    }
}
