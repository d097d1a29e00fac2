/*
 * Extension predicates checking whether a Mission's display conditions list a given competition id
 * or sport code.
 */
package challenge.mission3

import app.extensions.BooleanUtils
import com.jaldavex.core.challenge.domain.model.Mission

/**
 * Any null link in the chain passes null to isTrue.
 */
fun Mission.hasConditionId(competitionId: Long): Boolean =
    BooleanUtils.isTrue(
        display
            ?.conditions
            ?.competitionIds
            ?.contains(competitionId)
    )

fun Mission.hasSportId(sportId: String): Boolean =
    BooleanUtils.isTrue(
        display
            ?.conditions
            ?.sportCodes
            ?.contains(sportId)
    )
