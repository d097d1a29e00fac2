/*
 * Converts OtaStringDto to and from a JSON object by hand. fromJson reads the four fields in any
 * order into nullable locals and builds the object only after the closing brace, once every field
 * is present and non-null. toJson writes the fields back in a fixed order. Nested values go
 * through adapters taken from the supplied Moshi once, at construction, so translations are parsed
 * by whatever adapter Moshi holds for OtaStringTranslationDto.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ota.OtaStringType

internal class OtaStringDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OtaStringDto>() {
    /**
     * The index of each name here is the case number selectName returns in fromJson, so reordering
     * these strings without reordering the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "key",
            "project",
            "type",
            "translations",
        )

    /**
     * This single String adapter serves both key and project.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "key",
        )
    private val typeAdapter: JsonAdapter<OtaStringType> =
        moshi.adapter(
            OtaStringType::class.java,
            emptySet(),
            "type",
        )
    /**
     * The List type is built with Types.newParameterizedType because a class literal cannot carry
     * the element type, and Moshi needs it to read each element as OtaStringTranslationDto.
     */
    private val translationsAdapter: JsonAdapter<List<OtaStringTranslationDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OtaStringTranslationDto::class.java,
            ),
            emptySet(),
            "translations",
        )

    override fun toString(): String = "GeneratedJsonAdapter(OtaStringDto)"

    /**
     * A field given as JSON null fails at once through unexpectedNull, and a field that is absent
     * fails after endObject through missingProperty. If a name appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): OtaStringDto {
        var key: String? = null
        var project: String? = null
        var type: OtaStringType? = null
        var translations: List<OtaStringTranslationDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, so extra fields, as in
            // {"key":"a","extra":1,...}, are skipped rather than rejected.
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                1 -> {
                    project = stringAdapter.fromJson(reader)
                    if (project == null) {
                        throw Util.unexpectedNull("project", "project", reader)
                    }
                }
                2 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                3 -> {
                    translations = translationsAdapter.fromJson(reader)
                    if (translations == null) {
                        throw Util.unexpectedNull(
                            "translations",
                            "translations",
                            reader,
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace before the required checks, which leaves the reader
        // positioned after this object for the parent's parsing.
        reader.endObject()

        // Besides reporting absent fields, these checks smart-cast the locals to non-null for the
        // constructor call.
        if (key == null) throw Util.missingProperty("key", "key", reader)
        if (project == null) throw Util.missingProperty("project", "project", reader)
        if (type == null) throw Util.missingProperty("type", "type", reader)
        if (translations == null) throw Util.missingProperty("translations", "translations", reader)

        return OtaStringDto(
            key = key,
            project = project,
            type = type,
            translations = translations,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OtaStringDto?,
    ) {
        // A null value is rejected instead of being written as JSON null, so callers that need
        // null output must wrap this adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All four fields are always written, in the order key, project, type, translations,
        // whatever order they were read in.
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("project")
        stringAdapter.toJson(writer, value.project)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.endObject()
    }
}
