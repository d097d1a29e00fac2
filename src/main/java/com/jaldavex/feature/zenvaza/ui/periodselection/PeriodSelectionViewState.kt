/*
 * Describes everything the period selection screen draws. The defaults cover the state before data
 * arrives: the football title, an empty period list, index 0 and a hidden confirmation card.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import betting2.Visibility
import com.jaldavex.feature.zenvaza.ui.common.confirmation.ConfirmationViewState
import app.dimens.BottomCtaViewState
import factories.WelritroBoxViewState
import dralavel.DralaVelViewState
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import app.resources4.StringResIds
import app.cylerio.CyleRioViewState

/**
 * defaultPeriodIndex points into periods, so it names a row only once that list holds at least one
 * entry.
 */
data class PeriodSelectionViewState(
    val toolbarViewState: DralaVelViewState = DralaVelViewState(),
    val boxViewState: WelritroBoxViewState = WelritroBoxViewState(),
    val title: Int = StringResIds.periodSelectionTitleFootball,
    val cyleRioViewState: CyleRioViewState = CyleRioViewState(),
    val periods: PersistentList<PeriodViewState> = persistentListOf(),
    val defaultPeriodIndex: Int = 0,
    val bottomCtaViewState: BottomCtaViewState = BottomCtaViewState(),
    val confirmationViewState: Visibility = Visibility.Gone
)
