/*
 * Builds a full-screen lobby with a Rive animation at the back and Compose overlays stacked on top
 * of it: a header, a tap area, a child mission card, a logo, a ladder, a claim button, a
 * conditions sheet and an error toast. ZennozaLobbyComponent collects the view model's state and
 * passes it down to ZennozaLobby. Every gesture, header event and Rive event goes back up as a
 * ZennozaLobbyAction, and ladder gestures go back as a LadderAction. On update, the Rive view gets
 * level, reward and visibility inputs from riveViewState, and riveViewEffect chooses which
 * state-machine trigger to fire. Layers draw in the order they are emitted, so the lobby is at the
 * bottom, the rules sheet is above it, and the optional introduction is on top.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.RiveEvent
import mission.child.ui.ChildMissionCard
import mission.child.ui.ChildMissionCardState
import zennoza.claim.ZennozaClaimComponent
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.clickableNoIndication
import com.jaldavex.compose.extensions.clickableNoRipple
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.norvalio.ui.component.NorvaLioComponent
import reg.jaldavex.sport.R
import com.jaldavex.feature.missionfreequest.ui.ladder.ZennozaLadder
import com.jaldavex.feature.missionfreequest.ui.ladder.LadderAction
import com.jaldavex.toolbar.R as ToolbarR
import app.text.style.Spacing
import designsystem.backgroundPrimary
import designsystem.textPrimary
import designsystem.titleSmall
import errortoast.ErrorToastComponent
import errortoast.ToastAction
import zennoza.conditions.ZennozaConditionsAction
import zennoza.conditions.ZennozaConditionsComponent
import app.zennoza.ZennozaHeaderComponent
import app.zennoza.HeaderEvent
import compose.text.stringResource as textResource
import rive.Rive

/**
 * Sets the logo's size and is also one term of the ladder's top padding, which places the ladder
 * below the logo column.
 */
private val LobbyIconSize: Dp = 64.dp
/**
 * Converted to pixels once per composition and used as the slide distance for every
 * AnimatedVisibility below. A positive offset slides from below and a negative one slides from
 * above.
 */
private val LobbySpacing: Dp = 20.dp

// AnimatedVisibility
private val FadeInSpec = tween<Float>(durationMillis = 200, easing = FastOutSlowInEasing)
private val FadeOutSpec = tween<Float>(durationMillis = 200, easing = FastOutSlowInEasing)
/**
 * Claim enter waits 800 ms and then runs for 400 ms, so the button is fully shown 1200 ms after
 * its visible flag turns true. Claim exit has no delay and lasts 600 ms.
 */
private val ClaimFadeInSpec = tween<Float>(durationMillis = 400, delayMillis = 800, easing = FastOutSlowInEasing)
private val ClaimSlideInSpec = tween<IntOffset>(durationMillis = 400, delayMillis = 800, easing = FastOutSlowInEasing)
private val ClaimFadeOutSpec = tween<Float>(durationMillis = 600, easing = FastOutSlowInEasing)
private val ClaimSlideOutSpec = tween<IntOffset>(durationMillis = 600, easing = FastOutSlowInEasing)
/**
 * The 800 ms default is shared by the child card, the logo and the ladder's exit.
 */
private val DefaultFadeSpec = tween<Float>(durationMillis = 800, easing = FastOutSlowInEasing)
private val DefaultSlideSpec = tween<IntOffset>(durationMillis = 800, easing = FastOutSlowInEasing)
/**
 * The ladder enters after a 100 ms delay and is fully shown at 900 ms. Its exit uses the default
 * specs instead.
 */
private val LadderFadeInSpec = tween<Float>(durationMillis = 800, delayMillis = 100, easing = FastOutSlowInEasing)
private val LadderSlideInSpec = tween<IntOffset>(durationMillis = 800, delayMillis = 100, easing = FastOutSlowInEasing)

/**
 * Entry point. It reads the view model's state once and composes up to three layers from it: the
 * lobby, the rules sheet and, only while isIntroductionVisible is true, the introduction.
 */
@Composable
fun ZennozaLobbyComponent(viewModel: ZennozaLobbyViewModel, modifier: Modifier = Modifier) {
    // Delegated with by, so this composable reads the current state and recomposes when the view
    // model emits a new one.
    val state by viewModel.viewStatesAsState()
    // The rules sheet is drawn over the lobby, with navigation-bar padding on its content.
    ZennozaLobby(
        state = state,
        onAction = viewModel::onAction,
        onLadderAction = viewModel::onLadderAction,
        modifier = modifier,
    )
    NorvaLioComponent(
        viewModel = viewModel.getRulesViewModel(),
        modifier = Modifier.fillMaxSize(),
        contentModifier = Modifier.navigationBarsPadding(),
    )

    // The introduction is emitted after NorvaLioComponent, so it draws over the lobby. The
    // lobby stays composed underneath it.
    if (state.isIntroductionVisible) {
        // Receives the same onAction and caller modifier as the lobby. Events from the intro
        // animation therefore reach the view model as the same RiveNotifyEvent action that the
        // lobby animation sends.
        ZennozaIntroduction(
            onAction = viewModel::onAction,
            modifier = modifier,
        )
    }
}

// region Lobby

@Composable
private fun ZennozaLobby(
    state: ZennozaLobbyViewState,
    onAction: (ZennozaLobbyAction) -> Unit,
    onLadderAction: (LadderAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // retrieve texts for Rive
    val rewardTopText = textResource(state.riveViewState.rewardTopText).uppercase()
    // Resolved during composition and uppercased without regard to locale. The update callback
    // below captures this value together with rewardTopText.
    val bonusTitle = stringResource(id = R.string.zennoza_bonus_title).uppercase()
    // Children are stacked in emission order: the Rive animation at the back, then the header and
    // tap column, the overlays, and finally the conditions sheet and error toast on top.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.backgroundPrimary),
    ) {
        // Loads the lobby artboard with autoplay off and COVER fit. Movement comes from the
        // triggers fired in the update callback, not from automatic playback.
        Rive(
            riveCreatedCallback = { riveAnimationView ->
                // set the rive view with the correct rive animation
                riveAnimationView.setRiveResource(
                    R.raw.rive_zennoza,
                    artboardName = "zennoza",
                    autoplay = false,
                    fit = Fit.COVER,
                )

                // attach an event listener that will listen to the events published in the Rive animation
                riveAnimationView.addEventListener(
                    object : RiveFileController.RiveEventListener {
                        // Passes every event the animation publishes to the view model unchanged,
                        // wrapped in an action.
                        override fun notifyEvent(event: RiveEvent) {
                            onAction(ZennozaLobbyAction.RiveNotifyEvent(event))
                        }
                    },
                )
            },
            modifier = Modifier.fillMaxSize(),
            false,
            riveUpdatedCallback = { riveAnimationView ->
                // Feed Zennoza level data to the Rive animation
                riveAnimationView.setTextRunValue("txt_baseline_reward_a", rewardTopText, "setup_level")

                riveAnimationView.setTextRunValue("txt_baseline_reward_b", bonusTitle, "setup_level")

                // set the zennoza level
                riveAnimationView.setNumberState(
                    "sm_zennoza",
                    "player_level_input",
                    state.riveViewState.playerLevel,
                )

                // set the reward type
                riveAnimationView.setNumberStateAtPath(
                    "reward_type_input",
                    state.riveViewState.rewardType,
                    "setup_level/type_reward",
                )

                // set the reward value
                riveAnimationView.setTextRunValue(
                    "txt_amount_reward",
                    state.riveViewState.rewardAmount,
                    "setup_level",
                )

                // set whether the island is displayed
                riveAnimationView.setBooleanStateAtPath(
                    "island_visibility_input",
                    state.riveViewState.displayIsland,
                    "setup_level",
                )

                riveAnimationView.setBooleanStateAtPath(
                    "reward_visibility_input",
                    state.riveViewState.displayReward,
                    "setup_level",
                )

                // Feed screen state to the Rive animation to trigger the correct animation
                when (state.riveViewEffect) {
                    is LobbyTrigger.TriggerLadder -> {
                        // The when picks one trigger on the sm_zennoza state machine. For example,
                        // TriggerLevelUp fires level_up_input and TriggerExit fires exit_input.
                        // Any other riveViewEffect, including one outside these four, fires
                        // nothing, and only the setup inputs above are pushed.
                        riveAnimationView.fireState(
                            "sm_zennoza",
                            "reward_list_input",
                        )
                    }
                    is LobbyTrigger.TriggerLevelUp -> {
                        riveAnimationView.fireState(
                            "sm_zennoza",
                            "level_up_input",
                        )
                    }
                    is LobbyTrigger.TriggerStart -> {
                        riveAnimationView.fireState(
                            "sm_zennoza",
                            "start_input",
                        )
                    }
                    is LobbyTrigger.TriggerExit -> {
                        riveAnimationView.fireState(
                            "sm_zennoza",
                            "exit_input",
                        )
                    }
                    else -> Unit
                }
            },
        )
        // statusBarsPadding keeps the header below the status bar. The tap box then fills the
        // space that remains over the animation.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
        ) {
            // Each header event becomes exactly one lobby action. Close and Info carry no data.
            ZennozaHeaderComponent(
                viewState = state.zennozaHeaderViewState,
                onAction = { event ->
                    when (event) {
                        HeaderEvent.Close -> {
                            onAction(ZennozaLobbyAction.Close)
                        }
                        HeaderEvent.Info -> {
                            onAction(ZennozaLobbyAction.OnInfoClicked)
                        }
                        is HeaderEvent.DradalorBalancePositioned -> {
                            // The header reports where the dradalor balance sits so the view model
                            // receives that position with the action.
                            onAction(ZennozaLobbyAction.DradalorBalancePositioned(event.position))
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
            // Empty area above the Rive animation that reports taps
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = state.clickable,
                    ) {
                        // The box takes the remaining height under the header with weight(1f).
                        // Taps on it are reported only while the state is clickable.
                        onAction(ZennozaLobbyAction.OnRiveClicked)
                    },
            )
        }

        // Converts 20 dp using the current density. For example, at density 2.75 it gives 55 px,
        // which is then returned from the slide offset lambdas.
        val slideOffset = LobbySpacing.toPx()

        // The child card sits at the bottom above the navigation bar. It slides up into place and
        // slides back down when hidden.
        AnimatedVisibility(
            visible = state.isChildCardVisible,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = Spacing.Small.size)
                .navigationBarsPadding(),
            enter = fadeIn(DefaultFadeSpec) +
                slideInVertically(DefaultSlideSpec) { slideOffset },
            exit = fadeOut(DefaultFadeSpec) +
                slideOutVertically(DefaultSlideSpec) { slideOffset },
        ) {
            // Each branch smart-casts childMissionCardViewState to its subtype, so it can be
            // passed straight to the matching composable.
            when (state.childMissionCardViewState) {
                is ChildMissionCardState.OnGoing -> {
                    ChildMissionCard(
                        viewState = state.childMissionCardViewState,
                        onRulesClicked = { onAction(ZennozaLobbyAction.OpenRules) },
                        onTimerFinished = { onAction(ZennozaLobbyAction.TimerFinished) },
                        onProgressionFinished = { onAction(ZennozaLobbyAction.ProgressionFinished) },
                        modifier = Modifier.clickableNoRipple {
                            // A tap anywhere on the card, without a ripple, reports
                            // ClickOnChildMissionCard. Rules taps, timer completion and
                            // progression completion each have their own callback.
                            onAction(ZennozaLobbyAction.ClickOnChildMissionCard)
                        },
                    )
                }
                is ChildMissionCardState.Accomplished -> {
                    // These are resolved in composition for the same reason as the lobby texts: textResource
                    // cannot run inside the Rive callback.
                    val firstLine = textResource(state.childMissionCardViewState.topText).uppercase()
                    val secondLine = textResource(state.childMissionCardViewState.bottomText).uppercase()
                    // An accomplished mission shows a second, separate Rive card with autoplay on
                    // and default fit. The two text runs are set with no path, unlike the lobby's
                    // text runs, which target setup_level.
                    Rive(
                        riveCreatedCallback = { view ->
                            view.setRiveResource(
                                R.raw.rive_zennoza_card,
                                artboardName = "card",
                                autoplay = true,
                            )
                        },
                        modifier = Modifier.padding(horizontal = Spacing.Space300.size),
                        false,
                        riveUpdatedCallback = { view ->
                            view.setTextRunValue("txt_line_1", firstLine)
                            view.setTextRunValue("txt_line_2", secondLine)
                        },
                    )
                }
            }
        }

        // The logo is placed below the toolbar height plus small spacing and slides in from above,
        // since the offset is negative.
        AnimatedVisibility(
            visible = state.zennozaLogoVisible,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .padding(top = dimensionResource(ToolbarR.dimen.toolbar_height) + Spacing.Small.size)
                .statusBarsPadding(),
            enter = fadeIn(DefaultFadeSpec) +
                slideInVertically(DefaultSlideSpec) { -slideOffset },
            exit = fadeOut(DefaultFadeSpec) +
                slideOutVertically(DefaultSlideSpec) { -slideOffset },
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Loads the logo from zennozaLogoUrl. The null content description leaves the
                // image out of accessibility.
                AsyncImage(
                    model = state.zennozaLogoUrl,
                    contentDescription = null,
                    modifier = Modifier.size(LobbyIconSize),
                )
                // The level label is hidden while the ladder shows (the ladder has its own texts).
                if (!state.isLadderVisible) {
                    Text(
                        text = textResource(state.zennozaSubTitle).uppercase(),
                        color = MaterialTheme.colors.textPrimary,
                        style = titleSmall,
                    )
                }
            }
        }

        // The top padding stacks four terms: toolbar height + Xxlarge + the 64 dp icon + Xsmall.
        // This keeps the centered ladder below the logo column.
        AnimatedVisibility(
            visible = state.isLadderVisible,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    top = dimensionResource(ToolbarR.dimen.toolbar_height) + Spacing.Xxlarge.size +
                        LobbyIconSize + Spacing.Xsmall.size,
                )
                .statusBarsPadding(),
            enter = fadeIn(LadderFadeInSpec) +
                slideInVertically(LadderSlideInSpec) { slideOffset },
            exit = fadeOut(DefaultFadeSpec) +
                slideOutVertically(DefaultSlideSpec) { slideOffset },
        ) {
            // Ladder gestures use their own handler and do not go through ZennozaLobbyAction.
            ZennozaLadder(
                viewState = state.zennozaLadderViewState,
                onAction = onLadderAction,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // The claim button shares the bottom slot with the child card. Its delayed enter and
        // shorter exit come from the claim specs.
        AnimatedVisibility(
            visible = state.claimButtonViewState.visible,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = Spacing.Small.size)
                .padding(horizontal = Spacing.Small.size)
                .navigationBarsPadding(),
            enter = fadeIn(ClaimFadeInSpec) +
                slideInVertically(ClaimSlideInSpec) { slideOffset },
            exit = fadeOut(ClaimFadeOutSpec) +
                slideOutVertically(ClaimSlideOutSpec) { slideOffset },
        ) {
            // center of the button, sent along with the claim action
            var buttonCenter: Offset? by remember { mutableStateOf(null) }
            // buttonCenter is remembered inside the AnimatedVisibility content, so it starts as
            // null again each time the button re-enters. It is set in root coordinates on every
            // layout. For example, a 300×100 button at root position (20, 700) gives a center of
            // (170, 750).
            ZennozaClaimComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        enabled = state.claimButtonViewState.enabled,
                        role = Role.Button,
                    ) {
                        // A click that arrives before the first layout finds buttonCenter null and
                        // sends no action.
                        buttonCenter?.let { onAction(ZennozaLobbyAction.Claim(it)) }
                    }
                    .onGloballyPositioned { coordinates ->
                        buttonCenter = coordinates.localToRoot(
                            Offset(coordinates.size.width / 2f, coordinates.size.height / 2f),
                        )
                    },
            )
        }

        // The conditions sheet is emitted after the other overlays, so it draws above them. Its
        // two actions become OnInfoTnCClicked and OnInfoDismissed.
        if (state.isConditionsVisible) {
            ZennozaConditionsComponent(
                viewState = state.conditionsViewState,
                onAction = { event ->
                    when (event) {
                        is ZennozaConditionsAction.SeeRules -> onAction(ZennozaLobbyAction.OnInfoTnCClicked)
                        is ZennozaConditionsAction.Close -> onAction(ZennozaLobbyAction.OnInfoDismissed)
                    }
                },
            )
        }

        if (state.isErrorVisible) {
            // The toast only reports dismissal, which is sent as OnErrorDismissed. When to show it
            // is decided entirely by isErrorVisible.
            ErrorToastComponent(
                onAction = { action ->
                    when (action) {
                        is ToastAction.Dismissed -> onAction(ZennozaLobbyAction.OnErrorDismissed)
                    }
                },
            )
        }

        // Registered while the lobby is composed, so back presses become Close unless a handler
        // registered later takes them first.
        BackHandler { onAction(ZennozaLobbyAction.Close) }
    }
}

// endregion

// region Introduction

@Composable
private fun ZennozaIntroduction(
    onAction: (ZennozaLobbyAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied here and is applied again to the Rive view inside.
    Box(
        modifier = modifier
            .fillMaxSize()
            // intercepts clicks so they don't reach the content below
            .clickable {},
    ) {
        // The intro artboard autoplays with COVER fit. The update callback fires start_input on
        // the sm_zennoza_intro state machine. Its events go through the same RiveNotifyEvent path
        // as the lobby's.
        Rive(
            riveCreatedCallback = { riveAnimationView ->
                riveAnimationView.setRiveResource(
                    R.raw.rive_zennoza_intro,
                    artboardName = "zennoza_intro",
                    autoplay = true,
                    fit = Fit.COVER,
                )

                riveAnimationView.addEventListener(
                    object : RiveFileController.RiveEventListener {
                        override fun notifyEvent(event: RiveEvent) {
                            onAction(ZennozaLobbyAction.RiveNotifyEvent(event))
                        }
                    },
                )
            },
            modifier = modifier.fillMaxSize(),
            riveUpdatedCallback = { view ->
                view.fireState(
                    "sm_zennoza_intro",
                    "start_input",
                )
            },
        )
    }
}

// endregion
