/*
 * Converts BetSettingsRequestDto to and from a JSON object with the keys auto_accept_reoffer and
 * cashout_confirmation, and hands each value to an adapter taken from the given Moshi. fromJson
 * records which keys it saw in a bitmask. When both keys were seen it uses the plain constructor;
 * otherwise it uses a cached reflective constructor that fills the rest from the class defaults.
 * toJson writes both keys every time, in a fixed order.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class BetSettingsRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetSettingsRequestDto>() {
    /**
     * The order of the names sets the indices that selectName returns: 0 for auto_accept_reoffer
     * and 1 for cashout_confirmation.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "auto_accept_reoffer",
            "cashout_confirmation"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "autoAcceptReOffer"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "cashoutConfirmation"
    )

    /**
     * Looked up lazily the first time an object arrives with a key missing, then reused;
     * concurrent first calls may each do the lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<BetSettingsRequestDto>? = null

    override fun fromJson(reader: JsonReader): BetSettingsRequestDto {
        var autoAcceptReOffer: String? = null
        var cashoutConfirmation: Boolean? = null
        // Every bit starts set, and a set bit tells the synthetic constructor to use that
        // parameter's default; with both keys present the mask becomes -1 and ~1 and ~2 = -4.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    autoAcceptReOffer = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    cashoutConfirmation = booleanAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    // Unknown names and their values, including nested objects, are skipped, so
                    // extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only cashout_confirmation is present the mask is -3, so the reflective path
        // runs and autoAcceptReOffer takes its default.
        return if (mask == -4) {
            BetSettingsRequestDto(
                autoAcceptReOffer = autoAcceptReOffer,
                cashoutConfirmation = cashoutConfirmation
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<BetSettingsRequestDto> =
                constructorRef ?: BetSettingsRequestDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            localConstructor.newInstance(
                autoAcceptReOffer,
                cashoutConfirmation,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BetSettingsRequestDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auto_accept_reoffer")
        stringAdapter.toJson(writer, value_.autoAcceptReOffer)
        writer.name("cashout_confirmation")
        booleanAdapter.toJson(writer, value_.cashoutConfirmation)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("BetSettingsRequestDto")
        append(')')
    }
}
