package app.elveto

import app.extensions.isTrue
import app.elveto.LadderStatus.LadderReadyToClaim
import app.elveto.LadderStatus.LadderStarted

val LadderStatus.hasExpired: Boolean
  get() = children.any { it is Mission2.Expired }

val LadderStatus.hasFinished: Boolean
  get() = children.any { it is Mission2.Finished }

/**
 * Counts only inside a LadderReadyToClaim. A ReadyToClaim child under any other ladder type is
 * ignored here.
 */
val LadderStatus.hasReadyToClaim: Boolean
  get() = (this as? LadderStatus.LadderReadyToClaim)
    ?.children
    ?.any { it is Mission2.ReadyToClaim }
    .isTrue

val LadderStatus.hasStarted: Boolean
  get() = (this as? LadderStatus.LadderStarted)
    ?.children
    ?.any { it is Mission2.Started }
    .isTrue

val LadderStatus.expiredMissions: List<Mission2.Expired>
  get() = children.filterIsInstance<Mission2.Expired>()

val LadderStatus.finishedMissions: List<Mission2.Finished>
  get() = children.filterIsInstance<Mission2.Finished>()

/**
 * Null unless the ladder is LadderStarted.
 */
val LadderStatus.closingDate: Long?
  get() = (this as? LadderStatus.LadderStarted)?.nextStepStartDate

/**
 * Empty for every ladder type except LadderReadyToClaim, matching hasReadyToClaim.
 */
val LadderStatus.readyToClaimMissions: List<Mission2.ReadyToClaim>
  get() = (this as? LadderStatus.LadderReadyToClaim)
    ?.children
    ?.filterIsInstance<Mission2.ReadyToClaim>()
    .orEmpty()

val LadderStatus.startedMissions: List<Mission2.Started>
  get() = (this as? LadderStatus.LadderStarted)
    ?.children
    ?.filterIsInstance<Mission2.Started>()
    .orEmpty()
