/*
 * Reads and writes AccountValidationsItemDto with Moshi's streaming API. fromJson matches each key
 * against a three-entry options table and keeps values in nullable locals. After endObject it
 * requires that all three fields were seen. toJson emits them in the same fixed order. Both
 * boolean fields share one adapter, and the code adapter comes from the Moshi instance given at
 * construction.
 */
package com.jaldavex.documents.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.documents.dto.AccountValidationCode
import com.squareup.moshi.internal.Util

internal class AccountValidationsItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AccountValidationsItemDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "is_validated", "is_mandatory_for_regulator")

    private val codeAdapter: JsonAdapter<AccountValidationCode> = moshi.adapter(AccountValidationCode::class.java, emptySet(), "code")

    /**
     * One adapter serves both isValidated and isMandatory, because they have the same type and no
     * qualifier annotations.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isValidated")

    override fun fromJson(reader: JsonReader): AccountValidationsItemDto {
        reader.beginObject()
        var code: AccountValidationCode? = null
        var isValidated: Boolean? = null
        var isMandatory: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null value fails at once with unexpectedNull. An absent key is
                    // caught only after the loop.
                    code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    isValidated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValidated", "is_validated", reader)
                }
                2 -> isMandatory = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isMandatory", "is_mandatory_for_regulator", reader)
            }
        }
        reader.endObject()
        // The checks run in field order, so when both code and is_validated are missing, the error
        // names code.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        } else if (isValidated == null) {
            throw Util.missingProperty("isValidated", "is_validated", reader)
        } else if (isMandatory == null) {
            throw Util.missingProperty("isMandatory", "is_mandatory_for_regulator", reader)
        } else {
            return AccountValidationsItemDto(
                code = code,
                isValidated = isValidated,
                isMandatory = isMandatory,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountValidationsItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("is_validated")
        booleanAdapter.toJson(writer, value_.isValidated)
        writer.name("is_mandatory_for_regulator")
        booleanAdapter.toJson(writer, value_.isMandatory)
        writer.endObject()
    }

    /**
     * The capacity of 47 matches the string: a 21-character prefix, the 25-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AccountValidationsItemDto").append(')')
    }
}
