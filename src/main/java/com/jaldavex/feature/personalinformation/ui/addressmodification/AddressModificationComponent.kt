/*
 * Renders the address change screen from view model state and sends each user event back as an
 * AddressModificationAction. AddressModificationComponent collects the view model's state and
 * passes it, together with handleAction, to AddressModificationView. That view draws a scrolling
 * body above a fixed pair of submit and cancel buttons. The body holds read-only rows for the
 * current address and editable fields for the new one, and an error modal is added when the state
 * asks for it. Section and AddressRow are layout helpers for the body, and the only state these
 * composables remember themselves is the scroll position.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import betting2.Visibility

import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.core.textfield.ui.TextFieldsView
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.TitleHeaderComponent

import app.text.style.Radius
import app.text.style.Spacing
import designsystem.containerBackground
import designsystem.rowText
import designsystem.rowTitleStyle
import designsystem.rowValueStyle
import designsystem.sectionBackground
import designsystem.sectionTitle
import designsystem.sectionTitleStyle
import compose.text.stringResourceWithPreview as localizedString
import wording.WordingKey

@Composable
fun AddressModificationComponent(viewModel: AddressModificationViewModel) {
    // The delegated state triggers a recomposition of this composable each time the view model
    // emits a new view state.
    val state by viewModel.viewStatesAsState()
    AddressModificationView(
        state = state,
        onAction = viewModel::handleAction
    )
}

@Composable
private fun AddressModificationView(
    state: AddressModificationViewState,
    onAction: (AddressModificationAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.containerBackground)
            .testTag("AddressModificationContainerView")
    ) {
        // The back button only reports BackCtaClicked, so any navigation is decided by the view
        // model.
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(AddressModificationAction.BackCtaClicked) }
        )
        // weight(1f) gives this scrolling column whatever height the header and button column
        // leave, which keeps the buttons pinned to the bottom while long content scrolls.
        Column(
            modifier = Modifier
                .verticalScroll(state = rememberScrollState())
                .fillMaxWidth()
                .weight(1f)
                .padding(
                    horizontal = Spacing.Small.size,
                    vertical = Spacing.Medium.size
                )
        ) {
            Section(
                title = localizedString(WordingKey.OldAddressTitle, "Ancienne adresse"),
            ) {
                AddressRow(
                    title = localizedString(WordingKey.AddressLabel, "Adresse"),
                    address = state.currentAddress,
                )
                Separator()
                // The address complement is drawn only when the state marks it Visible, and then
                // without a title; any other Visibility draws nothing between the separator and
                // the city row.
                val complement = state.currentAddress2
                if (complement is Visibility.Visible<*>) {
                    Text(text = complement.data as String)
                }
                AddressRow(
                    title = localizedString(WordingKey.CityLabel, "Ville"),
                    address = state.currentCity,
                )
            }
            // The top padding goes to this section's title only, which separates it from the old
            // address section, while the vertical padding is applied inside its rounded
            // background.
            Section(
                title = localizedString(WordingKey.NewAddressTitle, "Nouvelle adresse"),
                modifier = Modifier.padding(top = Spacing.Xlarge.size),
                contentModifier = Modifier.padding(vertical = Spacing.Small.size),
            ) {
                // The fields show state.addressFieldsViewState and report each edit as an action, so
                // the displayed text changes only when new state arrives.
                TextFieldsView(
                    state.addressFieldsViewState,
                    { onAction(AddressModificationAction.FieldsAction(it)) }
                )
            }
        }
        // The focus manager is read here in composable scope because composition locals cannot be
        // read inside the click lambda that uses it.
        val focusManager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Spacing.Small.size,
                    vertical = Spacing.Medium.size
                )
        ) {
            // Focus is cleared before the action is sent, so the keyboard closes as the request
            // starts.
            val submitAction: () -> Unit = {
                // Submitting is ignored while the address is invalid or a change is in progress
                when {
                    // The lambda checks the state captured at the last recomposition; for example,
                    // with isValid true and loading true, a tap does nothing even though the
                    // button is drawn as enabled.
                    state.addressFieldsViewState.isValid && !state.isAddressModificationButtonLoading -> {
                        focusManager.clearFocus()
                        onAction(AddressModificationAction.ModifyAddressButtonClicked)
                    }
                    else -> Unit
                }
            }
            // The button's enabled look follows only isValid, while loading shows progress; the
            // submitAction guard above is what actually blocks repeated submits.
            Button(
                onClick = submitAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("AddressModificationButtonView"),
                viewState = ButtonViewState(
                    text = localizedString(WordingKey.SubmitButton, "Modifier mon adresse"),
                    enabled = state.addressFieldsViewState.isValid,
                    loading = state.isAddressModificationButtonLoading,
                )
            )
            // The cancel button is never drawn as disabled, but its click is dropped while a
            // change is loading, so the user cannot leave in the middle of a request.
            Button(
                onClick = {
                    if (!state.isAddressModificationButtonLoading)
                        onAction(AddressModificationAction.CancelAddressModificationButtonClicked)
                },
                modifier = Modifier.fillMaxWidth().padding(top = Spacing.Xsmall.size),
                viewState = ButtonViewState(
                    text = localizedString(WordingKey.Cancel, "Annuler"),
                    specs = ButtonSpecs(type = ButtonType.GHOST),
                )
            )
        }
    }
    // The alert sits outside the layout column so it overlays the whole screen. Because it is not
    // cancelable and both callbacks send DismissModalRequested, it stays visible until the view
    // model clears isModalDisplayed.
    if (state.isModalDisplayed) {
        // The modal always shows the same generic error title and message with a single OK button,
        // whatever failure opened it.
        BasicModal(
            modalViewState = ModalContent.BasicModal(
                title = localizedString(WordingKey.ErrorTitle, "Erreur"),
                contentText = AnnotatedString(
                    localizedString(
                        WordingKey.ErrorMessage,
                        "Une erreur est survenue, r\u00e9essaie plus tard"
                    )
                ),
                upButton = ModalButton.PrimaryModalButton(
                    text = localizedString(WordingKey.Ok, "Ok")
                ),
                isDismissible = false,
            ),
            onDismissRequest = {
                onAction(AddressModificationAction.DismissModalRequested)
            },
            onUpButtonClick = {
                onAction(AddressModificationAction.DismissModalRequested)
            },
        )
    }
}

/**
 * Lays out a label and a value in one row, used for the read-only current address fields.
 */
@Composable
private fun AddressRow(
    title: String,
    address: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.Medium.size),
    ) {
        Text(
            text = title,
            color = MaterialTheme.colors.rowText,
            style = rowTitleStyle,
        )
        // In a Row, children without weight are measured in order, so fillMaxWidth gives the value
        // whatever width the title leaves, and the value is centred within that remaining space.
        Text(
            text = address,
            modifier = Modifier.fillMaxWidth().padding(start = Spacing.Small.size),
            color = MaterialTheme.colors.rowText,
            textAlign = TextAlign.Center,
            style = rowValueStyle,
        )
    }
}

/**
 * Emits a title and a rounded content container as two siblings in the caller's column rather than
 * wrapping them. modifier styles only the title, and contentModifier is added to the container's
 * inner content.
 */
@Composable
private fun Section(
    title: String,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Text(
        text = title,
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colors.sectionTitle,
        style = sectionTitleStyle,
    )
    // Modifier order matters here: the top padding comes before the clip, so the gap stays
    // uncoloured, and the clip comes before the background, which gives the background its rounded
    // corners. The horizontal padding and contentModifier come after the background, so they pad
    // inside it.
    Column(
        content = content,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.Small.size)
            .clip(RoundedCornerShape(Radius.Large.size))
            .background(MaterialTheme.colors.sectionBackground)
            .padding(horizontal = Spacing.Small.size)
            .then(contentModifier)
    )
}
