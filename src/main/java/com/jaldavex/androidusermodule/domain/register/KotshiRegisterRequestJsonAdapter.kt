/*
 * Converts RegisterRequest to and from JSON through Moshi, delegating the nested registerModel and
 * gSko objects to adapters looked up once at construction. Reading matches keys against a fixed
 * options table, skips unknown keys and throws a NullPointerException when registerModel is
 * missing or null. footprint keeps the constructor default unless its key appears. Writing names
 * the three fields in a fixed order.
 */
package com.jaldavex.androidusermodule.domain.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("DEPRECATION", "unused", "NAME_SHADOWING", "UNCHECKED_CAST")
class KotshiRegisterRequestJsonAdapter(moshi: Moshi) : NamedJsonAdapter<RegisterRequest>("KotshiJsonAdapter(RegisterRequest)") {
    /**
     * Fetched once per adapter instance, so each parse reuses it instead of asking Moshi again.
     */
    private val nullableRegisterModelAdapter: JsonAdapter<RegisterModel?> = moshi.adapter<RegisterModel?>(RegisterModel::class.java)
    private val nullablePartnerDataAdapter: JsonAdapter<PartnerData?> = moshi.adapter<PartnerData?>(PartnerData::class.java)
    override fun fromJson(reader: JsonReader): RegisterRequest? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // Consumes the null token and returns null instead of a request.
            return reader.nextNull<RegisterRequest>()
        }

        var registerModel: RegisterModel? = null
        var gsko: PartnerData? = null
        var footprint: String? = null
        // Needed because a null footprint alone cannot tell an explicit JSON null from an absent
        // key.
        var isSet_footprint = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, so 0, 1 and 2 follow that
            // order, and -1 means no match.
            when (reader.selectName(options)) {
                0 ->
                    registerModel = nullableRegisterModelAdapter.fromJson(reader)
                1 ->
                    gsko = nullablePartnerDataAdapter.fromJson(reader)
                2 -> {
                    // A JSON null leaves footprint null but still counts as set, so it overrides
                    // the default.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        footprint = reader.nextString()
                    }
                    isSet_footprint = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only registerModel is required, and gsko may stay null.
        var errorBuilder: StringBuilder? = null
        if (registerModel == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "registerModel")
        }
        if (errorBuilder != null) {
            throw NullPointerException(errorBuilder.toString())
        }
        val result = RegisterRequest(
            registerModel!!,
            gsko
        )
        // With no footprint key the copy keeps RegisterRequest's own default, and with
        // "footprint": null the result holds null.
        return result.copy(footprint = if (isSet_footprint) footprint else result.footprint)
    }

    override fun toJson(writer: JsonWriter, value: RegisterRequest?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("registerModel")
        nullableRegisterModelAdapter.toJson(writer, value.registerModel)
        // This key must match the spelling in options, or a written request would not read back
        // its gSko.
        writer.name("gSko")
        nullablePartnerDataAdapter.toJson(writer, value.gSko)
        writer.name("footprint")
        writer.value(value.footprint)
        writer.endObject()
    }

    private companion object {
        /**
         * The order here fixes the indices that fromJson matches on.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("registerModel", "gSko", "footprint")
    }

}
