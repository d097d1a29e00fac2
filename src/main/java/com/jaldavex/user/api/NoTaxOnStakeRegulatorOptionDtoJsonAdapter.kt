/*
 * Converts NoTaxOnStakeRegulatorOptionDto to and from a JSON object with the keys type and
 * eligibility. The nested eligibility object is handed to the adapter Moshi supplies for
 * NoTaxEligibilityDto, so that adapter's own key and null rules apply inside it. Both keys are
 * required: a JSON null fails while reading, and an absent key fails when the DTO is built.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import regulator.RegulatorOptionType

public class NoTaxOnStakeRegulatorOptionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NoTaxOnStakeRegulatorOptionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "eligibility",
    )

    /**
     * Whatever RegulatorOptionType value the JSON holds is passed through; this adapter does not
     * compare it with NO_TAX_ON_STAKE.
     */
    private val typeAdapter: JsonAdapter<RegulatorOptionType> =
        moshi.adapter(RegulatorOptionType::class.java, emptySet(),
        "type")

    private val eligibilityAdapter: JsonAdapter<NoTaxEligibilityDto> =
        moshi.adapter(NoTaxEligibilityDto::class.java,
        emptySet(), "eligibility")

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("NoTaxOnStakeRegulatorOptionDto").append(')')
        }

    override fun fromJson(reader: JsonReader): NoTaxOnStakeRegulatorOptionDto {
        var type: RegulatorOptionType? = null
        var eligibility: NoTaxEligibilityDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier, and any key other than type and
            // eligibility is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    eligibility = eligibilityAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("eligibility", "eligibility",
                            reader)
                }
            }
        }
        reader.endObject()
        // type is checked before eligibility, so an object that lacks both keys reports type.
        return NoTaxOnStakeRegulatorOptionDto(
            type = type ?: throw com.squareup.moshi.internal.Util.missingProperty("type", "type", reader),
            eligibility = eligibility ?: throw com.squareup.moshi.internal.Util.missingProperty("eligibility", "eligibility",
                    reader)
        )
    }

    /**
     * Writes type before eligibility, and throws instead of writing JSON null when value is null.
     */
    override fun toJson(writer: JsonWriter, value: NoTaxOnStakeRegulatorOptionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("eligibility")
        eligibilityAdapter.toJson(writer, value.eligibility)
        writer.endObject()
    }
}
