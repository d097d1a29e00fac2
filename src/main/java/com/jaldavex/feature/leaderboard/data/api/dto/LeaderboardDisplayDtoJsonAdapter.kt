/*
 * Reads and writes the display block of a leaderboard as a JSON object with four required keys,
 * each decoded by its own child adapter. The child adapters are obtained once from Moshi at
 * construction and reused on every call. fromJson fills one local per key in a single pass over
 * the object and then builds the DTO. toJson emits the keys back in the same order, so output from
 * toJson can be read again by fromJson.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.jaldavex.core.challenge.data.dto.ChallengeImageUrlsDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

internal class LeaderboardDisplayDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardDisplayDto>() {
    /**
     * The indices 0 to 3 returned by selectName follow this order, and the when branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "images_v2",
            "card",
            "editorial_conditions",
            "conditions"
        )

    /**
     * The JSON key is images_v2 while the property is image; the label passed here is the property
     * name used in adapter lookup errors.
     */
    private val imageAdapter: JsonAdapter<ChallengeImageUrlsDto> =
        moshi.adapter<ChallengeImageUrlsDto>(
            ChallengeImageUrlsDto::class.java,
            emptySet(),
            "image"
        )

    private val cardAdapter: JsonAdapter<LeaderboardCardDto> =
        moshi.adapter<LeaderboardCardDto>(
            LeaderboardCardDto::class.java,
            emptySet(),
            "card"
        )

    private val editorialConditionsAdapter: JsonAdapter<LeaderboardEditorialConditionsDto> =
        moshi.adapter<LeaderboardEditorialConditionsDto>(
            LeaderboardEditorialConditionsDto::class.java,
            emptySet(),
            "editorialConditions"
        )

    private val conditionsAdapter: JsonAdapter<LeaderboardConditionsDto> =
        moshi.adapter<LeaderboardConditionsDto>(
            LeaderboardConditionsDto::class.java,
            emptySet(),
            "conditions"
        )

    /**
     * The capacity 43 is the exact length of the result, because LeaderboardDisplayDto is also 21
     * characters long.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("LeaderboardDisplayDto")
            append(')')
        }

    override fun fromJson(reader: JsonReader): LeaderboardDisplayDto {
        // A null local after the loop means the key was absent, because every branch either stores
        // a non-null value or throws.
        var image: ChallengeImageUrlsDto? = null

        var card: LeaderboardCardDto? = null

        var editorialConditions: LeaderboardEditorialConditionsDto? = null

        var conditions: LeaderboardConditionsDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; each value is parsed as soon as its key is matched, so
            // no buffering is needed.
            when (reader.selectName(options)) {
                // For {"images_v2": null} this throws unexpectedNull with property image and key
                // images_v2, without reading further keys.
                0 ->
                    image =
                        imageAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "image",
                                "images_v2",
                                reader
                            )

                1 ->
                    card =
                        cardAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "card",
                                "card",
                                reader
                            )

                2 ->
                    editorialConditions =
                        editorialConditionsAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "editorialConditions",
                                "editorial_conditions",
                                reader
                            )

                3 ->
                    conditions =
                        conditionsAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "conditions",
                                "conditions",
                                reader
                            )

                -1 -> {
                    // Unknown keys such as a future field are skipped together with their values,
                    // so additions on the server side do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before the checks below; an empty object {} passes the loop and then
        // fails on image, the first argument.
        reader.endObject()
        return LeaderboardDisplayDto(
            image =
                image ?: throw JsonErrors.missingProperty(
                    "image",
                    "images_v2",
                    reader
                ),
            card =
                card ?: throw JsonErrors.missingProperty(
                    "card",
                    "card",
                    reader
                ),
            editorialConditions =
                editorialConditions ?: throw JsonErrors.missingProperty(
                    "editorialConditions",
                    "editorial_conditions",
                    reader
                ),
            conditions =
                conditions ?: throw JsonErrors.missingProperty(
                    "conditions",
                    "conditions",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeaderboardDisplayDto?) {
        // Throwing here keeps toJson from emitting an empty or partial object for a null DTO.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The nested objects are written by their own adapters between beginObject and endObject,
        // so each appears as a nested JSON value under its key.
        writer.beginObject()
        writer.name("images_v2")
        imageAdapter.toJson(writer, value_.image)
        writer.name("card")
        cardAdapter.toJson(writer, value_.card)
        writer.name("editorial_conditions")
        editorialConditionsAdapter.toJson(writer, value_.editorialConditions)
        writer.name("conditions")
        conditionsAdapter.toJson(writer, value_.conditions)
        writer.endObject()
    }
}
