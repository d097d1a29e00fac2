/*
 * Reads and writes DocumentInfoDto as a JSON object with the keys uploaded and subtype. The flag
 * goes through a Boolean adapter and the subtype through a DocumentTypeDto adapter. Only uploaded
 * is required, while subtype may be null or absent. Unknown keys are skipped, and writing a null
 * DTO throws unless the adapter is wrapped with nullSafe().
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import registerdata.DocumentTypeDto

class DocumentInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentInfoDto>() {
    private val options = JsonReader.Options.of("uploaded", "subtype")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "uploaded")
    private val subtypeAdapter = moshi.adapter<DocumentTypeDto>(DocumentTypeDto::class.java, emptySet(), "subtype")

    override fun toJson(writer: JsonWriter, value: DocumentInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uploaded")
        booleanAdapter.toJson(writer, value.uploaded)
        writer.name("subtype")
        subtypeAdapter.toJson(writer, value.subtype)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DocumentInfoDto {
        var uploaded: Boolean? = null
        var subtype: DocumentTypeDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uploaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploaded", "uploaded", reader)
                // There is no null check here, so an explicit null subtype and a missing subtype
                // key both end up as null, and the result cannot tell them apart.
                1 -> subtype = subtypeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing-key check runs after endObject, so {"subtype":null} is read in full before
        // it fails for the absent uploaded key.
        return DocumentInfoDto(
            uploaded = uploaded ?: throw Util.missingProperty("uploaded", "uploaded", reader),
            subtype = subtype,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(DocumentInfoDto)"
}
