/*
 * Renders the Missions tab from a MissionViewState collected off MissionUi and turns every tap,
 * refresh and dismissal into a UiEvent sent back through one onAction callback. MissionScreen
 * chooses between the card list and the empty screen, then layers the error modal, the Zennoza
 * conditions and the Zennoza toast on top in one Box. MissionCard hands each card view state to
 * the component of its kind, and all cards share one LazyListState. It also measures rendering: a
 * timestamp remembered at first composition and one taken on the first frame after the list is
 * shown are sent together as ScreenRendered.
 */
package com.jaldavex.mission.ui

import android.graphics.PointF
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.text.style.Spacing
import app.welritro.WelritroLargeCard
import app.welritro.WelritroSmallCard
import betting2.Visibility
import c00.MasterLargeCard
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.mission.presentation.view.account.AccountActivationLargeCard
import com.jaldavex.mission.presentation.view.regular.RegularLargeCard
import com.jaldavex.mission.ui.missionfreequest.MissionZennozaLargeCard
import com.jaldavex.mission.ui.missionfreequest.MissionZennozaSmallCard
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import compose.text.stringResource as textResource
import errortoast.ErrorToastComponent
import errortoast.ToastAction
import leaderboard.large.Content as LeaderboardLargeCard
import mission.small.ExpiredSmallCard
import mission.small.FinishedSmallCard
import reg.jaldavex.sport.R
import theme.bodyStyle
import theme.cardContent
import theme.screenBackground
import valnofen.renderValnofenLargeCard
import zennoza.conditions.ZennozaConditionsAction
import zennoza.conditions.ZennozaConditionsComponent

/**
 * The Missions tab: the mission cards of the user in a refreshable list (each kind of card drawn by
 * its own component), or the empty screen with its login button when logged out, plus the claim
 * error dialog, the Zennoza conditions and the Zennoza error toast. Every interaction goes to
 * [MissionUi.onAction].
 */
@Composable
internal fun MissionScreenComponent(missionUi: MissionUi) {
    // Delegated with by, so every new state recomposes the screen; MissionUi's onAction is passed
    // down as a function reference.
    val viewState by missionUi.collectViewState()
    MissionScreen(viewState = viewState, onAction = missionUi::onAction)
}

@Composable
private fun MissionScreen(
    viewState: MissionViewState,
    onAction: (UiEvent) -> Unit,
) {
    // Remembered at screen level rather than inside the list, so the scroll position survives
    // recompositions and the list being hidden and shown again; every card is also given it.
    val listState = rememberLazyListState()
    // The render measure starts with the screen's first composition and ends on the first frame
    // that shows the list.
    val startRenderingTimestamp = remember { System.currentTimeMillis() }
    // LaunchedEffect keyed on Unit runs each time this block enters the composition. If
    // displayMissionList turns false and later true again, the effect starts again and reports a
    // second ScreenRendered with the same remembered start.
    if (viewState.displayMissionList) {
        LaunchedEffect(Unit) {
            // withFrameMillis suspends until the next frame. Its frame-time argument is ignored
            // and the wall clock is read instead, so both timestamps come from
            // System.currentTimeMillis.
            val endRenderingTimestamp = withFrameMillis { System.currentTimeMillis() }
            onAction(UiEvent.ScreenRendered(startRenderingTimestamp, endRenderingTimestamp))
        }
    }

    // Children of a Box stack in order, so the modal, conditions and toast composed after the list
    // or the empty screen are drawn over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .withTestTag("MissionScreen"),
    ) {
        // The list needs both flags. For example, displayMissionList true with displayEmptyScreen
        // also true still shows the empty screen, and so does displayMissionList false.
        if (viewState.displayMissionList && !viewState.displayEmptyScreen) {
            RefreshableLazyColumn(
                listState = listState,
                contentPadding = PaddingValues(Spacing.Small.value),
                refreshing = viewState.isRefreshing,
                onRefresh = { onAction(UiEvent.OnRefresh) },
                verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
            ) {
                // Items that are not MissionCardViewState are dropped here. Keys are card ids,
                // which keep each card's item state tied to its mission when the list changes; two
                // cards with the same id make the lazy list throw.
                items(
                    items = viewState.itemViewStates.filterIsInstance<MissionCardViewState>(),
                    key = { it.id },
                ) { card ->
                    MissionCard(card, listState, onAction)
                }
            }
        } else {
            // A null emptyScreenDetails shows as an empty text; the login button depends only on
            // its own flag.
            MissionEmptyScreen(
                details = viewState.emptyScreenDetails.orEmpty(),
                showConnectionButton = viewState.displayEmptyScreenConnectionButton,
                onLoginClick = { onAction(UiEvent.OnLoginClick) },
            )
        }

        (viewState.errorMessageViewState as? Visibility.Visible<*>)?.data?.let { error ->
            if (error is ChallengeErrorMessageViewState) {
                // Only a Visible error carrying a ChallengeErrorMessageViewState opens the modal;
                // any other data shows nothing. The modal stays for as long as
                // errorMessageViewState is Visible with such data.
                MissionErrorModal(error, onDismiss = { onAction(UiEvent.OnErrorMessageDismiss) })
            }
        }

        // Shown while the flag holds. SeeRules and Close only send events, so closing takes effect
        // once isMissionZennozaConditionsVisible turns false.
        if (viewState.isMissionZennozaConditionsVisible) {
            ZennozaConditionsComponent(
                viewState = viewState.missionZennozaConditionsViewState,
                onAction = { action ->
                    when (action) {
                        is ZennozaConditionsAction.SeeRules -> onAction(UiEvent.OnMissionZennozaInfoTnCClicked)
                        is ZennozaConditionsAction.Close -> onAction(UiEvent.OnMissionZennozaInfoDismissed)
                    }
                },
            )
        }

        // Pinned to the bottom centre of the Box. Dismissed only sends
        // OnMissionZennozaErrorDismissed, and the toast stays until isMissionZennozaErrorVisible
        // turns false.
        if (viewState.isMissionZennozaErrorVisible) {
            ErrorToastComponent(
                onAction = { action ->
                    when (action) {
                        is ToastAction.Dismissed -> onAction(UiEvent.OnMissionZennozaErrorDismissed)
                    }
                },
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/** One mission card, drawn by the component of its kind; its taps go out as the card's UiEvent. */
@Composable
private fun MissionCard(
    card: MissionCardViewState,
    listState: LazyListState,
    onAction: (UiEvent) -> Unit,
) {
    // Each callback wraps the id a card reports into its UiEvent; several card kinds share these
    // callbacks.
    val onCardClick: (String) -> Unit = { onAction(UiEvent.OnCardClick(it)) }
    val onSmallCardClick: (String) -> Unit = { onAction(UiEvent.OnSmallCardClick(it)) }
    // OnRulesClick is wired to the opt-out slot of Valnofen and leaderboard cards and to
    // notifyAction of finished and expired small cards.
    val onRulesClick: (String) -> Unit = { onAction(UiEvent.OnRulesClick(it)) }
    // One event sits behind four slots: animation end on regular cards, reward click on master
    // cards, opt-in on Valnofen cards and dismiss on leaderboard cards.
    val onStartedAnimationEnd: (String) -> Unit = { onAction(UiEvent.OnOptedOutToStartedAnimationFinish(it)) }
    // Welritro large and small cards both report the id and whether any eligible bet exists.
    val onZenvazaCardClick: (String, Boolean) -> Unit = { id, hasAnyEligibleBet ->
        onAction(UiEvent.OnZenvazaCardClick(id, hasAnyEligibleBet))
    }
    // Regular cards send OnRegularCtaClick for both actions: the reward tap with its position, and
    // the CTA with an empty PointF at 0,0. Regular and Zennoza cards receive onAction itself and
    // build their own events.
    when (card) {
        is RegularLargeCardViewState -> RegularLargeCard(
            viewState = card,
            onAction = onAction,
            listState = listState,
            onCardClick = onCardClick,
            onRewardClick = { id, position -> onAction(UiEvent.OnRegularCtaClick(id, position)) },
            onCtaClick = { id -> onAction(UiEvent.OnRegularCtaClick(id, PointF())) },
            onAnimationEnd = onStartedAnimationEnd,
        )

        is MasterLargeCardViewState -> MasterLargeCard(
            viewState = card,
            lazyListState = listState,
            onMissionClick = onCardClick,
            onLegendTap = { id, position -> onAction(UiEvent.OnMasterCtaClick(id, position)) },
            onRewardClick = onStartedAnimationEnd,
        )

        is ValnofenLargeCardViewState -> renderValnofenLargeCard(
            viewState = card,
            lazyListState = listState,
            onClick = onCardClick,
            onPointClick = { id, position -> onAction(UiEvent.OnValnofenCtaClick(id, position)) },
            onOptOutClick = onRulesClick,
            onOptinClick = onStartedAnimationEnd,
        )

        is AccountActivationCardViewState -> AccountActivationLargeCard(
            viewState = card,
            listState = listState,
            onCardClicked = onCardClick,
            onCardPointClicked = { id, position -> onAction(UiEvent.OnAccountActivationCtaClick(id, position)) },
        )

        is LeaderboardLargeCardViewState -> LeaderboardLargeCard(
            viewState = card,
            listState = listState,
            onClick = onCardClick,
            onStartedClick = { id, position -> onAction(UiEvent.OnLeaderboardCtaClick(id, position)) },
            onOptOutClick = onRulesClick,
            onDismiss = onStartedAnimationEnd,
        )

        is MissionZennozaLargeCardViewState -> MissionZennozaLargeCard(
            viewState = card,
            onAction = onAction,
            lazyListState = listState,
        )

        is MissionZennozaSmallCardViewState -> MissionZennozaSmallCard(viewState = card, onAction = onAction)

        is FinishedSmallCardViewState -> FinishedSmallCard(
            viewState = card,
            onClick = onSmallCardClick,
            notifyAction = onRulesClick,
        )

        is ExpiredSmallCardViewState -> ExpiredSmallCard(
            viewState = card,
            onClick = onSmallCardClick,
            notifyAction = onRulesClick,
        )

        is WelritroLargeCardViewState -> WelritroLargeCard(viewState = card, onCardClicked = onZenvazaCardClick)

        is WelritroSmallCardViewState -> WelritroSmallCard(viewState = card, onCardClicked = onZenvazaCardClick)
    }
}

/** The screen without cards: its text and, for a logged-out user, the login button. */
@Composable
private fun MissionEmptyScreen(
    details: String,
    showConnectionButton: Boolean,
    onLoginClick: () -> Unit,
) {
    // Fills the screen and centres its text and optional button as one group, Medium spacing
    // apart.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.Large.value)
            .withTestTag("MissionEmptyScreen"),
        verticalArrangement = Arrangement.spacedBy(Spacing.Medium.value, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = details,
            style = bodyStyle,
            color = MaterialTheme.colors.cardContent,
            textAlign = TextAlign.Center,
        )
        if (showConnectionButton) {
            Button(
                onClick = onLoginClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag("MissionEmptyScreenLoginButton"),
                viewState = ButtonViewState(annotatedText = AnnotatedString(stringResource(R.string.login))),
            )
        }
    }
}

/** The claim error: its title, message and the button that retries and closes it. */
@Composable
private fun MissionErrorModal(
    error: ChallengeErrorMessageViewState,
    onDismiss: () -> Unit,
) {
    // Title, content and CTA are text resources resolved with the aliased textResource. The button
    // and a dismiss request both call onDismiss, so both send the same event.
    BasicModal(
        modalViewState = ModalContent.BasicModal(
            title = textResource(error.title),
            contentText = AnnotatedString(textResource(error.content)),
            upButton = ModalButton.PrimaryModalButton(text = AnnotatedString(textResource(error.cta))),
        ),
        onUpButtonClick = onDismiss,
        onDismissRequest = onDismiss,
    )
}
