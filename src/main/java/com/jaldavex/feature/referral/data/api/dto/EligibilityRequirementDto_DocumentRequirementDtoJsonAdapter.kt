/*
 * Converts DocumentRequirementDto to and from a JSON object with exactly two recognised keys,
 * status and requirement. Each value is handled by the Moshi adapter for ActivationStatus or
 * DocumentType2. Unlike the conditional variants, there is no optional field, so no mask or
 * reflective constructor is needed, and the object is always built directly once both values are
 * known.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model2.ActivationStatus
import app.model2.DocumentType2

internal class EligibilityRequirementDto_DocumentRequirementDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EligibilityRequirementDto.DocumentRequirementDto>() {
    /**
     * selectName returns 0 for status and 1 for requirement. Any other key gives -1 and is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "requirement")
    private val statusAdapter: JsonAdapter<ActivationStatus> = moshi.adapter<ActivationStatus>(ActivationStatus::class.java, kotlin.collections.emptySet(), "status")
    private val requirementAdapter: JsonAdapter<DocumentType2> = moshi.adapter<DocumentType2>(DocumentType2::class.java, kotlin.collections.emptySet(), "requirement")


    public override fun toString(): String = buildString(70) { append("GeneratedJsonAdapter(").append("EligibilityRequirementDto.DocumentRequirementDto").append(')') }

    /**
     * Field order in the input does not matter, and a repeated key keeps its last value. For
     * example, {"requirement": X, "extra": 1, "status": S} yields status S and requirement X, with
     * extra ignored.
     */
    public override fun fromJson(reader: JsonReader): EligibilityRequirementDto.DocumentRequirementDto {
        var status: ActivationStatus? = null
        var requirement: DocumentType2? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws unexpectedNull immediately, naming the property and the
                    // JSON key.
                    status = this.statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    requirement = this.requirementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requirement", "requirement", reader)
                }
            }
        }
        reader.endObject()
        // Reaching this point with a local still null means its key never appeared, which is
        // reported with missingProperty.
        return EligibilityRequirementDto.DocumentRequirementDto(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            requirement = requirement ?: throw Util.missingProperty("requirement", "requirement", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: EligibilityRequirementDto.DocumentRequirementDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, status first and then requirement.
        writer.beginObject()
        writer.name("status")
        this.statusAdapter.toJson(writer, value.status)
        writer.name("requirement")
        this.requirementAdapter.toJson(writer, value.requirement)
        writer.endObject()
    }
}
