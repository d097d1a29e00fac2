/*
 * Reads and writes PlaceRequestDto as JSON, passing the bets list and the
 * requestedAdditionalInformation object to adapters taken from Moshi at construction. fromJson
 * records in mask0 which defaulted parameters were present. When all of them were present, it
 * calls the ordinary constructor. Otherwise it calls the Kotlin default-arguments constructor
 * through reflection so that the declared default applies. That reflective constructor is looked
 * up once and kept in constructorRef.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class PlaceRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlaceRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bets",
        "requestedAdditionalInformation")

    private val betsAdapter: JsonAdapter<List<PlaceBetsRequestDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PlaceBetsRequestDto::class.java),
        emptySet(), "bets")

    private val requestedAdditionalInformationAdapter: JsonAdapter<RequestedAdditionalInformationDto> =
            moshi.adapter(RequestedAdditionalInformationDto::class.java, emptySet(),
        "requestedAdditionalInformation")

    /**
     * Volatile so a constructor stored by one thread is seen by others; concurrent first calls may
     * each do the lookup, which only repeats the same result.
     */
    @Volatile
    private var constructorRef: Constructor<PlaceRequestDto>? = null

    public override
    fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PlaceRequestDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): PlaceRequestDto {
        // All bits start set; bit 1 (value 2) stands for requestedAdditionalInformation, the
        // constructor's second parameter, and is cleared when that key is read.
        var mask0 = -1
        var bets: List<PlaceBetsRequestDto>? = null
        var requestedAdditionalInformation: RequestedAdditionalInformationDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bets = betsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets",
                        reader)
                1 -> {
                    requestedAdditionalInformation = requestedAdditionalInformationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestedAdditionalInformation",
                "requestedAdditionalInformation", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with both keys present mask0 becomes -1 & ~2 = 0xfffffffd, so the direct call
        // runs and the cast succeeds; without the second key mask0 stays -1 and the reflective
        // path runs.
        return if (mask0 == 0xfffffffd.toInt()) {
            PlaceRequestDto(
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
                requestedAdditionalInformation =
                        requestedAdditionalInformation as RequestedAdditionalInformationDto
            )
        } else {
            val localConstructor: Constructor<PlaceRequestDto> = this.constructorRef ?:
                PlaceRequestDto::class.java.getDeclaredConstructor(List::class.java,
                        RequestedAdditionalInformationDto::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask0 tells the constructor which arguments to replace with defaults,
            // so the null passed for an absent requestedAdditionalInformation is never used; the
            // last null fills the marker parameter.
            localConstructor.newInstance(
                bets ?: throw Util.missingProperty("bets", "bets", reader),
                requestedAdditionalInformation,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, dto: PlaceRequestDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        betsAdapter.toJson(writer, dto.bets)
        writer.name("requestedAdditionalInformation")
        requestedAdditionalInformationAdapter.toJson(writer,
            dto.requestedAdditionalInformation)
        writer.endObject()
    }
}
