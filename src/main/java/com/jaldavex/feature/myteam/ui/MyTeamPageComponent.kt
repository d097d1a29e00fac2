/*
 * Builds a team-picking screen: a header, a subtitle, a two-column grid of player cards and an
 * optional help dialog, with a bottom sheet below them for the current selection. The whole screen
 * is nested inside the GalsaVex bottom-sheet host. MyTeamPageComponent reads view states from
 * three view models and measures the rendered sheet content. It animates the sheet's peek height
 * between that measured height and zero, depending on whether the sheet content is Empty. The
 * scaffold's bottom padding is passed to MyTeamComponent, which sends every user event back to the
 * view model as a MyTeamAction.
 */
package com.jaldavex.feature.myteam.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexBottomSheetComponent
import com.jaldavex.feature.galsavex.ui.GalsaVexFactories
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.topplayers.ui.TopPlayerComponent
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.toolbar.MainHeaderComponent
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.screenBackground
import designsystem.sheetBackground
import designsystem.textPrimary
import designsystem.textStyle22Bb
import featureheader.FeatureHeaderComponent
import featureheader.FeatureHeaderViewState
import icons.IconAsset
import strings.toAnnotatedString
import compose.text.stringResourceWithPreview
import betting2.TextResource

/**
 * Stateless body of the screen: it draws only from state and reports every tap through onAction.
 * peekHeightPixel is a Dp, applied as the grid's bottom content padding.
 */
@Composable
private fun MyTeamComponent(
    state: MyTeamViewState,
    peekHeightPixel: Dp,
    onAction: (MyTeamAction) -> Unit,
) {
    // Two rows of player cards plus the spacing between them
    val minSheetPadding by remember(state.players.isEmpty()) {
        // Computed again once the players have loaded (no card before that), from the first
        // player's height. For example, a card height of 100.dp gives 200.dp plus one Xlarge
        // gap.
        mutableStateOf((state.players.firstOrNull()?.specs?.height ?: 0.dp) * 2 + Spacing.Xlarge.value)
    }
    // The full-width Box holds only the Column, so the Column alone sets the content size.
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.screenBackground),
        ) {
            MainHeaderComponent()
            // Only the tooltip click is reported from the header, as OnHelpIconClicked; the view
            // model decides whether to show the help dialog.
            FeatureHeaderComponent(viewState = FeatureHeaderViewState(
                TextResource.SingularText(id = Res.string.my_team_my_team_name),
                IconAsset.Info,
                false,
            ), onTooltipClick = {
                onAction(
                    MyTeamAction.OnHelpIconClicked
                )
            })
            Text(
                text = stringResourceWithPreview(Res.string.my_team_sub_title, "Choisis 3 buteurs"),
                modifier = Modifier
                    .padding(vertical = Spacing.Medium.value)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.textPrimary,
                style = textStyle22Bb(),
            )
            // The grid height is pinned to minSheetPadding rather than filling the screen. With no
            // players it is 0.dp * 2 plus one Xlarge gap, so it is only one gap tall. Once a card
            // height is known, the grid is sized for two rows.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(minSheetPadding),
                contentPadding = PaddingValues(
                    bottom = peekHeightPixel
                ),
                verticalArrangement = Arrangement.spacedBy(Spacing.Xlarge.value),
                horizontalArrangement = Arrangement.spacedBy(Spacing.Xlarge.value),
            ) {
                // Returning null for every item puts all cards in one content type, so any card
                // slot can be reused for any player.
                items(
                    items = state.players,
                    contentType = { null },
                ) {
                    // Only card taps reach the view model, as OnPlayerClicked with that card's
                    // playerId; the odds callbacks here do nothing.
                    TopPlayerComponent(
                        viewState = it,
                        onCardClick = {
                            onAction(
                                MyTeamAction.OnPlayerClicked(
                                    it.playerId
                                ))
                        },
                        onOddsClick = { _, _ -> },
                        onSuspendedOddsClick = { }
                    )
                }
            }

            // The modal is drawn through onVisible with MyTeamDialogViewState; its title, body and
            // button text come from the resource ids in that state.
            state.dialogViewState.onVisible<MyTeamDialogViewState> { dialogViewState ->
                BasicModal(
                    modalViewState = ModalContent.BasicModal(
                        title = stringResourceWithPreview(
                            dialogViewState.title.id,
                            "Compose ton trio de buteurs avec MyTeam",
                        ),
                        contentText = stringResourceWithPreview(
                            dialogViewState.description.id,
                            "Avec MyTeam, choisis tes 3 buteurs favoris parmi le Top des joueurs di moment pour en faire une s\u00e9lection qui brillera sur le terrain",
                        ).toAnnotatedString(),
                        upButton = ModalButton.TertiaryModalButton(
                            text = stringResourceWithPreview(dialogViewState.buttonLabel.id, "Fermer"),
                        ),
                        isDismissible = dialogViewState.dismissableByUser,
                    ),
                    onUpButtonClick = {
                        onAction(
                            MyTeamAction.OnDialogDismiss(
                                dismissAction = dialogViewState.dismissAction
                            )
                        )
                    },
                    onDismissRequest = { onAction(MyTeamAction.OnDialogDismiss(dialogViewState.dismissAction)) },
                )
            }
        }
    }

}

/**
 * Entry point for the screen. It owns the measured peek height and routes sheet, card and dialog
 * events into viewModel.onAction.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyTeamPageComponent(
    viewModel: MyTeamViewModel,
    galsaVexViewModel: GalsaVexViewModel,
    alriTorViewModel: AlriTorViewModel,
    galsaVexFactories: GalsaVexFactories,
) {
    // Density converts the sheet's measured pixel height into Dp.
    val density = LocalDensity.current
    val playerState = viewModel.viewStatesAsState()
    val galsaVexState = galsaVexViewModel.viewStatesAsState()
    val alriTorState = alriTorViewModel.viewStatesAsState()
    // Starts at 0.dp and is overwritten each time the sheet content is laid out at a new size, so
    // the peek target follows the content.
    var peekHeight by remember { mutableStateOf(0.dp) }

    // Peek height target: the measured height while the sheet has non-Empty content, otherwise
    // 0.dp. For example, content measuring 180.dp animates the peek from 0.dp up to 180.dp over
    // 150 ms when a selection appears, and back to 0.dp when the content turns Empty, which hides
    // the sheet.
    val sheetHeightDp by animateDpAsState(
        if (playerState.value.bottomSheetViewState.content !is MyTeamBottomSheetContentState.Empty) {
            peekHeight
        } else
        {
            0.dp
        },
        animationSpec = tween(durationMillis = 150),
        label = "MyTeamSheetPeekAnimation",
    )
    // The outer GalsaVex sheet gets a 0.dp peek height and no-op scroll and state callbacks, so
    // only its own view model drives it.
    GalsaVexBottomSheetComponent(
        modifier = Modifier.navigationBarsPadding(),
        galsaVexViewState = galsaVexState.value,
        alriTorViewState = alriTorState.value,
        peekHeight = 0.dp,
        scrollFraction = { },
        galsaVexFactories = galsaVexFactories,
        handleGalsaVexAction = galsaVexViewModel::onAction,
        onSheetStateChange = { },
        ) {
        // Gestures are disabled, so the sheet cannot be dragged; its visible height comes only
        // from sheetHeightDp.
        BottomSheetScaffold(
            sheetContent = {
                Column(
                    modifier = Modifier
                        .onSizeChanged { size ->
                            peekHeight = with(density) { size.height.toDp() }
                        }
                        .padding(Spacing.Small.value)
                        .navigationBarsPadding(),
                ) {
                    // The sheet's two callbacks wrap a playerId into OnSelectionValidated or
                    // OnRemovePlayerClicked for the same view model that feeds the grid.
                    MyTeamBottomSheetContent(
                        playerState.value.bottomSheetViewState,
                        { playerId -> viewModel.onAction(MyTeamAction.OnSelectionValidated(playerId)) },
                        { playerId -> viewModel.onAction(MyTeamAction.OnRemovePlayerClicked(playerId)) },
                    )
                }
            },
            modifier = Modifier.fillMaxWidth(),
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(topStart = Radius.Large.value, topEnd = Radius.Large.value),
            sheetPeekHeight = sheetHeightDp,
            sheetBackgroundColor = MaterialTheme.colors.sheetBackground,
        ) { paddings ->
            MyTeamComponent(
                state = playerState.value,
                peekHeightPixel = paddings.calculateBottomPadding(),
                onAction = { action -> viewModel.onAction(action) },
            )
        }
    }


}
