/*
 * Converts PlacedSelectionDto to and from a JSON object with four named fields, passing each
 * field's value to a Moshi adapter that is built once in the constructor. fromJson collects the
 * fields, in any order, into nullable locals and uses an int mask to record whether
 * betSelectionErrorCode appeared. It then calls the constructor directly, or calls a reflected
 * default-argument constructor cached in constructorRef when that field is absent. toJson always
 * writes all four fields in one fixed order.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PlacedSelectionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlacedSelectionDto>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list means reordering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "selectionIdentifier",
            "odds",
            "isLive",
            "betSelectionErrorCode",
        )

    private val selectionIdentifierDtoAdapter: JsonAdapter<SelectionIdentifierDto> =
        moshi.adapter(
            SelectionIdentifierDto::class.java, emptySet(), "selectionIdentifier"
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "odds")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isLive")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "betSelectionErrorCode")

    @Volatile
    private var constructorRef: Constructor<PlacedSelectionDto>? = null

    override fun fromJson(reader: JsonReader): PlacedSelectionDto {
        var selectionIdentifierDto: SelectionIdentifierDto? = null
        var odds: Double? = null
        var isLive: Boolean? = null
        // Placeholder passed to the default-argument constructor when the field is absent; there
        // the still-set mask bit makes the constructor use its own default instead.
        var betSelectionErrorCode: Int = 0

        // Bits of parameters left at their default value, for the synthetic defaults constructor
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values; a repeated name
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    selectionIdentifierDto = selectionIdentifierDtoAdapter.fromJson(reader)

                    // A JSON null here fails at once with unexpectedNull, while an absent key is
                    // only reported after the loop, as missingProperty.
                    if (selectionIdentifierDto == null) {
                        throw Util.unexpectedNull(
                            "selectionIdentifier",
                            "selectionIdentifier",
                            reader
                        )
                    }
                }
                1 -> odds =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds", "odds", reader)
                2 -> isLive =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive", "isLive", reader)
                3 -> {
                    betSelectionErrorCode =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "betSelectionErrorCode",
                            "betSelectionErrorCode",
                            reader
                        )
                    // Clears only bit 3, the flag for the fourth constructor parameter: -1 is
                    // 0xffffffff, and removing 8 gives 0xfffffff7.
                    mask = 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Equal only when betSelectionErrorCode was read, so every argument is known and the
        // ordinary constructor is enough.
        if (mask == 0xfffffff7.toInt()) {
            return PlacedSelectionDto(
                selectionIdentifier = selectionIdentifierDto
                    ?: throw Util.missingProperty("selectionIdentifier", "selectionIdentifier", reader),
                odds = odds ?: throw Util.missingProperty("odds", "odds", reader),
                isLive = isLive ?: throw Util.missingProperty("isLive", "isLive", reader),
                betSelectionErrorCode = betSelectionErrorCode
            )
        } else {
            // The parameter list follows Kotlin's synthetic default-argument constructor: the four
            // properties, then the int mask, then the marker type.
            val localConstructor = constructorRef ?: PlacedSelectionDto::class.java.getDeclaredConstructor(
                SelectionIdentifierDto::class.java,
                Double::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // With mask still -1, bit 3 is set, so the constructor substitutes the default for
            // betSelectionErrorCode; the three required values are still checked for presence
            // first.
            return localConstructor.newInstance(
                selectionIdentifierDto
                    ?: throw Util.missingProperty("selectionIdentifier", "selectionIdentifier", reader),
                odds ?: throw Util.missingProperty("odds", "odds", reader),
                isLive ?: throw Util.missingProperty("isLive", "isLive", reader),
                betSelectionErrorCode,
                mask,
                null
            )
        }

    }

    override fun toJson(writer: JsonWriter, value_: PlacedSelectionDto?) {
        // Null values are rejected; callers who need null support must wrap this adapter with
        // nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("selectionIdentifier")
        selectionIdentifierDtoAdapter.toJson(writer, value_.selectionIdentifier)
        writer.name("odds")
        doubleAdapter.toJson(writer, value_.odds)
        writer.name("isLive")
        booleanAdapter.toJson(writer, value_.isLive)
        writer.name("betSelectionErrorCode")
        intAdapter.toJson(writer, value_.betSelectionErrorCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PlacedSelectionDto)"
    }
}
