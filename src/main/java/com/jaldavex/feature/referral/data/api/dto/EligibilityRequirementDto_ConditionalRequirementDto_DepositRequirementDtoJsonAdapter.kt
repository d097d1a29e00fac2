/*
 * Reads and writes DepositRequirementDto as a JSON object with status, requirement and condition.
 * Each value is delegated to a type-specific Moshi adapter. status and requirement are required,
 * and a null or missing value for either throws. condition is optional. Whether its key was seen
 * is tracked in mask0, which decides between the primary constructor and the reflective defaults
 * constructor held in constructorRef.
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

internal class EligibilityRequirementDto_ConditionalRequirementDto_DepositRequirementDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EligibilityRequirementDto.ConditionalRequirementDto.DepositRequirementDto>() {
    /**
     * The position of each key here is the index selectName reports, and the when branches are
     * numbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "requirement", "condition")
    private val statusAdapter: JsonAdapter<ActivationStatus> = moshi.adapter<ActivationStatus>(ActivationStatus::class.java, kotlin.collections.emptySet(), "status")
    private val requirementAdapter: JsonAdapter<DocumentType2> = moshi.adapter<DocumentType2>(DocumentType2::class.java, kotlin.collections.emptySet(), "requirement")
    private val conditionAdapter: JsonAdapter<EligibilityConditionDto.DepositConditionDto> = moshi.adapter<EligibilityConditionDto.DepositConditionDto>(EligibilityConditionDto.DepositConditionDto::class.java, kotlin.collections.emptySet(), "condition")

    /**
     * Resolved lazily the first time condition is missing. Volatile makes a stored Constructor
     * visible to other threads, and a duplicate lookup under a race only overwrites it with an
     * equal one.
     */
    @Volatile
    private var constructorRef: Constructor<EligibilityRequirementDto.ConditionalRequirementDto.DepositRequirementDto>? = null


    /**
     * The capacity of 95 equals 21 prefix characters, plus the 73-character type name, plus the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(95) { append("GeneratedJsonAdapter(").append("EligibilityRequirementDto.ConditionalRequirementDto.DepositRequirementDto").append(')') }

    public override fun fromJson(reader: JsonReader): EligibilityRequirementDto.ConditionalRequirementDto.DepositRequirementDto {
        // mask0 starts as -1, meaning all bits are set, and tracks only whether condition was
        // read. Bit 2 matches its third constructor position.
        var mask0 = -1
        var status: ActivationStatus? = null
        var requirement: DocumentType2? = null
        var condition: EligibilityConditionDto.DepositConditionDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws unexpectedNull right away. An absent key is reported
                    // after the loop with missingProperty instead.
                    status = this.statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    requirement = this.requirementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requirement", "requirement", reader)
                }
                2 -> {
                    condition = this.conditionAdapter.fromJson(reader)
                    // ANDing with -5 clears only bit 2, so the mask becomes -5 once condition is
                    // read, whether its value was an object or null.
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // When condition was read, no default is needed and the constructor is called directly.
        if (mask0 == -5) {
            return EligibilityRequirementDto.ConditionalRequirementDto.DepositRequirementDto(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                requirement = requirement ?: throw Util.missingProperty("requirement", "requirement", reader),
                condition = condition,
            )
        } else {
            // The mask tells this constructor which parameters to default. Bit 2 still set means
            // condition takes the class default, not the null local.
            val localConstructor: Constructor<EligibilityRequirementDto.ConditionalRequirementDto.DepositRequirementDto> = this.constructorRef ?:
                EligibilityRequirementDto.ConditionalRequirementDto.DepositRequirementDto::class.java.getDeclaredConstructor(ActivationStatus::class.java, DocumentType2::class.java, EligibilityConditionDto.DepositConditionDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                requirement ?: throw Util.missingProperty("requirement", "requirement", reader),
                condition,
                mask0,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: EligibilityRequirementDto.ConditionalRequirementDto.DepositRequirementDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. The condition value, even when null, goes
        // through conditionAdapter unchanged.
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
