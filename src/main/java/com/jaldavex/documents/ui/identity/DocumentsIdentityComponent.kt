/*
 * Renders the screen where the user picks which identity document to send, driven by a
 * DocumentsIdentityViewModel's view state and wrapped in an action sheet.
 * DocumentsIdentityComponent collects the state and passes two callbacks down: screen actions go
 * to handleAction and action-sheet actions go to onAction. DocumentsIdentityView places the screen
 * content inside ActionSheetView. The content emits back and document-type click actions. The
 * option list is redrawn from viewState.options on each recomposition, so the view model alone
 * decides which document types appear and in what order.
 */
package com.jaldavex.documents.ui.identity

import app.actionsheet.ActionSheetView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.withTestTag
import documents.upload.ActionSheetAction
import com.jaldavex.toolbar.TitleHeaderComponent
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import designsystem.backgroundPrimary
import designsystem.backgroundSecondary
import designsystem.textPrimary
import designsystem.textSecondary
import strings.DocumentsStringIds
import compose.text.stringResourceWithPreview
import ui.shape.ScoreboardThemeColors.roundedShape

@Composable
fun DocumentsIdentityComponent(
    viewModel: DocumentsIdentityViewModel
) {
    // Reading through the State delegate makes this composable recompose each time a new state
    // value is published.
    val viewState by viewModel.viewStatesAsState()
    // Screen actions and action-sheet actions travel through separate callbacks, though both end
    // in the same view model.
    DocumentsIdentityView(
        viewState = viewState,
        onAction = viewModel::handleAction,
        onActionSheetAction = viewModel::onAction
    )
}

@Composable
private fun DocumentsIdentityScreenContent(
    viewState: DocumentsIdentityViewState,
    onAction: (DocumentsIdentityAction) -> Unit
) {
    // System back and the header's left button send the same back action, so both paths share a
    // single handler in the view model.
    BackHandler {
        onAction(DocumentsIdentityAction.DocumentsIdentityBackAction)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("DocumentsIdentityContainerView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleHeaderComponent(
            onLeftButtonClick = {
                onAction(DocumentsIdentityAction.DocumentsIdentityBackAction)
            }
        )
        // Only this inner column scrolls, so the header above stays fixed; fillMaxSize lets the
        // primary background cover all remaining height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(MaterialTheme.colors.backgroundPrimary)
                .padding(
                    start = Spacing.Small.value,
                    top = Spacing.Medium.value,
                    end = Spacing.Small.value
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResourceWithPreview(DocumentsStringIds.identityConfirmationTitle, preview = "Confirmation d'identité"),
                modifier = Modifier.padding(top = Spacing.Xsmall.value),
                color = MaterialTheme.colors.textPrimary,
                style = TextStyles.heading
            )
            Text(
                text = stringResourceWithPreview(
                    DocumentsStringIds.identityConfirmationDescription,
                    preview = "Nous devons valider ton identité avant de pouvoir parier"
                ),
                color = MaterialTheme.colors.textSecondary,
                style = TextStyles.body
            )
            // Modifier order matters here: padding before clip leaves a gap above the card, and
            // padding after background insets the content inside the rounded, coloured area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Small.value)
                    .clip(roundedShape(Radius.Large.value))
                    .background(MaterialTheme.colors.backgroundSecondary)
                    .padding(Spacing.Small.value)
            ) {
                Text(
                    text = stringResourceWithPreview(
                        DocumentsStringIds.identityDocumentChoice, preview = "Quel document veux-tu nous envoyer pour confirmer ton identité ?"
                    ),
                    color = MaterialTheme.colors.textPrimary,
                    style = TextStyles.body
                )
                // Items appear in the order of viewState.options; an empty list leaves only the
                // question text inside the card.
                viewState.options.forEach { option ->
                    DocumentsIdentityItemView(
                        viewState = option,
                        onItemClick = { onAction(DocumentsIdentityAction.DocumentsIdentityTypeClickAction(option.type)) },
                        modifier = Modifier.withTestTag("DocumentsIdentityTypeItemView_${option.type.id.name}")
                    )
                }
            }
        }
    }
}

@Composable
private fun DocumentsIdentityView(
    viewState: DocumentsIdentityViewState,
    onAction: (DocumentsIdentityAction) -> Unit,
    onActionSheetAction: (ActionSheetAction) -> Unit
) {
    ActionSheetView(
        viewState = viewState.actionSheet,
        onAction = { action -> (action as? ActionSheetAction)?.let(onActionSheetAction) },
        onHide = { onActionSheetAction(ActionSheetAction.NoOpAction) },
    ) {
        DocumentsIdentityScreenContent(
            viewState = viewState,
            onAction = onAction
        )
    }
}
