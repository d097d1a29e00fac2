/*
 * Reads and writes NotificationPreferencesDto as a flat JSON object of six Boolean keys, sharing
 * one Boolean adapter from the supplied Moshi instance across every field. fromJson walks the
 * object once and matches each name against a fixed options list whose positions choose the field
 * to fill. It builds the DTO only after endObject, so every key has had a chance to appear before
 * the missing-key checks run. toJson writes the six keys in one fixed order, whatever order they
 * were read in.
 */
package com.jaldavex.feature.notification.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NotificationPreferencesDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<NotificationPreferencesDto>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson must keep this exact order; inserting a name in the middle shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("opt_in_push_sports",
            "opt_in_push_bet_won", "opt_in_push_casino", "opt_in_push_poker",
            "opt_in_sms_marketing", "opt_in_email_marketing")

    /**
     * One adapter serves all six fields, even though the field name passed in names only the
     * first.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "optInPushSport")

    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("NotificationPreferencesDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): NotificationPreferencesDto {
        // Each local starts null and is set only when its key is read; a repeated key overwrites
        // the earlier value, so the last one wins.
        var optInPushSport: Boolean? = null
        var optInPushBetWon: Boolean? = null
        var optInPushCasino: Boolean? = null
        var optInPushPoker: Boolean? = null
        var optInText: Boolean? = null
        var optInEmail: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a key that is present is rejected here, apart from the
                    // missing-key check below; for example, {"opt_in_push_sports": null} fails at
                    // this point.
                    optInPushSport = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optInPushSport",
                            "opt_in_push_sports", reader)
                }
                1 -> {
                    optInPushBetWon = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optInPushBetWon",
                            "opt_in_push_bet_won", reader)
                }
                2 -> {
                    optInPushCasino = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optInPushCasino",
                            "opt_in_push_casino", reader)
                }
                3 -> {
                    optInPushPoker = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optInPushPoker",
                            "opt_in_push_poker", reader)
                }
                4 -> {
                    optInText = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optInText",
                            "opt_in_sms_marketing", reader)
                }
                5 -> {
                    optInEmail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optInEmail",
                            "opt_in_email_marketing", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in declaration order, so when several keys are absent the error names
        // the first one; for example, missing both opt_in_push_casino and opt_in_sms_marketing
        // reports optInPushCasino.
        return NotificationPreferencesDto(
                optInPushSport = optInPushSport ?: throw Util.missingProperty("optInPushSport",
                        "opt_in_push_sports", reader),
                optInPushBetWon = optInPushBetWon ?: throw Util.missingProperty("optInPushBetWon",
                        "opt_in_push_bet_won", reader),
                optInPushCasino = optInPushCasino ?: throw Util.missingProperty("optInPushCasino",
                        "opt_in_push_casino", reader),
                optInPushPoker = optInPushPoker ?: throw Util.missingProperty("optInPushPoker",
                        "opt_in_push_poker", reader),
                optInText = optInText ?: throw Util.missingProperty("optInText",
                        "opt_in_sms_marketing", reader),
                optInEmail = optInEmail ?: throw Util.missingProperty("optInEmail",
                        "opt_in_email_marketing", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NotificationPreferencesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written on every call, and any extra keys that fromJson skipped are not
        // carried over to the output.
        writer.beginObject()
        writer.name("opt_in_push_sports")
        booleanAdapter.toJson(writer, value_.optInPushSport)
        writer.name("opt_in_push_bet_won")
        booleanAdapter.toJson(writer, value_.optInPushBetWon)
        writer.name("opt_in_push_casino")
        booleanAdapter.toJson(writer, value_.optInPushCasino)
        writer.name("opt_in_push_poker")
        booleanAdapter.toJson(writer, value_.optInPushPoker)
        writer.name("opt_in_sms_marketing")
        booleanAdapter.toJson(writer, value_.optInText)
        writer.name("opt_in_email_marketing")
        booleanAdapter.toJson(writer, value_.optInEmail)
        writer.endObject()
    }
}
