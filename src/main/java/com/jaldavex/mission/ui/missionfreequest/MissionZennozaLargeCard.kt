/*
 * Renders a large mission card with a Rive animation filling the background and a Compose column
 * on top holding a timer, an info button, a logo, reward text and a call-to-action.
 * MissionZennozaLargeCard keeps its own copy of the view state, so an incoming status transition
 * can play before the rest of the new state is shown. That copy feeds both the Rive state machine
 * inputs and MissionZennozaLargeCardContent. While a full-size transition animation runs, its
 * callbacks write a shared alpha value and a visibility flag. These fade the content, block clicks
 * and toggle island and reward visibility in the Rive scene. All user actions leave through the
 * single onAction callback as UiEvent values carrying the card id.
 */
package com.jaldavex.mission.ui.missionfreequest

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import betting2.Visibility
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.rive.runtime.kotlin.core.Fit
import coil.compose.AsyncImage
import com.jaldavex.compose.clickableIf
import com.jaldavex.compose.extensions.isKeyVisible
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.timer.TimerComponent
import betting2.TextResource
import com.jaldavex.mission.presentation.view.LargeCardFullSizeAnimation
import com.jaldavex.mission.ui.MissionZennozaLargeCardViewState
import com.jaldavex.mission.ui.UiEvent
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.timer.TimerType
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.textStyle14Bb
import designsystem.themeColor102
import iconresources.R as IconR
import painter.placeholderPainter
import kotlinx.coroutines.delay
import missionresources.R
import reward.RewardState
import riveresources.R as RiveR
import rive.RiveAnimation
import compose.text.stringResource as resolveText
import java.util.Locale

/**
 * Lays out the card's foreground from top to bottom, and tags every event it emits with
 * viewState.id so the caller can tell which card it came from.
 */
@Composable
private fun MissionZennozaLargeCardContent(
    viewState: MissionZennozaLargeCardViewState,
    onAction: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(Spacing.Space400.dp),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // TimerComponent receives the Long carried by the timer visibility value, and when it
            // finishes it reports OnTimerFinished for this card.
            viewState.timer.onVisible<Long> {
                TimerComponent(
                    it,
                    TimerType.DEFAULT,
                    Modifier.align(Alignment.CenterStart),
                    { onAction(UiEvent.OnTimerFinished(viewState.id)) },
                )
            }

            val iconButtonViewState = IconButtonViewState(
                IconButtonSpecs(
                    decoration = IconR.drawable.ic_info,
                    type = IconButtonType.GHOST_SECONDARY_ALT,
                    size = ButtonSize2.XSMALL
                )
            )

            IconButton(
                iconButtonViewState,
                { onAction(UiEvent.OnMissionZennozaInfoClicked(viewState.id)) },
                Modifier.align(Alignment.CenterEnd)
            )
        }

        // The same drawable serves as both the loading placeholder and the error image, so a slow
        // load and a failed load of logoUrl look the same.
        val placeholderRes = IconR.drawable.ic_zennoza_placeholder
        AsyncImage(
            model = viewState.logoUrl,
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
            error = painterResource(placeholderRes),
            placeholder = placeholderPainter(placeholderRes),
            modifier = Modifier
                .padding(top = Spacing.Space300.dp)
                .size(64.dp)
                .align(Alignment.CenterHorizontally),
        )

        viewState.rewardTopText.let {
            Text(
                text = resolveText(it),
                style = textStyle14Bb(),
                color = MaterialTheme.colors.themeColor102(),
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }

        // The weighted spacer takes whatever height is left after the header, logo and reward
        // text, which pushes the call-to-action button to the bottom of the card.
        Spacer(modifier = Modifier.weight(1f))

        viewState.cta.onVisible<TextResource> {
            // The button shows its loading state from isCtaLoading, and a click sends the same
            // OnCardClicked event as tapping the card itself.
            val buttonViewState = ButtonViewState(
                annotatedText = AnnotatedString(resolveText(it)),
                loading = viewState.isCtaLoading
            )

            ButtonFromState(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                onClick = { onAction(UiEvent.OnCardClicked(viewState.id)) },
                viewState = buttonViewState
            )
        }
    }
}

/**
 * Only the lazyListState's layout info is read, to decide whether an item keyed by this card's id
 * is currently laid out.
 */
@Composable
internal fun MissionZennozaLargeCard(
    viewState: MissionZennozaLargeCardViewState,
    onAction: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    // Everything below renders from this local copy rather than from viewState directly, so it can
    // lag behind the newest state while a transition plays.
    var viewStateZennoza by remember { mutableStateOf(viewState) }
    // LaunchedEffect restarts whenever viewState changes and cancels the running coroutine. If a
    // newer state arrives during the 800 ms wait, the pending assignment is dropped and the newer
    // state is applied instead.
    LaunchedEffect(viewState) {
        if (!viewState.statusTransitionViewState.shouldAnimateToStarted) {
            viewStateZennoza = viewState
        } else {
            // Only the transition is applied first, the rest of the new state follows once it has played
            viewStateZennoza = viewStateZennoza.copy(statusTransitionViewState = viewState.statusTransitionViewState)
            // For these 800 ms the card keeps its old content but already carries the new
            // transition flags, which start the full-size animation below.
            delay(800)
            viewStateZennoza = viewState
        }
    }

    // derivedStateOf reads both the list layout info and viewStateZennoza, so recomposition
    // happens only when the visibility boolean flips, not on every scroll frame.
    val isCardVisible by remember {
        derivedStateOf { lazyListState.layoutInfo.isKeyVisible(viewStateZennoza.id) }
    }
    val statusTransition = viewStateZennoza.statusTransitionViewState

    // Alpha of the card content, driven by the full-size animations; the card is clickable only when fully shown
    var scaleValue by remember(isCardVisible) { mutableFloatStateOf(1.0f) }
    // Starts as true, which keeps the island and reward visible in the Rive scene; the animation
    // callbacks below switch it off and back on.
    var animationFlag by remember { mutableStateOf(true) }
    // Both scaleValue and this flag are keyed on isCardVisible, so scrolling the card out of view
    // or back in resets the alpha to 1.0 and makes the card clickable again.
    val isClickable by remember(isCardVisible) { derivedStateOf { scaleValue == 1.0f } }

    // The width-to-height ratio fixes the height from the width, for example 360 dp wide gives
    // about 421 dp tall.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.8543689f)
            .clip(RoundedCornerShape(Radius.Large.dp))
            .clickableIf(
                isClickable,
                onClick = { onAction(UiEvent.OnCardClicked(viewStateZennoza.id)) }
            ),
    ) {
        // The title is used only when it is Visible and its data is a TextResource, otherwise it
        // is an empty string. Locale.ROOT keeps the uppercase result independent of the device
        // locale.
        val rewardTitle = ((viewStateZennoza.title as? Visibility.Visible<*>)?.data as? TextResource)
            ?.let { resolveText(it) }.orEmpty().uppercase(Locale.ROOT)
        val rewardBaseline = stringResource(R.string.zennoza_reward_baseline).uppercase(Locale.ROOT)

        // The setup block loads the artboard without autoplay and writes the baseline texts.
        // onStateChanged rewrites the amount and title, then pushes the level, the reward type
        // (1.0 for RewardState.Game, 0.0 otherwise) and both visibility inputs from animationFlag.
        RiveAnimation(
            { view ->
                view.setRiveResource(
                    RiveR.raw.zennoza,
                    artboardName = "zennoza",
                    autoplay = false,
                    fit = Fit.COVER,
                )
                // Both baseline texts are written into the nested "setup_level" artboard, the same
                // path that onStateChanged later updates.
                view.setTextRunValue("txt_baseline_reward_a", rewardTitle, "setup_level")
                view.setTextRunValue("txt_baseline_reward_b", rewardBaseline, "setup_level")
            },
            Modifier.fillMaxSize(),
            onStateChanged = { view ->
                view.setTextRunValue("txt_amount_reward", viewStateZennoza.rewardViewState.amount, "setup_level")
                view.setTextRunValue("txt_baseline_reward_a", rewardTitle, "setup_level")
                view.setNumberState("sm_zennoza", "player_level_input", viewStateZennoza.riveLevel)
                view.setNumberStateAtPath(
                    "reward_type_input",
                    if (viewStateZennoza.rewardViewState is RewardState.Game) 1.0f else 0.0f,
                    "setup_level/type_reward"
                )
                view.setBooleanStateAtPath("island_visibility_input", animationFlag, "setup_level")
                view.setBooleanStateAtPath("reward_visibility_input", animationFlag, "setup_level")
            },
        )

        // Drawn after the Rive view so it sits on top. The alpha is read inside the graphicsLayer
        // block, so changes to scaleValue redraw the layer without recomposing the content.
        MissionZennozaLargeCardContent(
            viewState = viewStateZennoza,
            onAction = onAction,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = scaleValue },
        )

        // Full-size animations run only while the card is laid out in the list.
        if (isCardVisible) {
            // The status transition takes priority over the child-completed animation. Only this
            // branch reports OnOptedOutToStartedAnimationFinish when it ends.
            if (statusTransition.shouldAnimateToStarted) {
                LargeCardFullSizeAnimation(
                    { f: Float ->
                        scaleValue = f
                        // The first callback hides the island and reward in the Rive scene.
                        animationFlag = false
                    },
                    { f: Float ->
                        scaleValue = f
                        // The second callback shows the island and reward again.
                        animationFlag = true
                    },
                    statusTransition.optinTextAnimation,
                    R.raw.zennoza_transition_idle,
                    { onAction(UiEvent.OnOptedOutToStartedAnimationFinish(viewStateZennoza.id)) },
                )
            } else if (viewStateZennoza.isChildCompletedAnimationVisible) {
                // Uses the start and idle raw resources instead of the opt-in text animation, and
                // sends no event when it finishes.
                LargeCardFullSizeAnimation(
                    { f: Float ->
                        scaleValue = f
                        animationFlag = false
                    },
                    { f: Float ->
                        scaleValue = f
                        animationFlag = true
                    },
                    R.raw.zennoza_transition_start,
                    R.raw.zennoza_transition_idle,
                )
            }
        }
    }
}
