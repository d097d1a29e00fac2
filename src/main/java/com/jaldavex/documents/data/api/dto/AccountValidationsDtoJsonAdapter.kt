/*
 * Converts AccountValidationsDto to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object's keys once, keeps each known value in a nullable local, and checks
 * that the required list arrived only after endObject, then builds the DTO. toJson writes both
 * keys in a fixed order. Items in the list are handled by the AccountValidationsItemDto adapter
 * that the Moshi instance supplies at construction.
 */
package com.jaldavex.documents.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AccountValidationsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AccountValidationsDto>() {

    /**
     * The key order here fixes the indexes that selectName returns: 0 for kyc_validations and 1
     * for remaining_days_to_validate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kyc_validations", "remaining_days_to_validate")

    private val accountValidationItemsAdapter: JsonAdapter<List<AccountValidationsItemDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, AccountValidationsItemDto::class.java), emptySet(), "accountValidationItems")

    private val remainingDaysToValidateAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "remainingDaysToValidate")

    override fun fromJson(reader: JsonReader): AccountValidationsDto {
        reader.beginObject()
        var accountValidationItems: List<AccountValidationsItemDto>? = null
        var remainingDaysToValidate: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountValidationItems =
                        accountValidationItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountValidationItems", "kyc_validations", reader)
                }
                // A JSON null and an absent key both leave remainingDaysToValidate null, and a
                // repeated key keeps its last value.
                1 -> remainingDaysToValidate = remainingDaysToValidateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An object without kyc_validations, such as {}, fails here instead of producing an empty
        // list.
        if (accountValidationItems != null) {
            return AccountValidationsDto(accountValidationItems, remainingDaysToValidate)
        } else {
            throw Util.missingProperty("accountValidationItems", "kyc_validations", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountValidationsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kyc_validations")
        accountValidationItemsAdapter.toJson(writer, value_.accountValidationItems)
        writer.name("remaining_days_to_validate")
        // A null count goes through the adapter's null handling, so whether the key appears
        // depends on the writer's serializeNulls setting.
        remainingDaysToValidateAdapter.toJson(writer, value_.remainingDaysToValidate)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact length: a 21-character prefix, the 21-character class name
     * and one parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AccountValidationsDto").append(')')
    }
}
