/*
 * Converts DigestLimitsRequestDto to and from JSON, where each of the seven integer keys may be
 * absent or null. fromJson reads the keys in any order into local variables and records in a
 * bitmask which ones appeared. It then either calls the primary constructor or, through
 * reflection, the Kotlin defaults constructor, which fills the missing ones with their declared
 * defaults. The reflective constructor is looked up once and cached for later calls. toJson always
 * writes all seven keys in a fixed order.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DigestLimitsRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DigestLimitsRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "weekly_deposit_limit",
        "automatic_withdrawal_amount",
        "weekly_bet_limit",
        "daily_time_limit",
        "monthly_time_limit",
        "daily_bet_limit",
        "monthly_bet_limit",
    )

    /**
     * Built for the boxed Integer type so fields can carry JSON null. The same instance serves all
     * seven keys.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "weeklyDepositLimit",
    )

    /**
     * Caches the reflective constructor lookup. Two threads may both perform the lookup, but
     * either result works, and the field only avoids repeating the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<DigestLimitsRequestDto>? = null

    override fun fromJson(reader: JsonReader): DigestLimitsRequestDto {
        var weeklyDepositLimit: Int? = null
        var automaticWithdrawalAmount: Int? = null
        var weeklyWagerLimit: Int? = null
        var dailyTimeLimit: Int? = null
        var monthlyTimeLimit: Int? = null
        var dailyWagerLimit: Int? = null
        var monthlyWagerLimit: Int? = null
        // Starts with every bit set. Each key read clears its own bit, 0 through 6 in options
        // order, and a set bit later tells the defaults constructor to use that parameter's
        // default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    weeklyDepositLimit = integerAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is JSON null, so an explicit
                    // null counts as supplied.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    automaticWithdrawalAmount = integerAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    weeklyWagerLimit = integerAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    dailyTimeLimit = integerAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    monthlyTimeLimit = integerAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    dailyWagerLimit = integerAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    monthlyWagerLimit = integerAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All fields present: use the primary constructor, otherwise the defaults constructor
        if (mask == 0xffffff80.toInt()) {
            // Reached only when all seven keys appeared, since 0xffffff80 is -1 with bits 0
            // through 6 cleared. No reflection is needed here.
            return DigestLimitsRequestDto(
                weeklyDepositLimit = weeklyDepositLimit,
                automaticWithdrawalAmount = automaticWithdrawalAmount,
                weeklyWagerLimit = weeklyWagerLimit,
                dailyTimeLimit = dailyTimeLimit,
                monthlyTimeLimit = monthlyTimeLimit,
                dailyWagerLimit = dailyWagerLimit,
                monthlyWagerLimit = monthlyWagerLimit,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var ctor = constructorRef
            if (ctor == null) {
                // The lookup takes the seven field types, then an int bitmask, then a marker
                // parameter. At the call below, the marker is passed null.
                ctor = DigestLimitsRequestDto::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            }
            // Example: an input with only weekly_bet_limit and daily_bet_limit clears bits 2 and
            // 5, giving mask 0xffffffdb. The other five fields then take their default of null.
            return ctor.newInstance(
                weeklyDepositLimit,
                automaticWithdrawalAmount,
                weeklyWagerLimit,
                dailyTimeLimit,
                monthlyTimeLimit,
                dailyWagerLimit,
                monthlyWagerLimit,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DigestLimitsRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those whose value is null. Whether null entries appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("weekly_deposit_limit")
        integerAdapter.toJson(writer, value_.weeklyDepositLimit)
        writer.name("automatic_withdrawal_amount")
        integerAdapter.toJson(writer, value_.automaticWithdrawalAmount)
        writer.name("weekly_bet_limit")
        integerAdapter.toJson(writer, value_.weeklyWagerLimit)
        writer.name("daily_time_limit")
        integerAdapter.toJson(writer, value_.dailyTimeLimit)
        writer.name("monthly_time_limit")
        integerAdapter.toJson(writer, value_.monthlyTimeLimit)
        writer.name("daily_bet_limit")
        integerAdapter.toJson(writer, value_.dailyWagerLimit)
        writer.name("monthly_bet_limit")
        integerAdapter.toJson(writer, value_.monthlyWagerLimit)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(44).append("GeneratedJsonAdapter(").append("DigestLimitsRequestDto").append(')').toString()
}
