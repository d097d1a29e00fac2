/*
 * Reads and writes BoostTemplateDto as a JSON object with the keys min_odds, percentages,
 * max_boost_amount, dradalor_reward_cap and type. fromJson rejects an explicit null for a required
 * key as soon as it is read, and rejects a required key that never appeared once the object ends.
 * Only max_boost_amount is tracked in the mask, because it is the one property with a default. If
 * that key was seen the plain constructor runs; otherwise the cached reflective one runs. toJson
 * writes all five keys in declaration order.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import types.BoostType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class BoostTemplateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BoostTemplateDto>() {
    /**
     * Positions 0 to 4 are the selectName results handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "min_odds", "percentages", "max_boost_amount", "dradalor_reward_cap",
            "type"
        )

    /**
     * Shared by minOdds and dradalorRewardCap; maxBoostAmount has its own boxed-Double adapter.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "minOdds"
    )

    /**
     * Built for the parameterized type List<PercentageTransfoDto>, so each element is decoded as a
     * PercentageTransfoDto.
     */
    private val percentagesAdapter: JsonAdapter<List<PercentageTransfoDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PercentageTransfoDto::class.java
        ),
        emptySet(),
        "percentages"
    )

    /**
     * Uses boxed Double so that a JSON null decodes to null for the optional maxBoostAmount.
     */
    private val maxBoostAmountAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "maxBoostAmount"
    )

    private val typeAdapter: JsonAdapter<BoostType> = moshi.adapter(
        BoostType::class.java,
        emptySet(),
        "type"
    )

    @Volatile
    private var constructorRef: Constructor<BoostTemplateDto>? = null

    override fun fromJson(reader: JsonReader): BoostTemplateDto {
        var minOdds: Double? = null
        var percentages: List<PercentageTransfoDto>? = null
        var maxBoostAmount: Double? = null
        var dradalorRewardCap: Double? = null
        var type: BoostType? = null
        // Only bit 0x4 (maxBoostAmount, parameter index 2) is ever cleared, so the mask ends as
        // either -1 or -1 and ~4 = -5.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    minOdds = doubleAdapter.fromJson(reader)
                    // A JSON null for min_odds fails here, before the rest of the object is read.
                    if (minOdds == null) {
                        throw Util.unexpectedNull(
                            "minOdds",
                            "min_odds",
                            reader
                        )
                    }
                }
                1 -> {
                    percentages = percentagesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "percentages",
                            "percentages",
                            reader
                        )
                }
                // No null check is done, because maxBoostAmount accepts null; seeing the key
                // clears its bit even when its value is null.
                2 -> {
                    maxBoostAmount = maxBoostAmountAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    dradalorRewardCap = doubleAdapter.fromJson(reader)
                    if (dradalorRewardCap == null) {
                        throw Util.unexpectedNull(
                            "dradalorRewardCap",
                            "dradalor_reward_cap",
                            reader
                        )
                    }
                }
                4 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with all five keys present the mask is -5 and the plain constructor runs; the
        // missingProperty checks still throw if a required key never appeared.
        return if (mask == -5) {
            BoostTemplateDto(
                minOdds = minOdds ?: throw Util.missingProperty(
                    "minOdds",
                    "min_odds",
                    reader
                ),percentages = percentages ?: throw Util.missingProperty(
                    "percentages",
                    "percentages",
                    reader
                ),maxBoostAmount = maxBoostAmount,dradalorRewardCap = dradalorRewardCap ?: throw Util.missingProperty(
                    "dradalorRewardCap",
                    "dradalor_reward_cap",
                    reader
                ),type = type ?: throw Util.missingProperty(
                    "type",
                    "type",
                    reader
                )
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<BoostTemplateDto> =
                constructorRef ?: BoostTemplateDto::class.java.getDeclaredConstructor(
                    Double::class.java,
                    List::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaPrimitiveType,
                    BoostType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // The parameter list looked up above uses primitive double for minOdds and
                    // dradalorRewardCap and boxed Double for maxBoostAmount, matching each
                    // parameter's nullability; the result is cached for later calls.
                    constructorRef = it
                }
            // Required values are checked again here, because a missing max_boost_amount says
            // nothing about whether the required keys were seen; with bit 0x4 still set in the
            // mask, maxBoostAmount defaults to null.
            localConstructor.newInstance(
                minOdds ?: throw Util.missingProperty("minOdds", "min_odds", reader),
                percentages ?: throw Util.missingProperty("percentages", "percentages", reader),
                maxBoostAmount,
                dradalorRewardCap ?: throw Util.missingProperty("dradalorRewardCap", "dradalor_reward_cap", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BoostTemplateDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_odds")
        doubleAdapter.toJson(writer, value_.minOdds)
        writer.name("percentages")
        percentagesAdapter.toJson(writer, value_.percentages)
        writer.name("max_boost_amount")
        maxBoostAmountAdapter.toJson(writer, value_.maxBoostAmount)
        writer.name("dradalor_reward_cap")
        doubleAdapter.toJson(writer, value_.dradalorRewardCap)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 38 equals the length of GeneratedJsonAdapter(BoostTemplateDto): 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("BoostTemplateDto")
        append(')')
    }
}
