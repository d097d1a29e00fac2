/*
 * Immutable UI state for a basic limits screen: the profile list, four field states for daily and
 * monthly bet and time caps, and an optional modal.
 */
package app.garririo.limits

import app.limits.profile.BasicLimitsFieldViewState
import app.limits.profile.BasicProfileLimit
import com.jaldavex.tactics.modals.ModalContent

/**
 * Every property has a default, so PlBasicLimitsViewState() yields an empty list, default field
 * states and no modal.
 */
data class PlBasicLimitsViewState(
    val basicProfiles: List<BasicProfileLimit> = emptyList(),
    val dailyMaxBetSportViewState: BasicLimitsFieldViewState = BasicLimitsFieldViewState(),
    val monthlyMaxBetSportViewState: BasicLimitsFieldViewState = BasicLimitsFieldViewState(),
    val dailyMaxTimeViewState: BasicLimitsFieldViewState = BasicLimitsFieldViewState(),
    val monthlyMaxTimeViewState: BasicLimitsFieldViewState = BasicLimitsFieldViewState(),
    val modalViewState: ModalContent.BasicModal? = null
)
