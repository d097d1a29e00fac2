/*
 * Models a mission as a closed set of state classes, so a when over ZennozaMission can cover every
 * case. Identifier, dates, title and level are shared by all states. Processing, Started and
 * ReadyToClaim also carry step, subtitle, claimables and the pending, progress and quantity
 * counters. Finished and Expired keep only step and the two condition objects. The LadderStatus
 * helpers select Started, ReadyToClaim, Finished and Expired children by type; none of them
 * selects Processing or None.
 */
package app.elveto

import com.jaldavex.core.challenge.domain.model.MissionConditions
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.core.challenge.domain.model.MissionEditorialConditions

sealed interface ZennozaMission {
  val identifier: String
  val startDate: Long
  val endDate: Long
  val title: String
  val level: Int
  /**
   * Has the same fields as Started and ReadyToClaim. Being a separate type keeps it out of every
   * LadderStatus helper list.
   */
  data class Processing(
    override val identifier: String,
    override val startDate: Long,
    override val endDate: Long,
    override val title: String,
    override val level: Int,
    val step: Int,
    val subtitle: String,
    val conditions: MissionConditions?,
    val editorialConditions: MissionEditorialConditions?,
    val claimables: List<Claimable>,
    val pending: Int,
    val progress: Int,
    val quantity: Int
  ) : ZennozaMission

  data class Started(
    override val identifier: String,
    override val startDate: Long,
    override val endDate: Long,
    override val title: String,
    override val level: Int,
    val step: Int,
    val subtitle: String,
    val conditions: MissionConditions?,
    val editorialConditions: MissionEditorialConditions?,
    val claimables: List<Claimable>,
    val pending: Int,
    val progress: Int,
    val quantity: Int
  ) : ZennozaMission

  /**
   * The only mission state that readyToClaimMissions returns, and only under a LadderReadyToClaim
   * ladder.
   */
  data class ReadyToClaim(
    override val identifier: String,
    override val startDate: Long,
    override val endDate: Long,
    override val title: String,
    override val level: Int,
    val step: Int,
    val subtitle: String,
    val conditions: MissionConditions?,
    val editorialConditions: MissionEditorialConditions?,
    val claimables: List<Claimable>,
    val pending: Int,
    val progress: Int,
    val quantity: Int
  ) : ZennozaMission

  /**
   * Has no subtitle, claimables or progress counters, so code moving a mission from an active
   * state into this one drops those values.
   */
  data class Finished(
    override val identifier: String,
    override val startDate: Long,
    override val endDate: Long,
    override val title: String,
    override val level: Int,
    val step: Int,
    val conditions: MissionConditions?,
    val editorialConditions: MissionEditorialConditions?
  ): ZennozaMission

  /**
   * Holds the same fields as Finished but is a separate type, so expiredMissions and
   * finishedMissions never overlap.
   */
  data class Expired(
    override val identifier: String,
    override val startDate: Long,
    override val endDate: Long,
    override val title: String,
    override val level: Int,
    val step: Int,
    val conditions: MissionConditions?,
    val editorialConditions: MissionEditorialConditions?
  ): ZennozaMission

  /**
   * A single shared instance with fixed placeholder values: empty text and zero dates and level.
   * It has no step or conditions, so code needing those must check for None first.
   */
  data object None : ZennozaMission {
    override val identifier: String = ""
    override val startDate: Long = 0L
    override val endDate: Long = 0L
    override val title: String = ""
    override val level: Int = 0
  }
}
