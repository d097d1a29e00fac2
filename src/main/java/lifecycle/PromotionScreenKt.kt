/*
 * Renders a promotion screen in Compose and sends every user input back to PromotionViewModel as a
 * PromotionAction. PromotionScreenComponent reads the model's view state, takes over the system
 * back press, and hands both the state and the model's onAction to the private PromotionScreen.
 * That layout puts a toolbar at the top, a centered column of title, separator, subtitle and
 * reward amount in the middle, and a call-to-action at the bottom. All content comes from
 * PromotionViewState; the composables hold no state of their own.
 */
package lifecycle

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.challenge.amount.BadgeSize
import app.challenge.amount.ChallengeAmount
import app.challenge.amount.DradalorChallengeAmount
import app.dimens.BottomCta
import app.resources4.ResIdsPrimary
import app.resources4.StringResIds
import app.text.style.Spacing
import app.text.style.textStyle28Ea
import app.text.style.textStyle46Ba
import app.text.style.white
import app.ui.yellow
import com.jaldavex.compose.extensions.IfVisible
import com.jaldavex.compose.viewStatesAsState
import compose.text.stringResource
import factories.WelritroBox
import dralavel.DralaVel

/**
 * Display the promotion.
 */
@Composable
private fun PromotionScreen(state: PromotionViewState, onAction: (PromotionAction) -> Unit) {
    WelritroBox(state.boxViewState, modifier = Modifier.fillMaxWidth()) {
        // The two lambdas are passed by position: the first sends CloseClicked and the second
        // sends InfoClicked, so swapping them swaps the actions.
        DralaVel(
            state.toolbarViewState,
            Modifier.align(Alignment.TopCenter).statusBarsPadding(),
            { onAction(PromotionAction.CloseClicked) },
            { onAction(PromotionAction.InfoClicked) },
        )

        // systemBarsPadding keeps the column clear of both the status bar and the navigation bar,
        // while the toolbar and CTA each pad only for the bar on their own edge.
        Column(
            modifier = Modifier.systemBarsPadding().fillMaxWidth().padding(horizontal = Spacing.Small.value),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The scorer card and its separator only show when a bet is chosen. The one between title
            // and subtitle is always shown.
            IfVisible(state.cyleRioViewState, PromotionScreenLambda.render)

            Text(
                text = stringResource(StringResIds.promotion_title, "Add the period of his goal for free"),
                color = MaterialTheme.colors.white,
                style = textStyle28Ea(),
                textAlign = TextAlign.Center,
            )

            PromotionScreenSeparator()

            Text(
                text = stringResource(StringResIds.promotion_subtitle, "Boost your winnings to win up to"),
                color = MaterialTheme.colors.white,
                style = textStyle28Ea(),
                textAlign = TextAlign.Center,
            )

            // A dradalor reward is shown as a large badge; any other reward is shown as plain large
            // text. Both use yellow.
            if (state.isRewardDradalor) {
                // Both branches pass the same amount and color; only the sizing differs, with a
                // badge size here and a text style below.
                DradalorChallengeAmount(
                    amount = state.reward,
                    type = BadgeSize.LARGE,
                    color = MaterialTheme.colors.yellow,
                )
            } else {
                ChallengeAmount(
                    amount = state.reward,
                    textStyle = textStyle46Ba(),
                    color = MaterialTheme.colors.yellow,
                )
            }
        }

        // The action carries state.identifier from the state of the current composition, so the
        // model can tell which promotion was acknowledged.
        BottomCta(
            onClick = { onAction(PromotionAction.Acknowledge(state.identifier)) },
            modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
            state = state.bottomCtaViewState,
        )
    }
}

/**
 * Display the promotion as a screen-level composable.
 */
@Composable
internal fun PromotionScreenComponent(viewModel: PromotionViewModel) {
    // Because of the by delegate, each read goes through the State's value, so PromotionScreen
    // recomposes whenever a new view state arrives.
    val state by viewModel.viewStatesAsState()

    // System back goes to the model as BackPressed, a separate action from the toolbar's
    // CloseClicked, instead of the default back navigation.
    BackHandler(onBack = { viewModel.onAction(PromotionAction.BackPressed) })

    PromotionScreen(state, viewModel::onAction)
}

/**
 * The visual separator between text labels in the promotion screen.
 */
@Composable
internal fun PromotionScreenSeparator(modifier: Modifier = Modifier) {
    // The image is decorative, so contentDescription is null. Padding comes after height, so the
    // logo is drawn in 40.dp minus twice Spacing.Small.
    Image(
        painter = painterResource(ResIdsPrimary.support_primary_logo),
        contentDescription = null,
        modifier = modifier
            .height(40.dp)
            .padding(vertical = Spacing.Small.value),
    )
}
