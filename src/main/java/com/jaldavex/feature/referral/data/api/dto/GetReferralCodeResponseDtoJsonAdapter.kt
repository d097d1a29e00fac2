/*
 * Reads and writes GetReferralCodeResponseDto as a JSON object with four keys, each decoded by a
 * nullable Moshi adapter for its type. Because every property is nullable, fromJson never fails
 * for a missing or null value: it leaves that property null and always calls the constructor with
 * all four locals. The list adapter is built from a parameterized List type, so decoding each
 * element is left to whatever adapter Moshi supplies for EligibilityRequirementDto.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetReferralCodeResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GetReferralCodeResponseDto>() {
    /**
     * The four indexes returned by selectName follow this order, 0 through 3, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eligibilityRequirements", "referralCode", "hasAlreadyCompletedAReferral", "firstReferralExtraRewardMaxAmount")
    /**
     * Types.newParameterizedType builds the List<EligibilityRequirementDto> type so Moshi can find
     * a collection adapter whose elements use the EligibilityRequirementDto adapter.
     */
    private val nullableListOfNullableEligibilityRequirementDtoAdapter: JsonAdapter<List<EligibilityRequirementDto>?> = moshi.adapter<List<EligibilityRequirementDto>?>(Types.newParameterizedType(List::class.java, EligibilityRequirementDto::class.java),
        kotlin.collections.emptySet(), "eligibilityRequirements")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "referralCode")
    /**
     * javaObjectType requests the boxed Boolean, which matches the nullable property. The Double
     * adapter below does the same.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "hasAlreadyCompletedAReferral")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, kotlin.collections.emptySet(), "firstReferralExtraRewardMaxAmount")


    /**
     * The capacity of 48 is 21 prefix characters, 26 for the type name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(").append("GetReferralCodeResponseDto").append(')') }

    public override fun fromJson(reader: JsonReader): GetReferralCodeResponseDto {
        // All four locals start null, so a key missing from the input reaches the constructor as
        // null without any error.
        var eligibilityRequirements: List<EligibilityRequirementDto>? = null
        var referralCode: String? = null
        var hasAlreadyCompletedAReferral: Boolean? = null
        var firstReferralExtraRewardMaxAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null or an empty array passes through as null or an empty list,
                    // unchanged. No check is made here.
                    eligibilityRequirements = this.nullableListOfNullableEligibilityRequirementDtoAdapter.fromJson(reader)
                }
                1 -> {
                    referralCode = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    hasAlreadyCompletedAReferral = this.nullableBooleanAdapter.fromJson(reader)
                }
                3 -> {
                    firstReferralExtraRewardMaxAmount = this.nullableDoubleAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The constructor is always called, so an empty object {} produces an instance with all
        // four properties null.
        return GetReferralCodeResponseDto(
            eligibilityRequirements = eligibilityRequirements,
            referralCode = referralCode,
            hasAlreadyCompletedAReferral = hasAlreadyCompletedAReferral,
            firstReferralExtraRewardMaxAmount = firstReferralExtraRewardMaxAmount,
        )
    }

    public override fun toJson(writer: JsonWriter, value: GetReferralCodeResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is null. Whether null entries appear in the
        // output depends on the writer's null setting.
        writer.beginObject()
        writer.name("eligibilityRequirements")
        this.nullableListOfNullableEligibilityRequirementDtoAdapter.toJson(writer, value.eligibilityRequirements)
        writer.name("referralCode")
        this.nullableStringAdapter.toJson(writer, value.referralCode)
        writer.name("hasAlreadyCompletedAReferral")
        this.nullableBooleanAdapter.toJson(writer, value.hasAlreadyCompletedAReferral)
        writer.name("firstReferralExtraRewardMaxAmount")
        this.nullableDoubleAdapter.toJson(writer, value.firstReferralExtraRewardMaxAmount)
        writer.endObject()
    }
}
