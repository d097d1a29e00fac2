/*
 * Reads and writes RequestedAdditionalInformationDto as a JSON object of three boolean fields, all
 * handled by one shared boolean adapter. fromJson clears one bit of an int mask for each field it
 * finds. At the end the mask picks the constructor: the plain one when all three fields were
 * present, otherwise a cached, reflected default-argument constructor that fills absent fields
 * with their defaults.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RequestedAdditionalInformationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestedAdditionalInformationDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "isBetInformationRequested",
            "isTicketInformationRequested",
            "isSelectionInformationRequested",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isBetInformationRequested")

    @Volatile
    private var constructorRef: Constructor<RequestedAdditionalInformationDto>? = null

    override fun fromJson(reader: JsonReader): RequestedAdditionalInformationDto {
        // These false values are placeholders for absent fields; the constructor replaces them
        // with defaults because their mask bits stay set.
        var betInformationRequested: Boolean = false
        var ticketInformationRequested: Boolean = false
        var selectionInformationRequested: Boolean = false

        // Bits of parameters left at their default value, for the synthetic defaults constructor
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    betInformationRequested =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBetInformationRequested", "isBetInformationRequested", reader)
                    // Each field clears its own bit with and, so the fields can arrive in any
                    // order: bit 0 here, then bit 1 (0xfffffffd) and bit 2 (0xfffffffb) below.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    ticketInformationRequested =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTicketInformationRequested", "isTicketInformationRequested", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    selectionInformationRequested =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelectionInformationRequested", "isSelectionInformationRequested", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Keys not listed in options are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xfffffff8 is -1 with bits 0 to 2 cleared, which happens only when all three fields
        // appeared. For example, if only isTicketInformationRequested is present the mask is
        // 0xfffffffd, so the else branch runs with bits 0 and 2 still set.
        if (mask == 0xfffffff8.toInt()) {
            return RequestedAdditionalInformationDto(
                betInformationRequested,
                ticketInformationRequested,
                selectionInformationRequested,
            )
        } else {
            // The lookup signature is the three booleans, the int mask and the marker type, in the
            // order of Kotlin's synthetic default-argument constructor.
            val localConstructor: Constructor<RequestedAdditionalInformationDto> =
                constructorRef ?: RequestedAdditionalInformationDto::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }

            return localConstructor.newInstance(
                betInformationRequested,
                ticketInformationRequested,
                selectionInformationRequested,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RequestedAdditionalInformationDto?) {
        // Null values are rejected; wrap this adapter with nullSafe to allow them.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All three flags are always written, including any that equal their defaults.
        writer.beginObject()
        writer.name("isBetInformationRequested")
        booleanAdapter.toJson(writer, value_.isBetInformationRequested)
        writer.name("isTicketInformationRequested")
        booleanAdapter.toJson(writer, value_.isTicketInformationRequested)
        writer.name("isSelectionInformationRequested")
        booleanAdapter.toJson(writer, value_.isSelectionInformationRequested)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RequestedAdditionalInformationDto)"
    }
}
