/*
 * Shows a modal that asks the user to accept or refuse an adjustment to a bet's result.
 * EvreTixComponent collects view states from the view model and passes them, with the view model's
 * onAction, to EvreTixModal. EvreTixModal draws BasicModal only while isDisplayed is true and
 * fills its content slot with EvreTixModalContent. Input goes back only as EvreTixAction values.
 * The up button sends AcceptAdjustment, while the down button and dismissal both send
 * RefuseAdjustment. Clicks inside the bet view send ContinueClick or TextInput.
 */
package app.bets.viewmodel

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.evtavio.ui.view.EvtaVioSingleView
import com.jaldavex.evtavio.ui.view.EvtavioMultipleView
import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import compose.text.stringResourceWithPreview
import androidx.compose.ui.text.AnnotatedString
import app.evtavio.viewstate.BetItemViewState
import app.text.style.Radius
import app.text.style.Spacing
import theme.textStyle14EbCached
import theme.themeColor122
import theme.themeColor146

@Composable
fun EvreTixComponent(viewModel: EvreTixViewModel) {
  // The state is read through a property delegate, so the modal recomposes whenever the returned
  // state changes.
  val viewState by viewModel.viewStatesAsState()

  EvreTixModal(
    viewState = viewState,
    onAction = viewModel::onAction
  )
}

@Composable
private fun EvreTixModal(
  viewState: EvreTixViewState,
  onAction: (EvreTixAction) -> Unit
) {
  // When the flag is false, nothing is emitted and the modal leaves composition entirely rather
  // than being hidden.
  if (viewState.isDisplayed) {
    // Each button's enabled and loading flags come straight from the view state, so the mapper
    // decides whether a button can be pressed. Dismissing the modal is treated as a refusal and
    // sends the same action as the down button.
    BasicModal(
      modalViewState = ModalContent.BasicContentModal(
        title = viewState.title,
        upButton = ModalButton.PrimaryModalButton(
          text = AnnotatedString(stringResourceWithPreview(EvreTixStrings.acceptLabel, "J'accepte cet ajustement")),
          enabled = viewState.positiveButtonState.enabled,
          loading = viewState.positiveButtonState.loading,
        ),
        downButton = DownButtonVariant.Ghost(
          text = AnnotatedString(stringResourceWithPreview(EvreTixStrings.refuseLabel, "Je refuse cet ajustement")),
          decoration = ButtonDecoration.DefaultDecoration,
          enabled = viewState.negativeButtonState.enabled,
          loading = viewState.negativeButtonState.loading,
        )
      ),
      content = { EvreTixModalContent(viewState, onAction, modifier = it) },
      onDownButtonClick = { onAction(EvreTixAction.RefuseAdjustment) },
      onUpButtonClick = { onAction(EvreTixAction.AcceptAdjustment) },
      onDismissRequest = { onAction(EvreTixAction.RefuseAdjustment) },
    )
  }
}

@Composable
private fun EvreTixModalContent(
  viewState: EvreTixViewState,
  onAction: (EvreTixAction) -> Unit,
  modifier: Modifier = Modifier
) {

  // The modifier from BasicModal's content slot is extended, not replaced. Vertical scrolling
  // keeps a long description or a multiple bet reachable inside the modal.
  Column(
    modifier = modifier.verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value)
  ) {
    Text(
      text = stringResourceWithPreview(
        EvreTixStrings.adjustmentDescription,
        "Suite à un changement dans le résultat de l’événement sportif, nous devons procéder à l’ajustement du résultat de ton pari."
      ),
      color = MaterialTheme.colors.themeColor146,
      style = textStyle14EbCached
    )
    // Frames the bet view with a 1 dp border, rounded with the large radius.
    Box(
      modifier = Modifier
        .border(
          width = 1.dp,
          color = MaterialTheme.colors.themeColor122,
          shape = RoundedCornerShape(Radius.Large.value)
        )
    ) {
      // The bet view is chosen by subtype. In the multiple view, opening the bet sends
      // ContinueClick and opening cashout sends TextInput with the callback's value.
      when (val _bet = viewState.bet) {
        is BetItemViewState.Multiple -> EvtavioMultipleView(
          state = _bet,
          onClickOnOpenBet = { onAction(EvreTixAction.ContinueClick) },
          onOpenCashout = { onAction(EvreTixAction.TextInput(it)) },
        )
        is BetItemViewState.Single -> EvtaVioSingleView(
          _bet,
          onStringClick = { onAction(EvreTixAction.TextInput(it)) }
        )
        // The bet is null when the mapper could not convert it, and the bordered box is then left
        // empty.
        null -> {}
      }
    }
    // Holds the mapper's formatted adjusted winnings and amount, shown below the bet.
    Text(
      text = viewState.description,
      color = MaterialTheme.colors.themeColor146,
      style = textStyle14EbCached
    )
  }
}
