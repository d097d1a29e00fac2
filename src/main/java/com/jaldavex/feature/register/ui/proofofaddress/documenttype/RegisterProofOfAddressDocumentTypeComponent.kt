/*
 * Builds the proof-of-address document-type step of registration: a title, a subtitle and a card
 * of accepted-document rows, with a primary button below, all inside an action sheet. The entry
 * composable collects the view model's view state and hands the view two view model handlers. The
 * view keeps no state of its own, so it can be driven directly with any view state. A button click
 * reaches onDocumentTypeSelected as a NextButtonClicked event. Sheet choices and sheet dismissal
 * both reach onAddressSourceSelected.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import app.actionsheet.ActionSheetView
import app.text.style.Radius
import app.text.style.Spacing
import theme.textStyle14EbCached
import theme.textStyle16EbCached
import theme.textStyle22BbCached
import theme.themeColor047
import theme.themeColor118
import theme.themeColor121
import theme.themeColor146
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import documents.upload.ActionSheetAction
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import compose.text.stringResourceWithPreview
import navigation.ProofOfAddressComposables
import navigation.RegisterProofOfAddressDocumentTypeViewState

/**
 * Each new view state from viewStatesAsState recomposes the view. The method references tie both
 * handlers to this one view model instance.
 */
@Composable
fun RegisterProofOfAddressDocumentTypeComponent(viewModel: ProofOfAddressViewModel) {
    val viewState by viewModel.viewStatesAsState()
    RegisterProofOfAddressDocumentTypeView(
        viewState = viewState,
        onAction = viewModel::onDocumentTypeSelected,
        onSheetAction = viewModel::onAddressSourceSelected
    )
}

/**
 * What is shown depends only on viewState, and every user interaction leaves through onAction or
 * onSheetAction.
 */
@Composable
fun RegisterProofOfAddressDocumentTypeView(
    viewState: RegisterProofOfAddressDocumentTypeViewState,
    onAction: (DocumentTypeEvent) -> Unit,
    onSheetAction: (action: ActionSheetAction) -> Unit
) {
    // The action sheet's onAction uses a safe cast, so a sheet action that is not an
    // ActionSheetAction is dropped and never reaches onSheetAction.
    RegisterStepAnimatorContainer {
        // remember keyed on onSheetAction keeps one dismiss lambda across recompositions. A
        // dismissal reaches the same sheet handler as ActionSheetAction.NoOpAction.
        ActionSheetView(
            viewState = viewState.actionSheetViewState,
            onAction = { (it as? ActionSheetAction)?.let(onSheetAction) },
            onHide = remember(onSheetAction) { { onSheetAction(ActionSheetAction.NoOpAction) } }
        ) {
            // The outer column fills the width and carries the container's test tag. It holds the
            // scrolling content and then the button, in that order.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(themeColor118(MaterialTheme.colors))
                    .padding(horizontal = Spacing.Medium.size)
                    .withTestTag("RegisterProofOfAddressDocumentTypeContainer"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives this column all the height left after the button is measured.
                // The title, subtitle and card scroll inside it, while the button stays fixed
                // below.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The second argument to stringResourceWithPreview is paired with the resource
                    // id. The title gets Xxlarge top spacing, and the subtitle follows closer with
                    // Xxsmall.
                    Text(
                        modifier = Modifier.padding(top = Spacing.Xxlarge.size),
                        text = stringResourceWithPreview(
                            RegisterStrings.confirmAddressTitle,
                            "Confirm your address"
                        ),
                        color = themeColor121(MaterialTheme.colors),
                        style = textStyle22BbCached()
                    )

                    Text(
                        modifier = Modifier.padding(top = Spacing.Xxsmall.size),
                        text = stringResourceWithPreview(
                            RegisterStrings.confirmAddressSubtitle,
                            "To validate your account we have to confirm your address"
                        ),
                        color = themeColor146(MaterialTheme.colors),
                        style = textStyle16EbCached()
                    )
                    // The card's rows come from ProofOfAddressComposables and run in the
                    // card's ColumnScope.
                    CardView(content = ProofOfAddressComposables.proofAcceptedContent)
                }
                // The button sits outside the scrolling column, so long content never pushes it
                // out of view. Every click sends the same NextButtonClicked.INSTANCE event, which
                // carries no data.
                TextButton(
                    modifier = Modifier
                        .padding(
                            start = Spacing.Medium.size,
                            top = Spacing.Xsmall.size,
                            end = Spacing.Medium.size,
                            bottom = Spacing.Medium.size
                        )
                        .fillMaxWidth()
                        .withTestTag("RegisterNextButton"),
                    text = stringResourceWithPreview(
                        RegisterStrings.forwardProofButton,
                        "Forward a proof of address"
                    ),
                    onClick = { onAction(DocumentTypeEvent.NextButtonClicked.INSTANCE) },
                    specs = ButtonSpecs(
                        type = ButtonType.PRIMARY
                    )
                )
            }
        }
    }
}

/**
 * The padding before clip acts as an outer margin, so the rounded background starts Xlarge below
 * the subtitle. The padding after background is the inner spacing, Small on every side. The
 * content lambda runs in this column's ColumnScope.
 */
@Composable
private fun CardView(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .padding(top = Spacing.Xlarge.size)
            .clip(RoundedCornerShape(Radius.Medium.size))
            .background(themeColor047(MaterialTheme.colors))
            .padding(Spacing.Small.size),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

/**
 * Draws one accepted-document row: a 32dp icon followed by its label. Color.Unspecified keeps the
 * drawable's own colors. The null contentDescription leaves the text as the row's only spoken
 * content. weight(1f) makes the label take the width left after the icon and its end padding.
 */
@Composable
fun AcceptedDocumentsTypeView(iconIdRes: Int, text: String) {
    Row(
        modifier = Modifier.padding(top = Spacing.Small.size),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = iconIdRes),
            contentDescription = null,
            modifier = Modifier
                .padding(end = Spacing.Small.size)
                .size(32.dp),
            tint = Color.Unspecified
        )

        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = themeColor121(MaterialTheme.colors),
            style = textStyle14EbCached()
        )
    }
}
