package app.coroutines4

import referraldomain.ReferralRequirement
import referraldomain.RequirementStatus
import referraldomain.RequirementType

class ReferralRequirementFinder {
    fun findRequirement(requirements: List<ReferralRequirement>): RequirementType? {
        // List order decides priority: the first requirement still to do wins; an empty list or no
        // match returns null.
        val foundRequirement = requirements.firstOrNull {
            it.status == RequirementStatus.Todo
        }

        return foundRequirement?.type
    }
}
