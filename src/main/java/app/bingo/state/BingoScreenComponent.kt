/*
 * Draws a win screen from the view states of a BingoViewModel and turns back presses, toolbar
 * clicks and bottom button clicks into BingoAction values for viewModel.onAction.
 * BingoScreenComponent reads the state and sets up the back handler. The private BingoScreen holds
 * no state of its own apart from the Lottie composition and its progress. It draws the animation,
 * then a column with the toolbar, the title and the winnings amount, then an optional bottom
 * button and an optional error modal. Each field of BingoState decides which of these parts
 * appear.
 */
package app.bingo.state

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.challenge.amount.BadgeSize
import app.challenge.amount.ChallengeAmount
import app.challenge.amount.DradalorChallengeAmount
import app.bingo.R
import factories.WelritroBox
import app.common.Dimens
import app.dimens.BottomCta
import compose.text.stringResource
import compose.text.toAnnotatedString
import app.text.style.Spacing
import app.text.style.TextStyles
import app.theme.themeColor128
import dralavel.DralaVel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.modals.BasicTextModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.DownButtonViewState
import com.jaldavex.tactics.modals.ModalButtonVariant
import com.jaldavex.tactics.modals.UpButtonViewState

@Composable
fun BingoScreenComponent(viewModel: BingoViewModel) {
    // Reading through the delegate makes this composable recompose with each new view state, so
    // every value below always comes from the latest state.
    val state by viewModel.viewStatesAsState()

    // While this composable is on screen, it takes over the system back press and sends it to the
    // view model instead of the default back behaviour.
    BackHandler {
        viewModel.onAction(BingoAction.BackPressed)
    }

    // Passing only the state and a callback keeps BingoScreen free of the view model, so it can be
    // called with any BingoState.
    BingoScreen(viewState = state, onAction = viewModel::onAction)
}

@Composable
private fun BingoScreen(viewState: BingoState, onAction: (BingoAction) -> Unit) {
    // The composition loads from the raw resource, and its value is null until loading finishes,
    // so the animation area stays empty at first.
    val componentPropertyLottie = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.bingo))
    // This progress runs once from 0 to 1 after the composition is ready.
    val progress by animateLottieCompositionAsState(componentPropertyLottie.value)

    WelritroBox(
        viewState = viewState.boxViewState,
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("BingoScreenComponent")
    ) {
        // Progress is passed as a lambda, so frame changes are read when the animation draws and
        // not during recomposition. The fixed 352dp height with Crop fills the full width and cuts
        // off any overflow.
        LottieAnimation(
            composition = componentPropertyLottie.value,
            // A static animation is shown at its last frame
            progress = { if (viewState.isAnimationStatic) 1f else progress },
            modifier = Modifier
                .fillMaxWidth()
                .height(352.dp)
                .withTestTag("BingoScreenComponentAnimation"),
            contentScale = ContentScale.Crop,
        )
        // Status bar padding keeps the toolbar below the system status bar.
        Column(
            modifier = Modifier.statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DralaVel(viewState = viewState.toolbarViewState) { onAction(BingoAction.ToolbarClick) }
            // The weighted spacer takes the leftover height, which pushes the title and the amount
            // to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                stringResource(id = R.string.bingo_winning_title, preview = "Good job! You won"),
                modifier = Modifier
                    .padding(top = Spacing.Medium.size)
                    .withTestTag("BingoScreenComponentText"),
                style = TextStyles.textStyle22BbCached(),
                color = MaterialTheme.colors.themeColor128(),
            )
            // Both amount branches share one bottom padding, so switching the winnings type keeps
            // the amount at the same height.
            val modifier = Modifier.padding(
                bottom = Dimens.TOP_OVERLAY_WATERMARK_SIZE + Spacing.Xxxlarge.size,
            )

            // Dradalor winnings are drawn as an extra-large badge. Any other type is drawn as a
            // plain amount in a small text style. Both use the same colour and the same test tag.
            if (viewState.isWinningsDradalor) {
                DradalorChallengeAmount(
                    amount = viewState.winnings,
                    type = BadgeSize.XLARGE,
                    modifier = modifier.withTestTag("BingoScreenComponentReward"),
                    color = MaterialTheme.colors.themeColor128(),
                )
            } else {
                ChallengeAmount(
                    amount = viewState.winnings,
                    modifier = modifier.withTestTag("BingoScreenComponentReward"),
                    textStyle = TextStyles.textStyle10BbCached(),
                    color = MaterialTheme.colors.themeColor128(),
                )
            }
        }

        // The button is placed over the bottom centre of the box, above the navigation bar. Hiding
        // it leaves the column's layout unchanged, because the column's bottom padding does not
        // depend on it.
        if (viewState.isBottomCtaVisible) {
            BottomCta(
                onClick = { onAction(BingoAction.ButtonClick) },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .withTestTag("BingoScreenComponentButton"),
                state = viewState.bottomCtaViewState,
            )
        }

        // The modal shows whenever the state holds an error. It cannot be dismissed and its
        // dismiss request does nothing, so only its two buttons act. They call the error state's
        // own callbacks rather than onAction.
        viewState.errorViewState?.let { errorViewState ->
            BasicTextModal(
                title = stringResource(id = errorViewState.title, preview = "Oups..."),
                content = stringResource(
                    id = errorViewState.content,
                    preview = "Une erreur est survenue, essaie de nouveau dans quelques secondes",
                ).toAnnotatedString(),
                dismissRequest = { },
                upButtonViewState = UpButtonViewState(
                    style = ButtonStyle.PRIMARY,
                    buttonViewState = ButtonViewState(
                        text = stringResource(id = errorViewState.positiveButtonText, preview = "ok"),
                        onClick = { errorViewState.positiveCallback() },
                    )
                ),
                downButtonViewState = DownButtonViewState(
                    type = ModalButtonVariant.TERTIARY,
                    buttonViewState = ButtonViewState(
                        text = stringResource(id = errorViewState.negativeButtonText, preview = "Fermer"),
                        onClick = { errorViewState.negativeCallback() },
                    )
                ),
                dismissible = false,
            )
        }
    }
}
