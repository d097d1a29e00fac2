/*
 * Extension properties that sort a ladder's child missions by state. The expired and finished
 * checks and lists read children on any LadderStatus. The ready-to-claim and started checks, lists
 * and closingDate only answer for the matching LadderStatus subtype.
 */
package app.elveto

import app.extensions.isTrue
import app.elveto.LadderStatus.LadderReadyToClaim
import app.elveto.LadderStatus.LadderStarted

val LadderStatus.hasExpired: Boolean
  get() = children.any { it is ZennozaMission.Expired }

val LadderStatus.hasFinished: Boolean
  get() = children.any { it is ZennozaMission.Finished }

/**
 * Yields a result only when the ladder itself is LadderReadyToClaim and has a ReadyToClaim child;
 * any other ladder subtype skips the child scan.
 */
val LadderStatus.hasReadyToClaim: Boolean
  get() = (this as? LadderStatus.LadderReadyToClaim)
    ?.children
    ?.any { it is ZennozaMission.ReadyToClaim }
    .isTrue

val LadderStatus.hasStarted: Boolean
  get() = (this as? LadderStatus.LadderStarted)
    ?.children
    ?.any { it is ZennozaMission.Started }
    .isTrue

val LadderStatus.expiredMissions: List<ZennozaMission.Expired>
  get() = children.filterIsInstance<ZennozaMission.Expired>()

val LadderStatus.finishedMissions: List<ZennozaMission.Finished>
  get() = children.filterIsInstance<ZennozaMission.Finished>()

/**
 * Null for every ladder that is not LadderStarted.
 */
val LadderStatus.closingDate: Long?
  get() = (this as? LadderStatus.LadderStarted)?.nextStepStartDate

/**
 * Empty list for any ladder that is not LadderReadyToClaim, even if its children hold ReadyToClaim
 * missions.
 */
val LadderStatus.readyToClaimMissions: List<ZennozaMission.ReadyToClaim>
  get() = (this as? LadderStatus.LadderReadyToClaim)
    ?.children
    ?.filterIsInstance<ZennozaMission.ReadyToClaim>()
    .orEmpty()

val LadderStatus.startedMissions: List<ZennozaMission.Started>
  get() = (this as? LadderStatus.LadderStarted)
    ?.children
    ?.filterIsInstance<ZennozaMission.Started>()
    .orEmpty()
