/*
 * Converts DocumentDto to and from a JSON object whose keys are snake_case. Each field uses a
 * Moshi adapter resolved once in the constructor. fromJson gathers the seven fields into locals
 * and then requires id, filename, type, status and uploaded_at, while refusal_reason and
 * updated_at stay optional. toJson hands off to writeDocumentDto, which writes the same seven keys
 * in a fixed order.
 */
package com.jaldavex.documents.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.documents.dto.DocumentStatus
import doctype.DocumentDtoType
import com.squareup.moshi.internal.Util
import java.util.Date

class DocumentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DocumentDto>() {
    /**
     * The order of keys here fixes the index selectName returns, from 0 for id to 6 for
     * updated_at. Reordering this list means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "filename", "type", "refusal_reason", "status", "uploaded_at", "updated_at")
    /**
     * A plain String adapter, also used to read and write filename.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val typeAdapter: JsonAdapter<DocumentDtoType> = moshi.adapter(DocumentDtoType::class.java, emptySet(), "type")
    private val refusalReasonAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "refusalReason")
    private val statusAdapter: JsonAdapter<DocumentStatus> = moshi.adapter(DocumentStatus::class.java, emptySet(), "status")
    private val uploadDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "uploadDate")
    private val updatedDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "updatedDate")

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. An explicit JSON
     * null on a required key fails at once with unexpectedNull. A required key that is absent
     * fails only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): DocumentDto {
        var filename: String? = null
        reader.beginObject()
        var id: String? = null
        var type: DocumentDtoType? = null
        var refusalReason: String? = null
        var status: DocumentStatus? = null
        var uploadDate: Date? = null
        var updatedDate: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown field: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    filename = idAdapter.fromJson(reader)
                    if (filename == null) {
                        throw Util.unexpectedNull("filename", "filename", reader)
                    }
                }
                2 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                // Optional field: a JSON null or an absent key leaves refusalReason null.
                3 -> refusalReason = refusalReasonAdapter.fromJson(reader)
                4 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                5 -> {
                    uploadDate = uploadDateAdapter.fromJson(reader)
                    if (uploadDate == null) {
                        // The error gives both the Kotlin property name and the JSON key, here
                        // uploadDate and uploaded_at.
                        throw Util.unexpectedNull("uploadDate", "uploaded_at", reader)
                    }
                }
                6 -> updatedDate = updatedDateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The nested lets check required fields in the order id, filename, type, status,
        // uploadDate, so only the first missing one is reported. For example, an object lacking
        // both type and status throws missingProperty for type.
        id?.let { idNonNull ->
            filename?.let { filenameNonNull ->
                type?.let { typeNonNull ->
                    status?.let { statusNonNull ->
                        uploadDate?.let { uploadDateNonNull ->
                            return DocumentDto(idNonNull, filenameNonNull, typeNonNull, refusalReason, statusNonNull, uploadDateNonNull, updatedDate)
                        }
                        throw Util.missingProperty(
                            "uploadDate",
                            "uploaded_at",
                            reader
                        )
                    }
                    throw Util.missingProperty(
                        "status",
                        "status",
                        reader
                    )
                }
                throw Util.missingProperty("type", "type", reader)
            }
            throw Util.missingProperty("filename", "filename", reader)
        }
        throw Util.missingProperty("id", "id", reader)
    }

    override fun toJson(writer: JsonWriter, value: DocumentDto?) {
        writeDocumentDto(writer, value)
    }

    /**
     * Writes every key in the same order as the options list, including refusal_reason and
     * updated_at, whose values are passed on even when null.
     */
    fun writeDocumentDto(writer: JsonWriter, value: DocumentDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value.id)
            writer.name("filename")
            idAdapter.toJson(writer, value.filename)
            writer.name("type")
            typeAdapter.toJson(writer, value.type)
            writer.name("refusal_reason")
            refusalReasonAdapter.toJson(writer, value.refusalReason)
            writer.name("status")
            statusAdapter.toJson(writer, value.status)
            writer.name("uploaded_at")
            uploadDateAdapter.toJson(writer, value.uploadDate)
            writer.name("updated_at")
            updatedDateAdapter.toJson(writer, value.updatedDate)
            writer.endObject()
            return
        }
        // A null DocumentDto is rejected here, so callers that need nulls have to wrap this
        // adapter with nullSafe().
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // A capacity of 33 is the exact output length: 21 characters for "GeneratedJsonAdapter(",
        // 11 for "DocumentDto" and 1 for ")".
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("DocumentDto").append(')')
        return sb.toString()
    }
}
