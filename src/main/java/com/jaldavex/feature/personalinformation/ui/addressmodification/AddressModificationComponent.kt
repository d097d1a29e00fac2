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
import androidx.compose.ui.text.style.TextAlign

import com.jaldavex.compose.collectState
import com.jaldavex.compose.extensions.OptionalContent
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.core.textfield.ui.TextFieldView
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonStyle
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.modals.Modal
import com.jaldavex.tactics.modals.ModalAction
import com.jaldavex.tactics.modals.ModalViewState
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.ToolbarView

import app.text.style.Radius
import app.text.style.Spacing
import designsystem.containerBackground
import designsystem.rowText
import designsystem.rowTitleStyle
import designsystem.rowValueStyle
import designsystem.sectionBackground
import designsystem.sectionTitle
import designsystem.sectionTitleStyle
import localization.asMarkdown
import localization.localizedString
import wording.WordingKey

@Composable
fun AddressModificationComponent(viewModel: AddressModificationViewModel) {
    val state by collectState(viewModel)
    AddressModificationView(
        state = state,
        onAction = viewModel::onAction
    )
}

@Composable
private fun AddressModificationView(
    state: AddressModificationState,
    onAction: (AddressModificationAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.containerBackground)
            .testTag("AddressModificationContainerView")
    ) {
        ToolbarView(
            onBackClick = { onAction(AddressModificationAction.Back) }
        )
        // The weight makes this scrolling area take only the height left over, so the button
        // column below stays pinned at the bottom of the screen and the form scrolls above it.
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
                    address = state.oldAddress,
                )
                Separator()
                OptionalContent(state.oldAddressComplement) { complement ->
                    Text(text = complement)
                }
                AddressRow(
                    title = localizedString(WordingKey.CityLabel, "Ville"),
                    address = state.oldCity,
                )
            }
            Section(
                title = localizedString(WordingKey.NewAddressTitle, "Nouvelle adresse"),
                modifier = Modifier.padding(top = Spacing.Xlarge.size),
                contentModifier = Modifier.padding(vertical = Spacing.Small.size),
            ) {
                // The field shows state.newAddress and reports each edit as an action, so the
                // displayed text changes only when new state arrives.
                TextFieldView(
                    state.newAddress,
                    { onAction(AddressModificationAction.OnNewAddressChange(it)) }
                )
            }
        }
        // CompositionLocals can only be read during composition, so the focus manager is captured
        // here for use inside the click lambda.
        val focusManager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Spacing.Small.size,
                    vertical = Spacing.Medium.size
                )
        ) {
            // The button is disabled when the address is invalid but stays enabled while loading,
            // so this guard is what stops a second submit during a change.
            val submitAction: () -> Unit = {
                // Submitting is ignored while the address is invalid or a change is in progress
                when {
                    state.newAddress.isValid && !state.isAddressChanging -> {
                        // Focus is cleared before submitting so the text field loses focus before
                        // the request starts.
                        focusManager.clearFocus()
                        onAction(AddressModificationAction.OnSubmitClick)
                    }
                    else -> Unit
                }
            }
            Button(
                onClick = submitAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("AddressModificationButtonView"),
                viewState = ButtonViewState(
                    text = localizedString(WordingKey.SubmitButton, "Modifier mon adresse"),
                    isEnabled = state.newAddress.isValid,
                    isLoading = state.isAddressChanging,
                )
            )
            // Cancel has no disabled state of its own; taps are dropped while a change is in
            // progress so the flow cannot be left mid-request.
            Button(
                onClick = {
                    if (!state.isAddressChanging)
                        onAction(AddressModificationAction.OnCancelClick)
                },
                modifier = Modifier.fillMaxWidth().padding(top = Spacing.Xsmall.size),
                viewState = ButtonViewState(
                    text = localizedString(WordingKey.Cancel, "Annuler"),
                    style = ButtonStyle(type = ButtonType.GHOST),
                )
            )
        }
    }
    // The alert sits outside the layout column so it overlays the whole screen. Because it is not
    // cancelable and both callbacks send OnErrorDismiss, it stays visible until the view model
    // clears hasError.
    if (state.hasError) {
        Modal(
            viewState = ModalViewState.Alert(
                title = localizedString(WordingKey.ErrorTitle, "Erreur"),
                message = localizedString(
                    WordingKey.ErrorMessage,
                    "Une erreur est survenue, r\u00e9essaie plus tard"
                ).asMarkdown(),
                primaryAction = ModalAction.Primary(
                    label = localizedString(WordingKey.Ok, "Ok").asMarkdown()
                ),
                isCancelable = false,
            ),
            onDismissRequest = {
                onAction(AddressModificationAction.OnErrorDismiss)
            },
            onActionClick = {
                onAction(AddressModificationAction.OnErrorDismiss)
            },
        )
    }
}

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
        // The value fills the width left after the title and is centred within it.
        Text(
            text = address,
            modifier = Modifier.fillMaxWidth().padding(start = Spacing.Small.size),
            color = MaterialTheme.colors.rowText,
            textAlign = TextAlign.Center,
            style = rowValueStyle,
        )
    }
}

@Composable
private fun Section(
    title: String,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The title and card are emitted as siblings into the caller's layout, so they stack only
    // inside a Column. The modifier parameter applies to the title alone.
    Text(
        text = title,
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colors.sectionTitle,
        style = sectionTitleStyle,
    )
    // Modifier order matters here. The top padding lies outside the clip and the background, which
    // leaves a gap under the title. Clipping before the background rounds its corners. Padding
    // applied after the background, including contentModifier, insets the content inside the
    // rounded card.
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
