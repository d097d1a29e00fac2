/*
 * Converts BetSettingsDto to and from JSON with Moshi, using the same snake_case keys declared on
 * the data class. fromJson reads the object once: it matches each key to an index in the options
 * table, hands the value to a per-type adapter built from the Moshi instance, and records in a bit
 * mask which optional keys it saw. After the object closes, a missing required property raises an
 * error. The DTO is then built with its primary constructor if every optional key was present, or
 * with the Kotlin default-argument constructor, looked up by reflection and cached, so that absent
 * keys take their declared defaults. toJson writes every property back in a fixed order.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import betting.dto.AutoAcceptReoffer as AutoAcceptReOffer
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BetSettingsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetSettingsDto>() {

    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * numbered to match. Inserting or moving a key therefore means renumbering those branches and
     * their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "minimum_odds_limit",
            "combined_bet_maximum_odds",
            "minimum_stake_amount",
            "maximum_number_of_selections",
            "boost_template",
            "is_dradalor_enabled",
            "dradalor_mode",
            "maximum_potential_winnings_limit",
            "tax_on_stake_rate",
            "tax_on_winnings_rate",
            "tax_on_winnings_threshold",
            "minimum_odds_per_added_selection",
            "cancel_bet_delay_ms",
            "dradalor_minimum_odds",
            "cashout_confirmation",
            "options",
            "auto_accept_reoffer"
    )
    /**
     * Built for the primitive double type and shared by both non-null odds properties. The name
     * argument only names the first property that uses it.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
            Double::class.javaPrimitiveType,
            setOf(),
            "minimumOddsLimit"
    )
    /**
     * Uses the boxed Double type so that a JSON null can come back as null. It is shared by all
     * seven optional Double properties, and toJson uses it for them as well.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
            Double::class.javaObjectType,
            setOf(),
            "minimumStakeAmount"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.javaPrimitiveType,
            setOf(),
            "maximumNumberOfSelection"
    )
    private val boostTemplateDtoAdapter: JsonAdapter<BoostTemplateDto> = moshi.adapter(
            BoostTemplateDto::class.java,
            setOf(),
            "boostTemplate"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType,
            setOf(),
            "isDradalorEnabled"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            setOf(),
            "dradalorMode"
    )
    /**
     * Boxed Long for cancel_bet_delay_ms, so the delay can be absent or null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
            Long::class.javaObjectType,
            setOf(),
            "telmeVelDelay"

    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType,
            setOf(),
            "cashoutConfirmation"
    )
    /**
     * Built for the parameterized List<RegulatorOptionDto> type, so each list element is decoded
     * by the adapter Moshi resolves for RegulatorOptionDto.
     */
    private val nullableListOfRegulatorOptionsAdapter = moshi
            .adapter<List<RegulatorOptionDto>?>(
                    Types.newParameterizedType(List::class.java, RegulatorOptionDto::class.java),
                    setOf(),
                    "options"
            )

    /**
     * Decodes AutoAcceptReOffer through whatever adapter Moshi holds for that imported type.
     */
    private val nullableAutoAcceptReOfferAdapter: JsonAdapter<AutoAcceptReOffer?> = moshi
            .adapter(
                    AutoAcceptReOffer::class.java,
                    emptySet(),
                    "autoAcceptReOffer"
            )

    @Volatile
    private var constructorRef: Constructor<BetSettingsDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BetSettingsDto)"

    /**
     * Required values that come back null fail at once. Required keys that are missing fail only
     * after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): BetSettingsDto {
        // Every local starts as null. After the loop, null means the key was absent or, for an
        // optional property, that its value was JSON null; the mask tells these two cases apart.
        var minimumOddsLimit: Double? = null
        var maximumOddsLimit: Double? = null
        var minimumStakeAmount: Double? = null
        var maximumNumberOfSelection: Int? = null
        var boostTemplateDto: BoostTemplateDto? = null
        var isDradalorEnabled: Boolean? = null
        var dradalorMode: String? = null
        var maximumPotentialWinningsLimit: Double? = null
        var taxOnStakeRate: Double? = null
        var taxOnWinningsRate: Double? = null
        var taxOnWinningsThreshold: Double? = null
        var minimumOddsPerSelectionCount: Double? = null
        var telmeVelDelay: Long? = null
        var minimumDradalorOddsLimit: Double? = null
        var cashoutConfirmation: Boolean? = null
        var options: List<RegulatorOptionDto>? = null
        var autoAcceptReOffer: AutoAcceptReOffer? = null
        // Bits still set mark optional parameters that take their default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Any key not in the options table gives -1.
            when (reader.selectName(this.options)) {
                -1 -> {

                    // Both the name and the value of an unknown key are consumed, so the reader
                    // stays aligned on the next key and extra server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key present with a null value throws here, naming both the Kotlin
                // property and the JSON key.
                0 -> minimumOddsLimit = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minimumOddsLimit",
                        "minimum_odds_limit",
                        reader
                )
                1 -> maximumOddsLimit = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maximumOddsLimit",
                        "combined_bet_maximum_odds",
                        reader
                )
                2 -> {
                    minimumStakeAmount = nullableDoubleAdapter.fromJson(reader)
                    // Clearing bit 2, the constructor position of minimumStakeAmount, records that
                    // the key was present even if its value was null. The value read here then
                    // replaces the default.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> maximumNumberOfSelection = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maximumNumberOfSelection",
                        "maximum_number_of_selections",
                        reader
                )
                4 -> boostTemplateDto = boostTemplateDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "boostTemplate",
                        "boost_template",
                        reader
                )
                5 -> isDradalorEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isDradalorEnabled",
                        "is_dradalor_enabled",
                        reader
                )
                6 -> dradalorMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dradalorMode",
                        "dradalor_mode",
                        reader
                )
                7 -> {
                    maximumPotentialWinningsLimit = nullableDoubleAdapter.fromJson(reader)
                    // Each optional branch clears the bit equal to its constructor position:
                    // 0xFFFFFF7F clears bit 7, 0xFFFFFEFF bit 8, and so on up to 0xFFFeFFFF for
                    // bit 16.
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    taxOnStakeRate = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    taxOnWinningsRate = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    taxOnWinningsThreshold = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    minimumOddsPerSelectionCount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    telmeVelDelay = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    minimumDradalorOddsLimit = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    // A cashout_confirmation of null still clears bit 14, so the result holds null
                    // rather than the default true. Only an absent key yields true.
                    cashoutConfirmation = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    options = nullableListOfRegulatorOptionsAdapter.fromJson(reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    autoAcceptReOffer = nullableAutoAcceptReOfferAdapter.fromJson(reader)
                    mask = mask and 0xFFFeFFFF.toInt()
                }
            }
        }
        // endObject runs before any missing-property check, so the reader has consumed the whole
        // object even when decoding then fails.
        reader.endObject()
        // 0xFFFE007B keeps bits 0, 1 and 3 to 6 (the required parameters, never cleared) and bits
        // 17 to 31, with bits 2 and 7 to 16 cleared. The mask equals it only when all eleven
        // optional keys appeared. If only cancel_bet_delay_ms is missing, bit 12 stays set, giving
        // 0xFFFE107B, and the default path runs.
        if (mask == 0xFFFE007B.toInt()) {
            // Every optional key was seen, so each value read is passed as is and no defaults are
            // needed.
            return BetSettingsDto(
                    minimumOddsLimit = minimumOddsLimit ?: throw Util.missingProperty(
                            "minimumOddsLimit",
                            "minimum_odds_limit",
                            reader
                    ),
                    maximumOddsLimit = maximumOddsLimit ?: throw Util.missingProperty(
                            "maximumOddsLimit",
                            "combined_bet_maximum_odds",
                            reader
                    ),
                    minimumStakeAmount = minimumStakeAmount,
                    maximumNumberOfSelection = maximumNumberOfSelection ?: throw Util.missingProperty(
                            "maximumNumberOfSelection",
                            "maximum_number_of_selections",
                            reader
                    ),
                    boostTemplate = boostTemplateDto ?: throw Util.missingProperty(
                            "boostTemplate",
                            "boost_template",
                            reader
                    ),
                    isDradalorEnabled = isDradalorEnabled ?: throw Util.missingProperty(
                            "isDradalorEnabled",
                            "is_dradalor_enabled",
                            reader
                    ),
                    dradalorMode = dradalorMode ?: throw Util.missingProperty(
                            "dradalorMode",
                            "dradalor_mode",
                            reader
                    ),
                    maximumPotentialWinningsLimit = maximumPotentialWinningsLimit,
                    taxOnStakeRate = taxOnStakeRate,
                    taxOnWinningsRate = taxOnWinningsRate,
                    taxOnWinningsThreshold = taxOnWinningsThreshold,
                    pelmeVoMinimumOddsPerAddedSelection = minimumOddsPerSelectionCount,
                    telmeVelDelay = telmeVelDelay,
                    minimumDradalorOddsLimit = minimumDradalorOddsLimit,
                    cashoutConfirmation = cashoutConfirmation,
                    options = options,
                    autoAcceptReOffer = autoAcceptReOffer
            )
        } else {
            // The parameter types must match the Kotlin signature exactly. Non-null Double, Int
            // and Boolean are primitives, nullable ones are boxed, and the list ends with the int
            // mask and the marker type of the synthetic default-argument constructor.
            val localConstructorRef = this.constructorRef ?: BetSettingsDto::class
                    .java
                    .getDeclaredConstructor(
                            Double::class.javaPrimitiveType,
                            Double::class.javaPrimitiveType,
                            Double::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            BoostTemplateDto::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Long::class.javaObjectType,
                            Double::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            List::class.java,
                            AutoAcceptReOffer::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also {
                        // If two threads reach this at once, each may look the constructor up, and
                        // each stores what it found.
                        this.constructorRef = it
                    }
            // The mask tells the synthetic constructor which parameters take their defaults. With
            // only the six required keys present, the mask stays -1, so cashoutConfirmation
            // becomes true and the other optional fields become null. The final null fills the
            // marker parameter.
            return localConstructorRef.newInstance(
                    minimumOddsLimit
                            ?: throw Util.missingProperty("minimumOddsLimit", "minimum_odds_limit", reader),
                    maximumOddsLimit
                            ?: throw Util.missingProperty("maximumOddsLimit", "combined_bet_maximum_odds", reader),
                    minimumStakeAmount,
                    maximumNumberOfSelection
                            ?: throw Util.missingProperty(
                                    "maximumNumberOfSelection",
                                    "maximum_number_of_selections",
                                    reader
                            ),
                    boostTemplateDto
                            ?: throw Util.missingProperty("boostTemplate", "boost_template", reader),
                    isDradalorEnabled
                            ?: throw Util.missingProperty("isDradalorEnabled", "is_dradalor_enabled", reader),
                    dradalorMode
                            ?: throw Util.missingProperty("dradalorMode", "dradalor_mode", reader),
                    maximumPotentialWinningsLimit,
                    taxOnStakeRate,
                    taxOnWinningsRate,
                    taxOnWinningsThreshold,
                    minimumOddsPerSelectionCount,
                    telmeVelDelay,
                    minimumDradalorOddsLimit,
                    cashoutConfirmation,
                    options,
                    autoAcceptReOffer,
                    mask,
                    null
            )
        }
    }

    /**
     * Writes every property under its JSON key, in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, _value: BetSettingsDto?) {
        if (_value == null) {
            // A null DTO is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimum_odds_limit")
        doubleAdapter.toJson(writer, _value.minimumOddsLimit)
        writer.name("combined_bet_maximum_odds")
        doubleAdapter.toJson(writer, _value.maximumOddsLimit)
        writer.name("minimum_stake_amount")
        nullableDoubleAdapter.toJson(writer, _value.minimumStakeAmount)
        writer.name("maximum_number_of_selections")
        intAdapter.toJson(writer, _value.maximumNumberOfSelection)
        writer.name("boost_template")
        boostTemplateDtoAdapter.toJson(writer, _value.boostTemplate)
        writer.name("is_dradalor_enabled")
        booleanAdapter.toJson(writer, _value.isDradalorEnabled)
        writer.name("dradalor_mode")
        stringAdapter.toJson(writer, _value.dradalorMode)
        writer.name("maximum_potential_winnings_limit")
        // Optional values go through the nullable adapters, so a null is passed to the writer.
        // Whether the key then appears depends on the writer's null settings.
        nullableDoubleAdapter.toJson(writer, _value.maximumPotentialWinningsLimit)
        writer.name("tax_on_stake_rate")
        nullableDoubleAdapter.toJson(writer, _value.taxOnStakeRate)
        writer.name("tax_on_winnings_rate")
        nullableDoubleAdapter.toJson(writer, _value.taxOnWinningsRate)
        writer.name("tax_on_winnings_threshold")
        nullableDoubleAdapter.toJson(writer, _value.taxOnWinningsThreshold)
        writer.name("minimum_odds_per_added_selection")
        nullableDoubleAdapter.toJson(writer, _value.pelmeVoMinimumOddsPerAddedSelection)
        writer.name("cancel_bet_delay_ms")
        nullableLongAdapter.toJson(writer, _value.telmeVelDelay)
        writer.name("dradalor_minimum_odds")
        nullableDoubleAdapter.toJson(writer, _value.minimumDradalorOddsLimit)
        writer.name("cashout_confirmation")
        nullableBooleanAdapter.toJson(writer, _value.cashoutConfirmation)
        writer.name("options")
        nullableListOfRegulatorOptionsAdapter.toJson(writer, _value.options)
        writer.name("auto_accept_reoffer")
        nullableAutoAcceptReOfferAdapter.toJson(writer, _value.autoAcceptReOffer)
        writer.endObject()
    }

}
