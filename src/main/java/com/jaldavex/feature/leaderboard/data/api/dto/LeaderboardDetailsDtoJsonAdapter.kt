/*
 * Converts between JSON objects and LeaderboardDetailsDto for Moshi, mapping snake_case keys such
 * as start_date onto Kotlin properties. The constructor fetches one child adapter per value type
 * from the given Moshi instance. fromJson walks the object's keys once, routes each value to its
 * child adapter, and builds the DTO at the end. toJson writes the same five keys in a fixed order
 * through those adapters. All five fields are required and non-null, so a JSON null or an absent
 * key ends in an exception rather than a partial object.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors
import leaderboard.LeaderboardStatus

internal class LeaderboardDetailsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardDetailsDto>() {
    /**
     * The key order here fixes the indices that selectName returns in fromJson; reordering these
     * strings without renumbering the when branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "identifier",
            "status",
            "start_date",
            "end_date",
            "display"
        )

    private val identifierAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "identifier"
        )

    private val statusAdapter: JsonAdapter<LeaderboardStatus> =
        moshi.adapter<LeaderboardStatus>(
            LeaderboardStatus::class.java,
            emptySet(),
            "status"
        )

    /**
     * Built for the primitive long type and shared by start_date and end_date; the last argument
     * only names the field in errors raised while the adapter is being looked up.
     */
    private val startDateAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "startDate"
        )

    private val displayAdapter: JsonAdapter<LeaderboardDisplayDto> =
        moshi.adapter<LeaderboardDisplayDto>(
            LeaderboardDisplayDto::class.java,
            emptySet(),
            "display"
        )

    /**
     * The capacity 43 equals the finished length: 21 characters of GeneratedJsonAdapter(, 21 of
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("LeaderboardDetailsDto")
            append(')')
        }

    override fun fromJson(reader: JsonReader): LeaderboardDetailsDto {
        // Each field starts as null so that the end of fromJson can tell a key that never appeared
        // from one that did.
        var identifier: String? = null

        var status: LeaderboardStatus? = null

        var startDate: Long? = null

        var endDate: Long? = null

        var display: LeaderboardDisplayDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching key in options, or -1 for any other
            // key; if a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once, naming both the Kotlin property
                // and the JSON key, with the reader's path.
                0 ->
                    identifier =
                        identifierAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "identifier",
                                "identifier",
                                reader
                            )

                1 ->
                    status =
                        statusAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "status",
                                "status",
                                reader
                            )

                2 ->
                    startDate =
                        startDateAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "startDate",
                                "start_date",
                                reader
                            )

                // end_date is read through the same Long adapter as start_date, since both hold
                // plain longs.
                3 ->
                    endDate =
                        startDateAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "endDate",
                                "end_date",
                                reader
                            )

                4 ->
                    display =
                        displayAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "display",
                                "display",
                                reader
                            )

                -1 -> {
                    // On -1 selectName leaves the name unconsumed, so the name and its whole
                    // value, nested objects or arrays included, must both be skipped before the
                    // loop moves on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are then checked in argument order: for {"identifier":"x"} the first
        // failure is the absent status, reported through missingProperty with the reader's path.
        reader.endObject()
        return LeaderboardDetailsDto(
            identifier =
                identifier ?: throw JsonErrors.missingProperty(
                    "identifier",
                    "identifier",
                    reader
                ),
            status =
                status ?: throw JsonErrors.missingProperty(
                    "status",
                    "status",
                    reader
                ),
            startDate =
                startDate ?: throw JsonErrors.missingProperty(
                    "startDate",
                    "start_date",
                    reader
                ),
            endDate =
                endDate ?: throw JsonErrors.missingProperty(
                    "endDate",
                    "end_date",
                    reader
                ),
            display =
                display ?: throw JsonErrors.missingProperty(
                    "display",
                    "display",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeaderboardDetailsDto?) {
        // A null value is rejected rather than written as JSON null; callers that need nullable
        // output wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as options and use the JSON names, not the Kotlin
        // property names.
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value_.identifier)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("start_date")
        startDateAdapter.toJson(writer, value_.startDate)
        writer.name("end_date")
        startDateAdapter.toJson(writer, value_.endDate)
        writer.name("display")
        displayAdapter.toJson(writer, value_.display)
        writer.endObject()
    }
}
