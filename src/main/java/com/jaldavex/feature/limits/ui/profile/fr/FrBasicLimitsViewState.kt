/*
 * Holds the basic profile limits screen state: the profile list, field states for weekly deposit,
 * weekly sport bets and automatic withdrawal, and an optional modal that is null when none shows.
 */
package com.jaldavex.feature.limits.ui.profile.fr

import com.jaldavex.tactics.modals.ModalContent.BasicModal
import app.limits.profile.BasicLimitsFieldViewState
import app.limits.profile.BasicProfileLimit

data class FrBasicLimitsViewState(
    val basicProfiles: List<BasicProfileLimit> = listOf(),
    val weeklyDepositViewState: BasicLimitsFieldViewState = BasicLimitsFieldViewState(),
    val weeklyBetSportViewState: BasicLimitsFieldViewState = BasicLimitsFieldViewState(),
    val automaticWithdrawalViewState: BasicLimitsFieldViewState = BasicLimitsFieldViewState(),
    val modalViewState: BasicModal? = null,
)
