/*
 * Converts ExclusionRestrictedAccessRightsDto to and from JSON, using one shared boolean adapter
 * for all seven flags. fromJson starts each flag at null, fills in the ones whose key appears, and
 * passes all seven by name to the constructor. An absent key and a JSON null therefore both end up
 * as null. Because every parameter is passed explicitly, no bit mask or reflective constructor is
 * needed. toJson writes the seven keys in the same order as options.
 */
package com.jaldavex.feature.exclusion.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExclusionRestrictedAccessRightsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExclusionRestrictedAccessRightsDto>() {
    /**
     * Positions here match the when branches in fromJson, from can_sponsor_friend at 0 to
     * can_set_options at 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("can_sponsor_friend",
        "can_access_to_personal_infos", "can_set_deposit_limit", "can_set_betting_limit",
        "can_self_exclude", "can_close_permanently", "can_set_options")

    /**
     * The boxed Boolean type lets a JSON null decode to null instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "canAccessReferFriend")

    override fun toString(): String {
        // Capacity 56 is 21 for the prefix, 34 for the class name and 1 for the parenthesis.
        return buildString(56) {
            append("GeneratedJsonAdapter(").append("ExclusionRestrictedAccessRightsDto").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ExclusionRestrictedAccessRightsDto {
        var canAccessReferFriend: Boolean? = null
        var canAccessPersonalInformation: Boolean? = null
        var canAccessDepositLimit: Boolean? = null
        var canAccessWageringLimit: Boolean? = null
        var canAccessSelfExclusion: Boolean? = null
        var canAccessAccountClosure: Boolean? = null
        var canAccessSettings: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value. Keys not in options return -1 and are
            // skipped together with their values.
            when (reader.selectName(options)) {
                0 -> canAccessReferFriend = booleanAdapter.fromJson(reader)
                1 -> canAccessPersonalInformation = booleanAdapter.fromJson(reader)
                2 -> canAccessDepositLimit = booleanAdapter.fromJson(reader)
                3 -> canAccessWageringLimit = booleanAdapter.fromJson(reader)
                4 -> canAccessSelfExclusion = booleanAdapter.fromJson(reader)
                5 -> canAccessAccountClosure = booleanAdapter.fromJson(reader)
                6 -> canAccessSettings = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments keep each wire key tied to its property despite the differing names, for
        // example can_set_betting_limit to canAccessWageringLimit.
        return ExclusionRestrictedAccessRightsDto(canAccessReferFriend = canAccessReferFriend,
            canAccessPersonalInformation = canAccessPersonalInformation,
            canAccessDepositLimit = canAccessDepositLimit,
            canAccessWageringLimit = canAccessWageringLimit,
            canAccessSelfExclusion = canAccessSelfExclusion,
            canAccessAccountClosure = canAccessAccountClosure,
            canAccessSettings = canAccessSettings)
    }

    override fun toJson(writer: JsonWriter, value: ExclusionRestrictedAccessRightsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written even when a flag is null; whether null entries appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("can_sponsor_friend")
        booleanAdapter.toJson(writer, value.canAccessReferFriend)
        writer.name("can_access_to_personal_infos")
        booleanAdapter.toJson(writer, value.canAccessPersonalInformation)
        writer.name("can_set_deposit_limit")
        booleanAdapter.toJson(writer, value.canAccessDepositLimit)
        writer.name("can_set_betting_limit")
        booleanAdapter.toJson(writer, value.canAccessWageringLimit)
        writer.name("can_self_exclude")
        booleanAdapter.toJson(writer, value.canAccessSelfExclusion)
        writer.name("can_close_permanently")
        booleanAdapter.toJson(writer, value.canAccessAccountClosure)
        writer.name("can_set_options")
        booleanAdapter.toJson(writer, value.canAccessSettings)
        writer.endObject()
    }
}
