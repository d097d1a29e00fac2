/*
 * Maps LoginResponseDto to and from a JSON object with four keys. Nested DTOs are read and written
 * through whatever adapter Moshi resolves for their class. When reading, only "status" must be
 * present and non-null; the three info blocks stay null when absent or null, and unrecognized keys
 * are skipped. Nothing in this adapter ties which info block is set to the status value. Writing
 * goes through writeDto and emits all four keys in declaration order.
 */
package com.jaldavex.feature.login.data.api.dto.login

import app.auth.ValidationStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoginResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginResponseDto>() {
    /**
     * Order fixes the indices used in fromJson: 0 digest_info, 1 failed_info, 2 status, 3
     * validated_info.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "digest_info",
            "failed_info",
            "status",
            "validated_info",
        )

    private val digestInfoAdapter: JsonAdapter<DigestInfoDto?> =
        moshi.adapter(
            DigestInfoDto::class.java,
            emptySet(),
            "digestInfo",
        )

    private val failedInfoAdapter: JsonAdapter<LoginFailedInfoDto?> =
        moshi.adapter(
            LoginFailedInfoDto::class.java,
            emptySet(),
            "failedInfo",
        )

    private val statusAdapter: JsonAdapter<ValidationStatus> =
        moshi.adapter(
            ValidationStatus::class.java,
            emptySet(),
            "status",
        )

    private val validatedInfoAdapter: JsonAdapter<LoginValidatedInfoDto?> =
        moshi.adapter(
            LoginValidatedInfoDto::class.java,
            emptySet(),
            "validatedInfo",
        )

    override fun toJson(
        writer: JsonWriter,
        value: LoginResponseDto?,
    ) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): LoginResponseDto {
        // All four start null; after the loop, null means the key was absent or held JSON null,
        // and the optional fields accept either case as is.
        var digestInfo: DigestInfoDto? = null
        var failedInfo: LoginFailedInfoDto? = null
        var status: ValidationStatus? = null
        var validatedInfo: LoginValidatedInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The optional blocks have no unexpectedNull check, so "digest_info": null is
                    // read as null.
                    digestInfo = digestInfoAdapter.fromJson(reader)
                }

                1 -> {
                    failedInfo = failedInfoAdapter.fromJson(reader)
                }

                2 -> {
                    // status is the only field whose JSON null fails here, with an error naming
                    // both the property and the JSON key.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }

                3 -> {
                    validatedInfo = validatedInfoAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status": S, "failed_info": {...}} yields digestInfo and validatedInfo as
        // null; without "status", the missingProperty error is thrown after the object is fully
        // consumed.
        return LoginResponseDto(
            digestInfo = digestInfo,
            failedInfo = failedInfo,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            validatedInfo = validatedInfo,
        )
    }

    fun writeDto(
        writer: JsonWriter,
        dto: LoginResponseDto?,
    ) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order whatever order they were read in, so a round trip can
        // reorder the JSON.
        writer.beginObject()
        writer.name("digest_info")
        digestInfoAdapter.toJson(writer, dto.digestInfo)

        writer.name("failed_info")
        failedInfoAdapter.toJson(writer, dto.failedInfo)

        writer.name("status")
        statusAdapter.toJson(writer, dto.status)

        writer.name("validated_info")
        validatedInfoAdapter.toJson(writer, dto.validatedInfo)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("LoginResponseDto").append(')')
        }
}
