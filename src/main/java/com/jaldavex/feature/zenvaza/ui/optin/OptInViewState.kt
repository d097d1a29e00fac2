/*
 * Holds the whole UI state of the opt-in screen in one immutable data class. Its defaults describe
 * the screen before any data arrives, so a caller can start from OptInViewState() and derive each
 * later state with copy.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import betting2.TextResource
import app.dimens.BottomCtaViewState
import eventdisplay.EventDisplayViewState
import factories.WelritroBoxViewState
import dralavel.DralaVelViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * A fresh instance shows the loader with no descriptions, and both hasAnyEligibleBet and
 * isMatchLive stay false until a caller copies in real values.
 */
data class OptInViewState(
    val toolbarViewState: DralaVelViewState = DralaVelViewState(),
    val boxViewState: WelritroBoxViewState = WelritroBoxViewState(),
    val isLoadingVisible: Boolean = true,
    val eventDisplayViewState: EventDisplayViewState = EventDisplayViewState(),
    val descriptionsViewState: ImmutableList<OptInDescriptionViewState> = persistentListOf(),
    val amountsViewState: OptInAmountsViewState = OptInAmountsViewState(),
    val identifier: String = "",
    val bottomCtaViewState: BottomCtaViewState = BottomCtaViewState(),

    val hasAnyEligibleBet: Boolean = false,
    val isMatchLive: Boolean = false
)
