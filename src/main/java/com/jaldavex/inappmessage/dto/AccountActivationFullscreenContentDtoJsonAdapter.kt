/*
 * Reads and writes AccountActivationFullscreenContentDto as a JSON object with six required string
 * keys. fromJson collects each key into a nullable local and builds the DTO only after the object
 * is closed. As a result, an explicit JSON null fails as soon as its key is read, while an absent
 * key fails at the end. toJson delegates to writeDto, which emits the keys in a fixed order. One
 * String adapter from the Moshi instance serves every field.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AccountActivationFullscreenContentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AccountActivationFullscreenContentDto>() {
    /**
     * The order of keys here fixes the indexes selectName returns, 0 for app_link through 5 for
     * account_closure_date, and the when branches in fromJson rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_link", "cta_text", "action_text", "documents",
        "highlight_text", "account_closure_date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appLink")

    /**
     * The capacity of 59 equals the length of the resulting text,
     * GeneratedJsonAdapter(AccountActivationFullscreenContentDto).
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("AccountActivationFullscreenContentDto").append(')')
    }

    override fun toJson(writer: JsonWriter, value: AccountActivationFullscreenContentDto?) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): AccountActivationFullscreenContentDto {
        var appLink: String? = null
        var ctaText: String? = null
        var actionText: String? = null
        var documents: String? = null
        var highlightText: String? = null
        var accountClosureDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value. An index of -1 means an
            // unlisted key, whose name and value are both skipped, so extra fields are ignored.
            when (reader.selectName(options)) {
                0 -> appLink = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("appLink", "app_link", reader)
                1 -> ctaText = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ctaText", "cta_text", reader)
                2 -> actionText = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("actionText", "action_text", reader)
                3 -> documents = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("documents", "documents", reader)
                4 -> highlightText = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("highlightText", "highlight_text", reader)
                5 -> accountClosureDate = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("accountClosureDate", "account_closure_date", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A key that was never seen leaves its local null, which throws a JsonDataException naming
        // both the property and the JSON key.
        return AccountActivationFullscreenContentDto(
            appLink = appLink ?: throw missingProperty("appLink", "app_link", reader),
            ctaText = ctaText ?: throw missingProperty("ctaText", "cta_text", reader),
            actionText = actionText ?: throw missingProperty("actionText", "action_text", reader),
            documents = documents ?: throw missingProperty("documents", "documents", reader),
            highlightText = highlightText ?: throw missingProperty("highlightText", "highlight_text", reader),
            accountClosureDate = accountClosureDate
                ?: throw missingProperty("accountClosureDate", "account_closure_date", reader)
        )
    }

    fun writeDto(writer: JsonWriter, dto: AccountActivationFullscreenContentDto?) {
        // Nulls are rejected here, so a nullable DTO must go through the nullSafe wrapper of this
        // adapter.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("app_link")
        stringAdapter.toJson(writer, dto.appLink)
        writer.name("cta_text")
        stringAdapter.toJson(writer, dto.ctaText)
        writer.name("action_text")
        stringAdapter.toJson(writer, dto.actionText)
        writer.name("documents")
        stringAdapter.toJson(writer, dto.documents)
        writer.name("highlight_text")
        stringAdapter.toJson(writer, dto.highlightText)
        writer.name("account_closure_date")
        stringAdapter.toJson(writer, dto.accountClosureDate)
        writer.endObject()
    }
}
