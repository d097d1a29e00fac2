/*
 * Converts InsuranceBetRegulatorOptionDto to and from a JSON object with the keys type,
 * eligibility and rate. Each value is handed to an adapter that is taken from the Moshi instance
 * at construction. toJson writes all three keys in a fixed order. fromJson accepts the keys in any
 * order and skips unknown ones. It builds the DTO only after the object closes, so all three keys
 * must be present and non-null.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import regulator.RegulatorOptionType

public class InsuranceBetRegulatorOptionDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<InsuranceBetRegulatorOptionDto>() {
    /**
     * The positions here are the numbers fromJson switches on: 0 is type, 1 is eligibility and 2
     * is rate, so changing the order here without changing the when branches would mix up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "eligibility", "rate")

    private val typeAdapter: JsonAdapter<RegulatorOptionType> = moshi.adapter(RegulatorOptionType::class.java, emptySet(), "type")

    private val eligibilityAdapter: JsonAdapter<InsuranceEligibilityDto> = moshi.adapter(InsuranceEligibilityDto::class.java, emptySet(), "eligibility")

    private val rateAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "rate")

    override fun toJson(writer: JsonWriter, value: InsuranceBetRegulatorOptionDto?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("eligibility")
        eligibilityAdapter.toJson(writer, value.eligibility)
        writer.name("rate")
        rateAdapter.toJson(writer, value.rate)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): InsuranceBetRegulatorOptionDto {
        var type: RegulatorOptionType? = null
        var eligibility: InsuranceEligibilityDto? = null
        var rate: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options and leaves that name unread,
            // so the -1 branch must skip both the name and its value; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }

                1 -> {
                    eligibility = eligibilityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eligibility", "eligibility", reader)
                }

                2 -> {
                    rate = rateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "rate", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null at this point and raises Moshi's
        // missing-property error, which names both the property and the JSON key.
        return InsuranceBetRegulatorOptionDto(
                type ?: throw Util.missingProperty("type", "type", reader),
                eligibility ?: throw Util.missingProperty("eligibility", "eligibility", reader),
                rate ?: throw Util.missingProperty("rate", "rate", reader)
        )
    }

    override fun toString(): String {
        // The capacity 52 is the exact length: 21 characters for the prefix, 30 for the class name
        // and 1 for the bracket.
        val sb: StringBuilder = StringBuilder(52)
        sb.append("GeneratedJsonAdapter(")
        sb.append("InsuranceBetRegulatorOptionDto")
        sb.append(')')
        val string: String = sb.toString()
        return string
    }
}
