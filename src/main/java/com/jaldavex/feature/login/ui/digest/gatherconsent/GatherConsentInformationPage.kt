/*
 * Renders a screen where the user confirms information gathered about them, requests a correction,
 * or sees an error. The public entry composable reads the view model's current state and hands its
 * `onAction` down as the only callback. Every tap or dismissal therefore goes back to the view
 * model as a `GatherConsentAction`. The page itself holds no state; what it shows, including
 * whether the error and rectify modals appear, comes entirely from `DigestGatherConsentViewState`.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import com.jaldavex.feature.login.ui.digest.SubmitButton
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.CustomModal
import com.jaldavex.tactics.modals.ModalContent
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.separators.Separator
import icons.IconResources
import compose.text.stringResource
import compose.text.stringResourceWithPreview
import strings.DigestTextResources
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor004
import theme.themeColor106
import theme.themeColor120
import theme.themeColor121
import theme.themeColor146
import theme.themeColor216

@Composable
fun DigestGarherConsentInformationPageComponent(viewModel: DigestGatherConsentViewModel) {
    // Takes a snapshot of the current view state, so the view below depends only on this value and
    // on `onAction`.
    val state = viewModel.viewStatesAsState().value
    DigestGarherConsentInformationPageView(
        state = state,
        onAction = viewModel::onAction
    )
}

/**
 * Lays out a column with a title, one item per information entry, and the submit and correction
 * buttons. The error and rectify modals are emitted after the column as siblings, not inside it.
 * The error modal sends `DismissAction` from both its up button and an outside dismissal, so
 * either gesture closes it the same way.
 */
@Composable
private fun DigestGarherConsentInformationPageView(
    state: DigestGatherConsentViewState,
    onAction: (GatherConsentAction) -> Unit
) {
    // The test tag lets UI tests find the page container; the background fills the full width
    // because of `fillMaxWidth` applied before it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.themeColor216)
            .withTestTag("GatherConsentInformationPageContainerView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResourceWithPreview(
                DigestTextResources.confirmInformationTitleTextResource,
                "Tu confirmes que c'est ok ?"
            ),
            color = MaterialTheme.colors.themeColor121,
            style = TextStyles.textStyle16BbCached
        )

        // Entries appear in the map's iteration order. Each key is a string resource id resolved
        // here, and each value is shown as given. The `index != 0` check draws a separator above
        // every entry except the first, so three entries give two separators. An empty map shows
        // no items, and the buttons follow the title directly.
        state.information.entries.forEachIndexed { index, information ->
            DigestGatherConsentInformationPageItemView(
                index != 0,
                stringResource(information.key),
                information.value
            )
        }

        // The enabled and loading look comes from `state.submitViewState`. A click always sends
        // the `SubmitAction` singleton, whatever that state is.
        SubmitButton(
            state = state.submitViewState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Large.value),
            onClick = {
                onAction(GatherConsentAction.SubmitAction.INSTANCE)
            }
        )

        // Gets the whole `onAction` rather than a click lambda, so the button itself chooses to
        // send `RectifyAction`. Its smaller top padding keeps it close under the submit button.
        RectifyButton(
            viewState = state.rectifyViewState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Xsmall.value),
            onAction = onAction
        )
    }
    // Error modal
    state.errorModalViewState.onVisible<ModalContent.BasicModal> { modalViewState ->
        BasicModal(
            modalViewState = modalViewState,
            onUpButtonClick = {
                onAction(DismissAction.INSTANCE)
            },
            onDismissRequest = {
                onAction(DismissAction.INSTANCE)
            }
        )
    }

    // Rectify modal
    state.consentModalViewState.onVisible<ModalContent.CustomContentModal> { modalViewState ->
        CustomModal(
            modalViewState = modalViewState,
            content = { modifier ->
                RectifyModalContent(modifier)
            },
            onUpButtonClick = {
                onAction(SubmitRectifyAction.INSTANCE)
            },
            onDownButtonClick = {
                onAction(DismissRectifyModalAction)
            },
            onDismissRequest = {
                onAction(DismissRectifyModalAction)
            }
        )
    }
}

/**
 * Shows one entry as a title above its value, with an optional separator on top. Padding is
 * `Small` above the title, `Xxxsmall` between title and value, and `Small` below the value, so
 * consecutive items are spaced evenly around the separators.
 */
@Composable
private fun DigestGatherConsentInformationPageItemView(
    showSeparator: Boolean,
    title: String,
    description: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller passes `false` only for the first entry, so no line sits directly under the
        // page title.
        if (showSeparator) {
            Separator()
        }
        Text(
            text = title,
            modifier = Modifier.padding(top = Spacing.Small.value, bottom = Spacing.Xxxsmall.value),
            color = MaterialTheme.colors.themeColor146,
            style = TextStyles.textStyle14EbCached,
            textAlign = TextAlign.Center
        )
        Text(
            text = description,
            modifier = Modifier.padding(bottom = Spacing.Small.value),
            color = MaterialTheme.colors.themeColor121,
            style = TextStyles.textStyle16BbCached,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Builds a full `ButtonViewState` from the digest state. Only `enabled` and `loading` are copied
 * across. The label and `GHOST` style are fixed here, which keeps this secondary action visually
 * lighter than submit.
 */
@Composable
private fun RectifyButton(
    viewState: DigestButtonViewState,
    modifier: Modifier = Modifier,
    onAction: (GatherConsentAction) -> Unit
) {
    ButtonFromState(
        modifier = modifier.withTestTag("GatherConsentInformationPageCorrectionButton"),
        viewState = ButtonViewState(
            annotatedText = AnnotatedString(
                stringResourceWithPreview(
                    DigestTextResources.requestCorrectionTextResource,
                    "Demander une correction"
                )
            ),
            specs = ButtonSpecs(
                type = ButtonType.GHOST
            ),
            enabled = viewState.enabled,
            loading = viewState.loading
        ),
        onClick = {
            onAction(GatherConsentAction.RectifyAction.INSTANCE)
        }
    )
}

/**
 * Body of the rectify modal. Its primary button sends SubmitRectifyAction, and its secondary
 * button or dismissal sends DismissRectifyModalAction.
 */
@Composable
private fun RectifyModalContent(modifier: Modifier = Modifier) {
    // Receives its modifier from `CustomModal`'s content slot, so sizing and padding are decided
    // by the modal. Children are centred horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResourceWithPreview(
                DigestTextResources.askForCorrectionTextResource,
                "Ask for correction"
            ),
            color = MaterialTheme.colors.themeColor121,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle22Ca
        )
        Spacer(modifier = Modifier.height(Spacing.Xsmall.value))
        // An information banner: a rounded tinted background with an icon and a message side by
        // side, centred vertically. The padding is applied after the background so that the tint
        // covers the padded area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colors.themeColor004,
                    shape = RoundedCornerShape(Radius.Radius200.value)
                )
                .padding(Spacing.Xsmall.value),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `contentDescription` is null, so accessibility services treat the icon as
            // decorative. The text beside it carries the message.
            Icon(
                painter = painterResource(id = IconResources.infoIcon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colors.themeColor120
            )
            Spacer(modifier = Modifier.width(Spacing.Xxsmall.value))
            Text(
                text = stringResourceWithPreview(
                    DigestTextResources.accountVerificationTextResource,
                    "When ask for correction, you won't be able to access your account up to 48 hours. Our teams will do everything to minimize this time."
                ),
                color = MaterialTheme.colors.themeColor106,
                style = TextStyles.textStyle12BbCached,
            )
        }
        // A larger gap separates the banner from the closing explanation about matching identity
        // document data.
        Spacer(modifier = Modifier.height(Spacing.Medium.value))
        Text(
            text = stringResourceWithPreview(
                DigestTextResources.rectifyAskTextResource,
                "To verify your account, your identity document data should exactly match what you've entered."
            ),
            color = MaterialTheme.colors.themeColor146,
            style = TextStyles.textStyle14EbCached,
        )
    }
}
