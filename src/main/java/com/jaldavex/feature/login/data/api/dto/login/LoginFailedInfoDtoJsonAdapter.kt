/*
 * Reads and writes LoginFailedInfoDto as a JSON object with the keys "reason", "can_reregister"
 * and "reactivation_date", handing each value to an adapter obtained from Moshi. fromJson requires
 * reason and can_reregister to be present and non-null, accepts reactivation_date as absent or
 * null, and skips keys it does not know. writeDto, reached through toJson, emits all three keys in
 * that fixed order.
 */
package com.jaldavex.feature.login.data.api.dto.login

import app.auth.LoginStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class LoginFailedInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginFailedInfoDto>() {
    /**
     * Positions here are the selectName results matched in fromJson: 0 reason, 1 can_reregister, 2
     * reactivation_date; any other key gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "reason",
            "can_reregister",
            "reactivation_date",
        )
    private val reasonAdapter: JsonAdapter<LoginStatus> =
        moshi.adapter(
            LoginStatus::class.java,
            emptySet(),
            "reason",
        )

    /**
     * Requests the primitive boolean type, the Java form of the non-null Kotlin Boolean property.
     */
    private val canReregisterAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "canReregister",
        )

    private val reactivationDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "reactivationDate",
        )

    override fun toJson(
        writer: JsonWriter,
        value: LoginFailedInfoDto?,
    ) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): LoginFailedInfoDto {
        var reason: LoginStatus? = null
        var canReregister: Boolean? = null
        var reactivationDate: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reason = reasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason", reader)
                }

                1 -> {
                    canReregister =
                        canReregisterAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "canReregister",
                            "can_reregister",
                            reader,
                        )
                }

                // There is no null check here: an explicit JSON null and a missing key both leave
                // reactivationDate null, so the two cases cannot be told apart after reading.
                2 -> {
                    reactivationDate = reactivationDateAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the closing brace; e.g. an object holding only
        // "reason" passes the reason check and throws missingProperty for canReregister.
        reader.endObject()
        return LoginFailedInfoDto(
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            canReregister = canReregister ?: throw Util.missingProperty("canReregister", "can_reregister", reader),
            reactivationDate = reactivationDate,
        )
    }

    fun writeDto(
        writer: JsonWriter,
        dto: LoginFailedInfoDto?,
    ) {
        // A null value returns control before beginObject, so nothing reaches the writer.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reason")
        reasonAdapter.toJson(writer, dto.reason)

        writer.name("can_reregister")
        canReregisterAdapter.toJson(writer, dto.canReregister)

        // The key is written even when reactivationDate is null, and the value is left to
        // reactivationDateAdapter.
        writer.name("reactivation_date")
        reactivationDateAdapter.toJson(writer, dto.reactivationDate)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("LoginFailedInfoDto").append(')')
        }
}
