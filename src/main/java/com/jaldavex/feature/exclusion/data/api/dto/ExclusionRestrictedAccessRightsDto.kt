/*
 * Carries seven nullable permission flags, each mapped from a JSON key with a different name. None
 * has a default, so every argument must be passed, though null is allowed.
 */
package com.jaldavex.feature.exclusion.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExclusionRestrictedAccessRightsDto(
    @Json(name = "can_sponsor_friend") val canAccessReferFriend: Boolean?,
    @Json(name = "can_access_to_personal_infos") val canAccessPersonalInformation: Boolean?,
    @Json(name = "can_set_deposit_limit") val canAccessDepositLimit: Boolean?,
    @Json(name = "can_set_betting_limit") val canAccessWageringLimit: Boolean?,
    @Json(name = "can_self_exclude") val canAccessSelfExclusion: Boolean?,
    @Json(name = "can_close_permanently") val canAccessAccountClosure: Boolean?,
    @Json(name = "can_set_options") val canAccessSettings: Boolean?
)
