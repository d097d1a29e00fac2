/*
 * Reads and writes PlaceBetsRequestDto as a JSON object, using one Moshi adapter per property
 * type, each resolved once from the Moshi instance. fromJson records in a bit mask which defaulted
 * properties appeared. When all of them appeared, it builds the object with the primary
 * constructor; otherwise it uses Kotlin's synthetic defaults constructor, found by reflection and
 * cached. betSelections, amount and isDradalor are required: a JSON null for one of them fails
 * while reading, and its absence fails after the object closes. toJson writes all eight keys in a
 * fixed order.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceBetsRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlaceBetsRequestDto>() {
    /**
     * Index order here sets the branch numbers 0 to 7 in fromJson and matches the constructor's
     * parameter order, because mask bit i refers to parameter i.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "betSelections",
            "systemBetInfo",
            "amount",
            "tokenDelay",
            "multipleBoostId",
            "isDradalor",
            "comboSelections",
            "isInsured",
        )

    private val betSelectionsAdapter: JsonAdapter<List<PlacedSelectionDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlacedSelectionDto::class.java),
            emptySet(),
            "betSelections",
        )

    private val systemBetInfoAdapter: JsonAdapter<SystemBetInfoDto?> =
        moshi.adapter(SystemBetInfoDto::class.java, emptySet(), "systemBetInfo")

    private val amountAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amount")

    private val tokenDelayAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tokenDelay")

    /**
     * The boxed Long type lets this adapter yield null, unlike the primitive adapters used for
     * required fields.
     */
    private val multipleBoostIdAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "multipleBoostId")

    /**
     * One Boolean adapter serves both isDradalor and isInsured.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDradalor")

    private val comboSelectionsAdapter: JsonAdapter<List<ComboSelectionDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ComboSelectionDto::class.java),
            emptySet(),
            "comboSelections",
        )

    @Volatile
    private var cachedConstructor: Constructor<PlaceBetsRequestDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlaceBetsRequestDto)"

    override fun fromJson(reader: JsonReader): PlaceBetsRequestDto {
        var betSelections: List<PlacedSelectionDto>? = null
        var systemBetInfo: SystemBetInfoDto? = null
        var amount: Double? = null
        var tokenDelay: String? = null
        var multipleBoostId: Long? = null
        var isDradalor: Boolean? = null
        var comboSelections: List<ComboSelectionDto>? = null
        // Starts at the declared default; when isInsured is absent this value is still passed, but
        // bit 7 stays set, so the constructor applies its own default.
        var isInsured = false
        // Every bit starts set, and a set bit i later tells the defaults constructor to use the
        // default for parameter i. Reading a defaulted property clears its bit, so bits 1, 3, 4, 6
        // and 7 track systemBetInfo, tokenDelay, multipleBoostId, comboSelections and isInsured.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    betSelections = betSelectionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "betSelections",
                            "betSelections",
                            reader
                        )

                1 -> {
                    systemBetInfo = systemBetInfoAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, because the mask
                    // records presence, not value.
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 ->
                    amount = amountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "amount",
                            "amount",
                            reader
                        )

                3 -> {
                    tokenDelay = tokenDelayAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    multipleBoostId = multipleBoostIdAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 ->
                    isDradalor = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isDradalor",
                            "isDradalor",
                            reader
                        )

                6 -> {
                    comboSelections = comboSelectionsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    // Unlike the nullable defaulted properties, an explicit null for isInsured is
                    // rejected rather than replaced by its default.
                    isInsured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isInsured",
                        "isInsured",
                        reader
                    )
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                -1 -> {
                    // Unrecognised keys are skipped with their values, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every optional property was present: the primary constructor can be used directly
        if (mask == 0xFFFFFF25.toInt()) {
            return PlaceBetsRequestDto(
                betSelections = betSelections ?: throw Util.missingProperty(
                    "betSelections",
                    "betSelections",
                    reader
                ),
                systemBetInfo = systemBetInfo,
                amount = amount ?: throw Util.missingProperty(
                    "amount",
                    "amount",
                    reader
                ),
                tokenDelay = tokenDelay,
                multipleBoostId = multipleBoostId,
                isDradalor = isDradalor ?: throw Util.missingProperty(
                    "isDradalor",
                    "isDradalor",
                    reader
                ),
                comboSelections = comboSelections,
                isInsured = isInsured,
            )
        }

        // Otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor = cachedConstructor ?: PlaceBetsRequestDto::class.java.getDeclaredConstructor(
            List::class.java,
            SystemBetInfoDto::class.java,
            Double::class.javaPrimitiveType,
            String::class.java,
            Long::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            // Caching means later reads with absent optional keys skip the getDeclaredConstructor
            // search.
            cachedConstructor = it
        }

        // Arguments follow the declared parameter order, followed by the mask and a null marker;
        // absent required properties still throw before the reflective call.
        return localConstructor.newInstance(
            betSelections ?: throw Util.missingProperty(
                "betSelections",
                "betSelections",
                reader
            ),
            systemBetInfo,
            amount ?: throw Util.missingProperty(
                "amount",
                "amount",
                reader
            ),
            tokenDelay,
            multipleBoostId,
            isDradalor ?: throw Util.missingProperty(
                "isDradalor",
                "isDradalor",
                reader
            ),
            comboSelections,
            isInsured,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: PlaceBetsRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each key is written even when its value is null; whether the null then appears in the
        // output depends on the writer's own null settings.
        writer.beginObject()
        writer.name("betSelections")
        betSelectionsAdapter.toJson(writer, value.betSelections)
        writer.name("systemBetInfo")
        systemBetInfoAdapter.toJson(writer, value.systemBetInfo)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("tokenDelay")
        tokenDelayAdapter.toJson(writer, value.tokenDelay)
        writer.name("multipleBoostId")
        multipleBoostIdAdapter.toJson(writer, value.multipleBoostId)
        writer.name("isDradalor")
        booleanAdapter.toJson(writer, value.isDradalor)
        writer.name("comboSelections")
        comboSelectionsAdapter.toJson(writer, value.comboSelections)
        writer.name("isInsured")
        // The shared Boolean adapter writes isInsured just as it wrote isDradalor.
        booleanAdapter.toJson(writer, value.isInsured)
        writer.endObject()
    }
}
