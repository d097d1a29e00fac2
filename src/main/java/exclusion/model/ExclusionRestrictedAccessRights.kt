/*
 * Holds one access flag for each account area that an exclusion state may restrict. DEFAULT grants
 * every area, so a data-class copy() can switch off only the restricted flags.
 */
package exclusion.model

data class ExclusionRestrictedAccessRights(
    val canAccessReferFriend: Boolean,
    val canAccessPersonalInformation: Boolean,
    val canAccessDepositLimit: Boolean,
    val canAccessWageringLimit: Boolean,
    val canAccessSelfExclusion: Boolean,
    val canAccessAccountClosure: Boolean,
    val canAccessSettings: Boolean
) {

    companion object {
        /**
         * All seven flags are true here, so nothing is restricted.
         */
        val DEFAULT = ExclusionRestrictedAccessRights(
            canAccessReferFriend = true,
            canAccessPersonalInformation = true,
            canAccessDepositLimit = true,
            canAccessWageringLimit = true,
            canAccessSelfExclusion = true,
            canAccessAccountClosure = true,
            canAccessSettings = true
        )
    }
}
