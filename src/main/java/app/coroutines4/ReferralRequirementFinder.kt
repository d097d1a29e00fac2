package app.coroutines4

import app.extensions.BooleanUtils
import requirement.ReferralRequirement
import requirement.ReferralRequirementResult

class ReferralRequirementFinder {
    fun findRequirement(requirements: MutableList<ReferralRequirement>): ReferralRequirementResult? {
        // List order decides priority: the first satisfied requirement wins; an empty list or no
        // match returns null.
        val foundRequirement = requirements.firstOrNull {
            BooleanUtils.isTrue(it.state().isSatisfied())
        }

        return foundRequirement?.result()
    }
}
