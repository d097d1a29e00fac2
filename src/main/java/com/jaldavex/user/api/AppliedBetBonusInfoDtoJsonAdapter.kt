/*
 * Converts AppliedBetBonusInfoDto to and from a JSON object with Moshi. The constructor resolves
 * one delegate adapter per distinct property type, and both toJson and fromJson route every
 * property through those delegates. fromJson accepts keys in any order and records in an int
 * bitmask which of the 17 keys it saw. When all 17 were seen it calls the primary constructor;
 * otherwise it calls, through reflection, the constructor variant that fills in defaults for the
 * missing keys. That constructor is looked up on first need and cached in constructorRef.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util
/**
 * The Moshi instance is used only by the property initializers to resolve delegate adapters, and
 * the adapter keeps no reference to it.
 */
public class AppliedBetBonusInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppliedBetBonusInfoDto>() {
    /**
     * Each name's position in this list is the index selectName returns, or -1 for an unlisted
     * name. It must match both the when branches in fromJson and the bit each branch clears in
     * mask0; reordering one without the others would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("multipleBoostId", "minOdds",
            "minNbSelection", "maxNbSelection", "percentages", "status", "creationDate",
            "startDate", "endDate", "suspendDate", "countryCode", "isGrossWinnings",
            "isBonusPercentLadder", "maxBoostAmount", "maxBoostAmountCurrencyCode",
            "notEligibleSelectionNullifiesAllBoost", "freebetsAmountThreshold")

    /**
     * javaObjectType selects the boxed java.lang.Long adapter so that a null value can be carried;
     * the trailing name only labels the lookup in error messages. Each delegate is shared by every
     * property of its type, e.g. the Double one serves minOdds, maxBoostAmount and
     * freebetsAmountThreshold.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "multipleBoostId")

    private val nullableDoubleAtomicTypeAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "minOdds")

    private val nullableIntAtomicTypeAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "minNbSelection")

    /**
     * The parameterized List<PercentageDto> type makes Moshi resolve an element adapter for
     * PercentageDto rather than treating the elements as untyped values.
     */
    private val nullableListOfPercentageDtoAdapter: JsonAdapter<List<PercentageDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PercentageDto::class.java),
            emptySet(), "percentages")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "creationDate")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "countryCode")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isGrossWinnings")


    @Volatile
    private var constructorRef: Constructor<AppliedBetBonusInfoDto>? = null

    /**
     * Writes all 17 keys in the same order as options. For null properties the delegates write a
     * JSON null, so whether "key": null appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AppliedBetBonusInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("multipleBoostId")
        nullableLongAdapter.toJson(writer, value.multipleBoostId)

        writer.name("minOdds")
        nullableDoubleAtomicTypeAdapter.toJson(writer, value.minOdds)

        writer.name("minNbSelection")
        nullableIntAtomicTypeAdapter.toJson(writer, value.minNbSelection)

        writer.name("maxNbSelection")
        nullableIntAtomicTypeAdapter.toJson(writer, value.maxNbSelection)

        writer.name("percentages")
        nullableListOfPercentageDtoAdapter.toJson(writer, value.percentages)

        writer.name("status")
        nullableIntAtomicTypeAdapter.toJson(writer, value.status)

        writer.name("creationDate")
        nullableDateAdapter.toJson(writer, value.creationDate)

        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value.startDate)

        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value.endDate)

        writer.name("suspendDate")
        nullableDateAdapter.toJson(writer, value.suspendDate)

        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)

        writer.name("isGrossWinnings")
        nullableBooleanAdapter.toJson(writer, value.isGrossWinnings)

        writer.name("isBonusPercentLadder")
        nullableBooleanAdapter.toJson(writer, value.isBonusPercentLadder)

        writer.name("maxBoostAmount")
        nullableDoubleAtomicTypeAdapter.toJson(writer, value.maxBoostAmount)

        writer.name("maxBoostAmountCurrencyCode")
        nullableStringAdapter.toJson(writer, value.maxBoostAmountCurrencyCode)

        writer.name("notEligibleSelectionNullifiesAllBoost")
        nullableBooleanAdapter.toJson(writer, value.notEligibleSelectionNullifiesAllBoost)

        writer.name("freebetsAmountThreshold")
        nullableDoubleAtomicTypeAdapter.toJson(writer, value.freebetsAmountThreshold)

        writer.endObject()
    }

    /**
     * Every local starts as null, which is also each DTO property's default, so an absent key and
     * an explicit JSON null end with the same value.
     */
    override fun fromJson(reader: JsonReader): AppliedBetBonusInfoDto {
        var multipleBoostId: Long? = null
        var minOdds: Double? = null
        var minNbSelection: Int? = null
        var maxNbSelection: Int? = null
        var percentages: List<PercentageDto>? = null
        var status: Int? = null
        var creationDate: Date? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var suspendDate: Date? = null
        var countryCode: String? = null
        var isGrossWinnings: Boolean? = null
        var isBonusPercentLadder: Boolean? = null
        var maxBoostAmount: Double? = null
        var maxBoostAmountCurrencyCode: String? = null
        var notEligibleSelectionNullifiesAllBoost: Boolean? = null
        var freebetsAmountThreshold: Double? = null
        // mask0 starts with all 32 bits set, and reading key i clears bit i: 0xfffffffe clears bit
        // 0, 0xfffffffd clears bit 1, up to 0xfffeffff for bit 16. A key seen twice keeps its
        // later value, and its bit is already clear.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    multipleBoostId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    minOdds = nullableDoubleAtomicTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    minNbSelection = nullableIntAtomicTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    maxNbSelection = nullableIntAtomicTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    percentages = nullableListOfPercentageDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    status = nullableIntAtomicTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    creationDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    startDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    endDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    suspendDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    isGrossWinnings = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    isBonusPercentLadder = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    maxBoostAmount = nullableDoubleAtomicTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    maxBoostAmountCurrencyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    notEligibleSelectionNullifiesAllBoost = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    freebetsAmountThreshold = nullableDoubleAtomicTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has consumed only the key, so its value, including any nested
                    // object or array, must be skipped too to leave the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffe0000 has bits 0–16 cleared and bits 17–31 still set, meaning all 17 keys were read
        // and no defaults are needed. Example: JSON containing only minOdds and status leaves
        // mask0 = 0xffffffdd, so control takes the else branch.
        if (mask0 == 0xfffe0000.toInt()) {
            return AppliedBetBonusInfoDto(
                multipleBoostId = multipleBoostId,
                minOdds = minOdds,
                minNbSelection = minNbSelection,
                maxNbSelection = maxNbSelection,
                percentages = percentages,
                status = status,
                creationDate = creationDate,
                startDate = startDate,
                endDate = endDate,
                suspendDate = suspendDate,
                countryCode = countryCode,
                isGrossWinnings = isGrossWinnings,
                isBonusPercentLadder = isBonusPercentLadder,
                maxBoostAmount = maxBoostAmount,
                maxBoostAmountCurrencyCode = maxBoostAmountCurrencyCode,
                notEligibleSelectionNullifiesAllBoost = notEligibleSelectionNullifiesAllBoost,
                freebetsAmountThreshold = freebetsAmountThreshold
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the 17 property types, then a
            // primitive int bitmask and a marker parameter that keeps its signature distinct from
            // the primary one. A set bit in that mask means "use this property's default", which
            // matches mask0 clearing the bits of keys that were seen.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AppliedBetBonusInfoDto> =
                this.constructorRef ?:
                AppliedBetBonusInfoDto::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Double::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    List::class.java, Int::class.javaObjectType, Date::class.java, Date::class.java,
                    Date::class.java, Date::class.java, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                    Boolean::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // All locals are passed, including nulls for unseen keys; the constructor replaces
            // those with defaults wherever mask0 has a set bit. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                multipleBoostId,
                minOdds,
                minNbSelection,
                maxNbSelection,
                percentages,
                status,
                creationDate,
                startDate,
                endDate,
                suspendDate,
                countryCode,
                isGrossWinnings,
                isBonusPercentLadder,
                maxBoostAmount,
                maxBoostAmountCurrencyCode,
                notEligibleSelectionNullifiesAllBoost,
                freebetsAmountThreshold,
                mask0,
                null
            )
        }
    }

    /**
     * Returns a fixed label naming the DTO; 44 only presizes the builder.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("AppliedBetBonusInfoDto").append(')') }
}
