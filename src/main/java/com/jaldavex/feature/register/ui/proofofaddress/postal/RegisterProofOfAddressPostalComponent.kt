/*
 * Renders the postal proof-of-address registration step. The view model's state flows into a
 * stateless view, and user taps flow back as PostalEvent values through onAction. The view places
 * a scrolling title, description and address card above a confirm button that stays fixed. The
 * card's edit button sends ModifyAddressClicked and the confirm button sends NextButtonClicked.
 * The soft keyboard is hidden again after every composition.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import app.text.style.ColorTokens
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import compose.text.stringResourceWithPreview
import viewstate.AddressViewState

@Composable
fun RegisterProofOfAddressPostalComponent(viewModel: PostalProofOfAddressViewModel) {
    // Delegating with by means each new view state triggers recomposition of the view below, which
    // receives only the state and an event callback.
    val viewState by viewModel.viewStatesAsState()
    RegisterProofOfAddressView(viewState) { viewModel.onAction(it) }
}

@Composable
private fun RegisterProofOfAddressView(
    viewState: AddressViewState,
    onAction: (PostalEvent) -> Unit
) {
    // Null when no keyboard controller is provided, in which case the hide lambda does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keeps the soft keyboard hidden while this step is shown
    val hideKeyboard = remember(keyboardController) {
        { if (keyboardController != null) keyboardController.hide() }
    }
    // SideEffect runs after every successful composition, not just the first, so the keyboard is
    // hidden again whenever the step recomposes.
    SideEffect(hideKeyboard)
    RegisterStepAnimatorContainer {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorTokens.themeColorBackground(MaterialTheme.colors))
                .padding(horizontal = Spacing.Medium.size)
                .testTag("RegisterProofOfAddressPostalContainer")
        ) {
            // weight(1f) makes this scrolling area take all height left over after the confirm
            // button, so the button stays pinned at the bottom while long text scrolls.
            Column(modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)) {
                Text(
                    text = stringResourceWithPreview(RegisterStrings.proofOfAddressPostalTitle, "Validate your account by mail"),
                    style = TextStyles.textStyle22BbCached(),
                    color = ColorTokens.themeColor121(MaterialTheme.colors),
                    modifier = Modifier.padding(top = Spacing.Xxlarge.size)
                )
                Text(
                    text = stringResourceWithPreview(RegisterStrings.proofOfAddressPostalDescription, "To validate your account we have to sent you an activation code by mail"),
                    style = TextStyles.textStyle16EbCached(),
                    color = ColorTokens.themeColor146(MaterialTheme.colors),
                    modifier = Modifier.padding(top = Spacing.Xxsmall.size)
                )
                Column(modifier = Modifier.padding(top = Spacing.Xsmall.size)) {
                    // The wrapping Column only adds top spacing; the edit tap is turned into a
                    // ModifyAddressClicked event for the view model.
                    Address(viewState, onEditClick = { onAction(PostalEvent.ModifyAddressClicked.INSTANCE) })
                }
            }
            // Sits outside the scrolling column, so it is always visible regardless of scroll
            // position.
            TextButton(
                onClick = { onAction(PostalEvent.NextButtonClicked.INSTANCE) },
                text = stringResourceWithPreview(RegisterStrings.confirm, "Confirm"),
                specs = ButtonSpecs(ButtonType.PRIMARY),
                modifier = Modifier
                    .padding(
                        start = Spacing.Medium.size,
                        top = Spacing.Xsmall.size,
                        end = Spacing.Medium.size,
                        bottom = Spacing.Medium.size
                    )
                    .fillMaxWidth()
                    .testTag("RegisterNextButton")
            )
        }
    }
}

@Composable
private fun Address(
    address: AddressViewState,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is appended after the card's clip, background and inner padding, so it
    // acts inside the padded card; the default Modifier adds nothing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.Medium.size)
            .clip(RoundedCornerShape(Radius.Medium.size))
            .background(ColorTokens.themeColor047(MaterialTheme.colors))
            .padding(Spacing.Small.size)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = address.title,
            style = TextStyles.textStyle16BbCached(),
            color = ColorTokens.themeColor121(MaterialTheme.colors)
        )
        Text(
            text = address.firstLine,
            style = TextStyles.textStyle16EbCached(),
            color = ColorTokens.themeColor121(MaterialTheme.colors)
        )
        // The second line is dropped when it is empty or whitespace only, leaving a three-row
        // address. The first and third lines are always drawn, even if blank.
        if (address.secondLine.isNotBlank()) {
            Text(
                text = address.secondLine,
                style = TextStyles.textStyle16EbCached(),
                color = ColorTokens.themeColor121(MaterialTheme.colors)
            )
        }
        Text(
            text = address.thirdLine,
            style = TextStyles.textStyle16EbCached(),
            color = ColorTokens.themeColor121(MaterialTheme.colors)
        )
        Separator(
            type = SeparatorType.LIGHT,
            modifier = Modifier.padding(vertical = Spacing.Xxsmall.size)
        )
        TextButton(
            onClick = onEditClick,
            text = stringResourceWithPreview(RegisterStrings.editMyAddress, "Edit my address"),
            specs = ButtonSpecs(ButtonType.GHOST),
            modifier = Modifier
                .padding(horizontal = Spacing.Medium.size)
                .fillMaxWidth()
                .testTag("RegisterEditButton")
        )
    }
}
