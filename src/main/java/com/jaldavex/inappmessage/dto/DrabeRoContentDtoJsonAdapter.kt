/*
 * Converts DrabeRoContentDto to and from a JSON object with five required string keys. fromJson
 * gathers values by key into nullable locals and only builds the DTO after endObject. A null value
 * therefore fails at once, while a missing key fails once the whole object is read. toJson hands
 * off to writeDto, which writes the keys in declaration order.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DrabeRoContentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DrabeRoContentDto>() {
    /**
     * selectName returns the position of a key in this list, so account_closure_date is 3 and
     * documents is 4 here, unlike the fullscreen adapter's order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_link", "cta_text", "action_text",
        "account_closure_date", "documents")

    /**
     * Every field is read and written through this one String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appLink")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("DrabeRoContentDto").append(')')
    }

    override fun toJson(writer: JsonWriter, value: DrabeRoContentDto?) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): DrabeRoContentDto {
        var appLink: String? = null
        var ctaText: String? = null
        var actionText: String? = null
        var accountClosureDate: String? = null
        var documents: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"app_link":"x","extra":1} stores app_link and skips extra through the
            // -1 branch. It then fails after the loop because cta_text was never seen.
            when (reader.selectName(options)) {
                0 -> appLink = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("appLink", "app_link", reader)
                1 -> ctaText = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ctaText", "cta_text", reader)
                2 -> actionText = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("actionText", "action_text", reader)
                3 -> accountClosureDate = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("accountClosureDate", "account_closure_date", reader)
                4 -> documents = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("documents", "documents", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Each elvis throws missingProperty, so the error reports the first absent key in the
        // order the arguments are listed here.
        return DrabeRoContentDto(
            appLink = appLink ?: throw missingProperty("appLink", "app_link", reader),
            ctaText = ctaText ?: throw missingProperty("ctaText", "cta_text", reader),
            actionText = actionText ?: throw missingProperty("actionText", "action_text", reader),
            accountClosureDate = accountClosureDate
                ?: throw missingProperty("accountClosureDate", "account_closure_date", reader),
            documents = documents ?: throw missingProperty("documents", "documents", reader)
        )
    }

    fun writeDto(writer: JsonWriter, dto: DrabeRoContentDto?) {
        // toJson receives a nullable value, so a null that reaches this point raises a
        // NullPointerException rather than writing JSON null.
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
        writer.name("account_closure_date")
        stringAdapter.toJson(writer, dto.accountClosureDate)
        writer.name("documents")
        stringAdapter.toJson(writer, dto.documents)
        writer.endObject()
    }
}
