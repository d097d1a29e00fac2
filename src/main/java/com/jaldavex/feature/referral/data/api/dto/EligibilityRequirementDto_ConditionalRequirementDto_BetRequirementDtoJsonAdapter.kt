/*
 * Converts BetRequirementDto objects to and from JSON objects with the keys status, requirement
 * and condition, passing each value to the Moshi adapter for its type. fromJson reads the keys in
 * any order, skips unknown ones, and fails when status or requirement is null or absent. A bit
 * mask records whether condition appeared. When condition is absent, a defaults constructor found
 * by reflection and cached in constructorRef builds the object in place of the primary
 * constructor.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.model2.ActivationStatus
import app.model2.DocumentType2

internal class EligibilityRequirementDto_ConditionalRequirementDto_BetRequirementDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EligibilityRequirementDto.ConditionalRequirementDto.BetRequirementDto>() {
    /**
     * selectName returns 0, 1 or 2 in this key order, and the when branches in fromJson depend on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "requirement", "condition")
    private val statusAdapter: JsonAdapter<ActivationStatus> = moshi.adapter<ActivationStatus>(ActivationStatus::class.java, kotlin.collections.emptySet(), "status")
    private val requirementAdapter: JsonAdapter<DocumentType2> = moshi.adapter<DocumentType2>(DocumentType2::class.java, kotlin.collections.emptySet(), "requirement")
    private val conditionAdapter: JsonAdapter<EligibilityConditionDto.BetConditionDto> = moshi.adapter<EligibilityConditionDto.BetConditionDto>(EligibilityConditionDto.BetConditionDto::class.java, kotlin.collections.emptySet(), "condition")

    /**
     * Filled the first time an object without a condition key is read, then reused. Two concurrent
     * first calls may each look it up, but both store an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EligibilityRequirementDto.ConditionalRequirementDto.BetRequirementDto>? = null


    /**
     * Capacity 91 is the exact result length: 21 characters for the prefix, 69 for the type name
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(91) { append("GeneratedJsonAdapter(").append("EligibilityRequirementDto.ConditionalRequirementDto.BetRequirementDto").append(')') }

    public override fun fromJson(reader: JsonReader): EligibilityRequirementDto.ConditionalRequirementDto.BetRequirementDto {
        // With every bit set, every parameter takes its default. Only bit 2, which stands for the
        // third parameter condition, is ever cleared.
        var mask0 = -1
        var status: ActivationStatus? = null
        var requirement: DocumentType2? = null
        var condition: EligibilityConditionDto.BetConditionDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, while a missing key
                    // fails after the loop with missingProperty. If a key repeats, its last value
                    // wins.
                    status = this.statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    requirement = this.requirementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requirement", "requirement", reader)
                }
                2 -> {
                    condition = this.conditionAdapter.fromJson(reader)
                    // Bit 2 is cleared (-1 and -5 gives -5) whenever the key appears, even with a
                    // JSON null. A null condition is therefore kept, not replaced by the default.
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // A mask of -5 means condition was present, so the primary constructor can receive all
        // three values directly.
        if (mask0 == -5) {
            return EligibilityRequirementDto.ConditionalRequirementDto.BetRequirementDto(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                requirement = requirement ?: throw Util.missingProperty("requirement", "requirement", reader),
                condition = condition,
            )
        } else {
            // The synthetic constructor takes the three values, the mask and a marker. With mask
            // -1, the class's own default for condition replaces the null passed in.
            val localConstructor: Constructor<EligibilityRequirementDto.ConditionalRequirementDto.BetRequirementDto> = this.constructorRef ?:
                EligibilityRequirementDto.ConditionalRequirementDto.BetRequirementDto::class.java.getDeclaredConstructor(ActivationStatus::class.java, DocumentType2::class.java, EligibilityConditionDto.BetConditionDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                requirement ?: throw Util.missingProperty("requirement", "requirement", reader),
                condition,
                mask0,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: EligibilityRequirementDto.ConditionalRequirementDto.BetRequirementDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written on every call. Writing a null condition is left to
        // conditionAdapter.
        writer.beginObject()
        writer.name("status")
        this.statusAdapter.toJson(writer, value.status)
        writer.name("requirement")
        this.requirementAdapter.toJson(writer, value.requirement)
        writer.name("condition")
        this.conditionAdapter.toJson(writer, value.condition)
        writer.endObject()
    }
}
