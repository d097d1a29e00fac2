/*
 * Converts ReferralBonusDto to and from a JSON object with one key, bonus_value, which maps to the
 * Kotlin property bonus. The integer passes through an Int adapter, and both a null and a missing
 * value are rejected. Error messages name both the property and the JSON key so failures can be
 * traced either way.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferralBonusDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralBonusDto>() {
    /**
     * The JSON key bonus_value differs from the property name bonus. Only this key is recognised.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bonus_value")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, kotlin.collections.emptySet(), "bonus")


    public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("ReferralBonusDto").append(')') }

    /**
     * For example, {"bonus_value": 5} yields bonus 5. {"bonus_value": null} fails with
     * unexpectedNull, and {} fails with missingProperty.
     */
    public override fun fromJson(reader: JsonReader): ReferralBonusDto {
        var bonus: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The first argument is the property name and the second is the JSON key,
                    // which is why the two differ.
                    bonus = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonus", "bonus_value", reader)
                }
            }
        }
        reader.endObject()
        return ReferralBonusDto(
            bonus = bonus ?: throw Util.missingProperty("bonus", "bonus_value", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: ReferralBonusDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output uses the JSON key bonus_value, not the property name, so a written object reads
        // back through fromJson.
        writer.beginObject()
        writer.name("bonus_value")
        this.intAdapter.toJson(writer, value.bonus)
        writer.endObject()
    }
}
