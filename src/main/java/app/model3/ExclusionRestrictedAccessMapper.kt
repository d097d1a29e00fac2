/*
 * Converts the exclusion rights DTO into the domain model one flag at a time.
 */
package app.model3

import com.jaldavex.feature.exclusion.data.api.dto.ExclusionRestrictedAccessRightsDto
import exclusion.model.ExclusionRestrictedAccessRights

fun ExclusionRestrictedAccessRightsDto.toRestrictedAccessRights(): ExclusionRestrictedAccessRights {
    // Each missing flag becomes false. For example, a DTO with only canAccessSettings = true maps
    // to settings allowed and every other right denied.
    return ExclusionRestrictedAccessRights(
        canAccessReferFriend = canAccessReferFriend ?: false,
        canAccessPersonalInformation = canAccessPersonalInformation ?: false,
        canAccessDepositLimit = canAccessDepositLimit ?: false,
        canAccessWageringLimit = canAccessWageringLimit ?: false,
        canAccessSelfExclusion = canAccessSelfExclusion ?: false,
        canAccessAccountClosure = canAccessAccountClosure ?: false,
        canAccessSettings = canAccessSettings ?: false
    )
}
