/*
 * Converts a ReferralGodchildrenDto to and from a JSON object with five keys. fromJson matches
 * each name against options by position, decodes the value with that field's adapter, and keeps it
 * in a nullable local until endObject. After that, the four required fields throw if absent, while
 * nextPage may stay null. The list adapter hands each element to the adapter Moshi holds for
 * ReferralGodchildDto, and one Int adapter serves both counters. toJson writes all five keys in
 * the same order as options.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.model2.PeriodUnit

internal class ReferralGodchildrenDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReferralGodchildrenDto>() {
    /**
     * The when branches below rely on this order: index 0 is "godchildren" and index 4 is
     * "next_page".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "godchildren",
        "time_period",
        "godchild_count_limit",
        "current_godchild_count",
        "next_page",
    )

    /**
     * Built with Types.newParameterizedType so that Moshi resolves an adapter for a List of
     * ReferralGodchildDto rather than a raw List.
     */
    private val godchildrenAdapter: JsonAdapter<List<ReferralGodchildDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReferralGodchildDto::class.java),
        emptySet(),
        "godchildren",
    )

    private val timePeriodAdapter: JsonAdapter<PeriodUnit> = moshi.adapter(
        PeriodUnit::class.java,
        emptySet(),
        "timePeriod",
    )

    /**
     * Shared by both count fields; the property name passed here is only the first one's.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "godchildCountLimit",
    )

    /**
     * Typed as a non-null String, but Moshi's built-in String adapter is null-safe, which is what
     * lets the nextPage branch below accept a JSON null.
     */
    private val nextPageAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nextPage",
    )

    override fun fromJson(reader: JsonReader): ReferralGodchildrenDto {
        var godchildren: List<ReferralGodchildDto>? = null
        var timePeriod: PeriodUnit? = null
        var godchildCountLimit: Int? = null
        var currentGodchildCount: Int? = null
        var nextPage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    godchildren = godchildrenAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "godchildren",
                        KEY_GODCHILDREN,
                        reader,
                    )
                }
                1 -> {
                    timePeriod = timePeriodAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timePeriod",
                        KEY_TIME_PERIOD,
                        reader,
                    )
                }
                2 -> {
                    godchildCountLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "godchildCountLimit",
                        KEY_GODCHILD_COUNT_LIMIT,
                        reader,
                    )
                }
                3 -> {
                    currentGodchildCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currentGodchildCount",
                        KEY_CURRENT_GODCHILD_COUNT,
                        reader,
                    )
                }
                4 -> {
                    // There is neither a null check nor a missing-key check, so a JSON null and an
                    // absent "next_page" both leave nextPage null.
                    nextPage = nextPageAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported in this order, starting with godchildren; a key seen
        // twice keeps its last value.
        return ReferralGodchildrenDto(
            godchildren = godchildren ?: throw Util.missingProperty(
                "godchildren",
                KEY_GODCHILDREN,
                reader,
            ),
            timePeriod = timePeriod ?: throw Util.missingProperty(
                "timePeriod",
                KEY_TIME_PERIOD,
                reader,
            ),
            godchildCountLimit = godchildCountLimit ?: throw Util.missingProperty(
                "godchildCountLimit",
                KEY_GODCHILD_COUNT_LIMIT,
                reader,
            ),
            currentGodchildCount = currentGodchildCount ?: throw Util.missingProperty(
                "currentGodchildCount",
                KEY_CURRENT_GODCHILD_COUNT,
                reader,
            ),
            nextPage = nextPage,
        )
    }

    /**
     * A null nextPage is passed to the String adapter as it is, and the writer's own null handling
     * decides what appears in the output.
     */
    override fun toJson(writer: JsonWriter, value: ReferralGodchildrenDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(KEY_GODCHILDREN)
        godchildrenAdapter.toJson(writer, value.godchildren)
        writer.name(KEY_TIME_PERIOD)
        timePeriodAdapter.toJson(writer, value.timePeriod)
        writer.name(KEY_GODCHILD_COUNT_LIMIT)
        intAdapter.toJson(writer, value.godchildCountLimit)
        writer.name(KEY_CURRENT_GODCHILD_COUNT)
        intAdapter.toJson(writer, value.currentGodchildCount)
        writer.name(KEY_NEXT_PAGE_URL)
        nextPageAdapter.toJson(writer, value.nextPage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReferralGodchildrenDto)"

    /**
     * Mirrors the private keys of ReferralGodchildrenDto; the JSON names read here and the ones
     * declared on the DTO must stay equal.
     */
    companion object {
        private const val KEY_GODCHILDREN = "godchildren"
        private const val KEY_TIME_PERIOD = "time_period"
        private const val KEY_GODCHILD_COUNT_LIMIT = "godchild_count_limit"
        private const val KEY_CURRENT_GODCHILD_COUNT = "current_godchild_count"
        private const val KEY_NEXT_PAGE_URL = "next_page"
    }
}
