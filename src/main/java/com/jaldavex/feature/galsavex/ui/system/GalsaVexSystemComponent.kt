/*
 * Shows a scrolling list of cards above a footer and sends every user event to one action handler.
 * The public entry point collects view states from two view models. It takes the cards and footer
 * state from the first and only the clearFocus flag from the second. The private composable turns
 * swipe and footer events into GalsaVexSystemAction values for the first view model's onAction. A
 * swipe that settles in Idle deletes its card, and three footer actions are dropped.
 */
package com.jaldavex.feature.galsavex.ui.system

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.betting.model2.SwipeSource
import app.text.style.Spacing
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexViewState
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterContent
import com.jaldavex.feature.galsavex.ui.footer.FooterAction
import com.jaldavex.feature.galsavex.ui.swipe.GalsaVexSwipe
import com.jaldavex.feature.galsavex.ui.swipe.SwipeAction

@Composable
public fun GalsaVexSystemComponent(
    galsaVexSystemViewModel: GalsaVexSystemViewModel,
    galsaVexViewModel: GalsaVexViewModel,
    resetSwipe: State<Boolean>
) {
    // Collecting as state recomposes this function each time the view model emits a new view
    // state.
    val state by galsaVexSystemViewModel.viewStatesAsState()
    val galsaVexState: GalsaVexViewState by galsaVexViewModel.viewStatesAsState()

    GalsaVexSystem(
        viewState = state,
        resetSwipe = resetSwipe,
        clearFocus = galsaVexState.clearFocus,
        onAction = galsaVexSystemViewModel::onAction
    )
}

/**
 * resetSwipe stays a State rather than a Boolean, so its value is read inside each list item's
 * content instead of at the top of this function.
 */
@Composable
private fun GalsaVexSystem(
    viewState: GalsaVexSystemViewState,
    @Suppress("MutableState", "MutableStateParam") resetSwipe: State<Boolean>,
    clearFocus: Boolean,
    onAction: (GalsaVexSystemAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // weight(1f) gives the list only the height left after the footer is measured, so the
        // footer stays pinned at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .weight(1f),
            contentPadding = PaddingValues(
                horizontal = Spacing.Small.dp,
                vertical = Spacing.Medium.dp
            ),
            verticalArrangement = Arrangement.spacedBy(Spacing.Small.dp)
        ) {
            // Keys are built from card ids, so ids must be unique within cards, because LazyColumn
            // rejects duplicate keys.
            items(
                items = viewState.cards,
                key = { "system-${it.id}" },
            ) { item ->
                GalsaVexSwipe(
                    onAction = {
                        when (it) {
                            is SwipeAction.Idle -> {
                                // Only Idle triggers anything, and SwipeSource.USER_SWIPE marks
                                // the deletion as coming from the user's swipe.
                                onAction(GalsaVexSystemAction.Delete(item.id, unselectedBetActionType = SwipeSource.USER_SWIPE))
                            }
                        }
                    },
                    resetSwipe = resetSwipe.value
                ) {
                    // The card gets the same handler, so its own events reach the view model
                    // unchanged.
                    GalsaVexSystemCard(item, onAction = onAction)
                }
            }
        }

        // Each footer action maps to the matching system action, except InsureBet,
        // InsuranceDisplayModal and OnboardingInsuranceBetDismissed, which are ignored here.
        GalsaVexFooterContent(
            viewState = viewState.footerViewState,
            clearFocus = clearFocus,
            onAction = {
                when (it) {
                    FooterAction.Bet -> {
                        onAction(GalsaVexSystemAction.Bet)
                    }

                    is FooterAction.TemplateChange -> {
                        onAction(GalsaVexSystemAction.TemplateChange(it.template))
                    }

                    FooterAction.TaxIconClick -> {
                        onAction(GalsaVexSystemAction.TaxIconClick)
                    }

                    is FooterAction.StakeChange -> {
                        onAction(GalsaVexSystemAction.StakeChange(it.stakeFieldValue))
                    }

                    is FooterAction.SwitchChange -> {
                        onAction(GalsaVexSystemAction.SwitchChange(it.checked))
                    }

                    FooterAction.AttachCustomKeyboard -> {
                        onAction(GalsaVexSystemAction.AttachCustomKeyboard)
                    }
                    is FooterAction.FocusChange -> {
                        onAction(GalsaVexSystemAction.FocusChange(it.hasFocus))
                    }
                    is FooterAction.InsureBet,
                    FooterAction.InsuranceDisplayModal,
                    FooterAction.OnboardingInsuranceBetDismissed -> {
                        /* Not handled */
                    }
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
