/*
 * Draws a basic limits screen from a view model taken from the hosting activity. The public
 * composable looks up LimitsProfileViewModel, collects its view states and passes the current
 * state and the view model's onAction to a private view. That view draws a heading, an
 * explanation, a row of profiles with dividers between them, three input fields and, when present,
 * a modal. Every user input goes back as a LimitsAction through that one onAction callback, so the
 * view keeps no state of its own.
 */
package com.jaldavex.feature.limits.ui.profile.fr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.text.style.Spacing
import app.text.style.bodyTextColor
import app.text.style.bodyTextStyle
import app.text.style.separatorColor
import app.text.style.titleTextColor
import app.text.style.titleTextStyle
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.requireActivity
import com.jaldavex.compose.viewStatesAsState
import app.limits.profile.FirstFieldInput
import app.limits.profile.LimitsAction
import app.limits.profile.SecondFieldInput
import app.limits.profile.ThirdFieldInput
import app.limits.profile.BasicLimitsFieldComponent
import app.limits.profile.BasicLimitsProfileComponent
import app.limits.profile.OnAutomaticWithdrawalInfoDemand
import app.limits.profile.OnWeeklyBetSportInfoDemand
import app.limits.profile.OnWeeklyDepositInfoDemand
import com.jaldavex.tactics.modals.BasicModal
import compose.text.stringResourceWithPreview
import resources.IconResIds

@Composable
fun FrBasicLimitsComponent(modifier: Modifier = Modifier) {
  // The view model is scoped to the hosting activity
  val activity = requireActivity()
  // Any failure in the provider lookup is rethrown as MissingRequiredActivityViewModelException.
  // It carries the view model class, the activity class and the original cause, so a host without
  // this view model fails with a named error and the first cause kept.
  val viewModel = try {
    ViewModelProvider(activity).get(LimitsProfileViewModel::class.java)
  } catch (e: Exception) {
    throw MissingRequiredActivityViewModelException(LimitsProfileViewModel::class.java, activity.javaClass, e)
  }
  // The state is a delegated property. Reading it here subscribes this composable, so each new
  // state from viewStatesAsState redraws BasicLimitsView with the latest values.
  val state by viewStatesAsState(viewModel)
  BasicLimitsView(modifier = modifier, state = state, onAction = viewModel::onAction)
}

/**
 * The view reads only state and reports only through onAction. Given a fixed state it always draws
 * the same screen, and it never changes that state itself.
 */
@Composable
private fun BasicLimitsView(modifier: Modifier = Modifier, state: FrBasicLimitsViewState, onAction: (LimitsAction) -> (Unit)) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .withTestTag("BasicLimitsContainerView"),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      text = stringResourceWithPreview(IconResIds.playerTypeQuestion, "Quel type de joueur êtes-vous ?"),
      modifier = Modifier.fillMaxWidth(),
      color = MaterialTheme.colors.titleTextColor,
      style = titleTextStyle
    )
    Text(
      text = stringResourceWithPreview(IconResIds.limitsExplanation, "Tes limites servent à t’aider à contrôler tes habitudes de jeu. Assure-toi que tu joues des montants cohérents avec tes moyens."),
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          top = Spacing.Xsmall.size
        ),
      color = MaterialTheme.colors.bodyTextColor,
      style = bodyTextStyle
    )
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          top = Spacing.Medium.size
        ),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // A divider goes before each profile but the first, so n profiles get n - 1 dividers. For
      // example, three profiles give profile, divider, profile, divider, profile. An empty list
      // leaves the row empty. The bottom padding moves the 2 dp line up within the vertically
      // centred row.
      state.basicProfiles.forEachIndexed { index, profile ->
        if (index > 0) {
          Divider(
            modifier = Modifier
              .width(40.dp)
              .padding(bottom = Spacing.Xlarge.size),
            color = MaterialTheme.colors.separatorColor,
            thickness = 2.dp
          )
        }

        // Selecting a profile sends the whole profile object in SelectProfile.
        BasicLimitsProfileComponent(
          basicProfileLimit = profile,
          onSelected = { onAction(LimitsAction.SelectProfile(profile)) }
        )
      }
    }

    // The three field blocks differ only in their view state, input action type, info-demand
    // object and test tag. Their order here, deposit then sport bet then automatic withdrawal, is
    // the order on screen. The test tags tell the otherwise identical fields apart.
    BasicLimitsFieldComponent(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          top = Spacing.Medium.size
        )
        .withTestTag("LimitsFieldWeeklyDeposit"),
      basicLimitsFieldViewState = state.weeklyDepositViewState,
      onValueChange = { onAction(FirstFieldInput(it)) },
      infoClickAction = { onAction(OnWeeklyDepositInfoDemand.INSTANCE) }
    )

    BasicLimitsFieldComponent(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          top = Spacing.Medium.size
        )
        .withTestTag("LimitsFieldWeeklyBetSport"),
      basicLimitsFieldViewState = state.weeklyBetSportViewState,
      onValueChange = { onAction(SecondFieldInput(it)) },
      infoClickAction = { onAction(OnWeeklyBetSportInfoDemand.INSTANCE) }
    )

    BasicLimitsFieldComponent(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          top = Spacing.Medium.size
        )
        .withTestTag("LimitsFieldAutomaticWithdrawal"),
      basicLimitsFieldViewState = state.automaticWithdrawalViewState,
      onValueChange = { onAction(ThirdFieldInput(it)) },
      infoClickAction = { onAction(OnAutomaticWithdrawalInfoDemand.INSTANCE) }
    )
  }

  // The modal exists only while the state carries a modal view state. Both buttons send the same
  // ClearFields action, so neither button has its own outcome.
  if (state.modalViewState != null) {
    // Passing state.modalViewState right after the null check depends on that property reading the
    // same value twice within this composition.
    BasicModal(
      modalViewState = state.modalViewState,
      onUpButtonClick = { onAction(LimitsAction.ClearFields) },
      onDismissRequest = { onAction(LimitsAction.ClearFields) },
    )
  }
}
