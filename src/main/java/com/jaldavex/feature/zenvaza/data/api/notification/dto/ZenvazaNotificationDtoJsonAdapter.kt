/*
 * Converts ZenvazaNotificationDto to and from JSON objects with Moshi. Writing puts out all five
 * keys in a fixed order, one type adapter per value. Reading matches each key against a prepared
 * options table, hands its value to the string, SportType or boolean adapter, and skips unknown
 * keys. Every field is required, so either a JSON null or an absent key throws an exception naming
 * both the property and its JSON key.
 */
package com.jaldavex.feature.zenvaza.data.api.notification.dto

import app.model.SportType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ZenvazaNotificationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZenvazaNotificationDto>() {
    /**
     * selectName returns a key's index in this list, from 0 for zenvaza_challenge_id to 4 for
     * has_opted_in, and the when branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zenvaza_challenge_id", "bet_id", "player_name", "sport", "has_opted_in")

    /**
     * This single adapter reads and writes all three String properties, even though it is
     * requested under the name challengeIdentifier.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation?>(), "challengeIdentifier")

    private val sportAdapter: JsonAdapter<SportType> = moshi.adapter(SportType::class.java, emptySet<Annotation?>(), "sport")

    /**
     * Requests the primitive boolean type, which matches the non-null hasOptedIn property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation?>(), "hasOptedIn")

    override fun toJson(writer: JsonWriter, value: ZenvazaNotificationDto?) {
        if (value == null) {
            // A null value is rejected with an exception rather than written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zenvaza_challenge_id")
        stringAdapter.toJson(writer, value.challengeIdentifier)
        writer.name("bet_id")
        stringAdapter.toJson(writer, value.betIdentifier)
        writer.name("player_name")
        stringAdapter.toJson(writer, value.goalScorer)
        writer.name("sport")
        sportAdapter.toJson(writer, value.sport)
        writer.name("has_opted_in")
        booleanAdapter.toJson(writer, value.hasOptedIn)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ZenvazaNotificationDto {
        reader.beginObject()

        // Each field starts as null, so the checks after the loop can tell a key that never
        // appeared; a repeated key simply overwrites the earlier value.
        var challengeIdentifier: String? = null
        var betIdentifier: String? = null
        var goalScorer: String? = null
        var sport: SportType? = null
        var hasOptedIn: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    challengeIdentifier = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null value fails at once, before any later
                    // keys are read.
                    if (challengeIdentifier == null) {
                        throw Util.unexpectedNull("challengeIdentifier", "zenvaza_challenge_id", reader)
                    }
                }
                1 -> {
                    betIdentifier = stringAdapter.fromJson(reader)
                    if (betIdentifier == null) {
                        throw Util.unexpectedNull("betIdentifier", "bet_id", reader)
                    }
                }
                2 -> {
                    goalScorer = stringAdapter.fromJson(reader)
                    if (goalScorer == null) {
                        throw Util.unexpectedNull("goalScorer", "player_name", reader)
                    }
                }
                3 -> {
                    sport = sportAdapter.fromJson(reader)
                    if (sport == null) {
                        throw Util.unexpectedNull("sport", "sport", reader)
                    }
                }
                4 -> {
                    hasOptedIn = booleanAdapter.fromJson(reader)
                    if (hasOptedIn == null) {
                        throw Util.unexpectedNull("hasOptedIn", "has_opted_in", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // and it passes over nested objects or arrays whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is consumed, and only the first missing
        // field in declaration order is reported.
        if (challengeIdentifier == null) {
            throw Util.missingProperty("challengeIdentifier", "zenvaza_challenge_id", reader)
        }
        if (betIdentifier == null) {
            throw Util.missingProperty("betIdentifier", "bet_id", reader)
        }
        if (goalScorer == null) {
            throw Util.missingProperty("goalScorer", "player_name", reader)
        }
        if (sport == null) {
            throw Util.missingProperty("sport", "sport", reader)
        }
        if (hasOptedIn == null) {
            throw Util.missingProperty("hasOptedIn", "has_opted_in", reader)
        }
        // The checks above smart-cast all five locals to non-null, so the constructor receives
        // plain values.
        return ZenvazaNotificationDto(
            challengeIdentifier = challengeIdentifier,
            betIdentifier = betIdentifier,
            goalScorer = goalScorer,
            sport = sport,
            hasOptedIn = hasOptedIn,
        )
    }

    /**
     * The capacity is the exact output length: GeneratedJsonAdapter( is 21, ZenvazaNotificationDto
     * is 20, and the closing parenthesis is 1, for 42.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ZenvazaNotificationDto").append(')')
    }
}
