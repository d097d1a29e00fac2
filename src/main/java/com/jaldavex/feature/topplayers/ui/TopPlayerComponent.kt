/*
 * Draws a fixed-size, clickable card for one top player by stacking layers in a Box, where later
 * children draw over earlier ones. The layers are the background image, an optional lightning
 * animation, the jersey, an overlay, a column of names, timer, scoreboard and odds, and finally a
 * selection image. Card taps go to onCardClick. Odds taps go to onSuspendedOddsClick or, with the
 * selection id and the IntOffset imported as ClickEvent, to onOddsClick. The lightning animation
 * keeps its own play state and loops with a pause between runs.
 */
package com.jaldavex.feature.topplayers.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.isVisible
import com.jaldavex.compose.extensions.onGone
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.odds.BettingOddsViewState
import com.jaldavex.tactics.odds.OddsButton
import androidx.compose.ui.unit.IntOffset as ClickEvent
import kotlinx.coroutines.delay
import scoreboard.ui.component.ScoreboardComponent
import scoreboard.ui.component.ScoreboardTimerComponent
import scoreboard.ui.component.ScoreboardComponentHeight
import app.text.style.Radius
import app.text.style.Spacing
import tokens.playerNameColor
import tokens.scoreboardBackground

/**
 * Width and height come from viewState.specs, so every layer is bounded by that size; clip comes
 * before clickable so the click indication is drawn inside the rounded corners.
 */
@Composable
fun TopPlayerComponent(
    viewState: TopPlayerViewState,
    onCardClick: () -> Unit,
    onOddsClick: (selectionId: Long, event: ClickEvent) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .width(viewState.specs.width)
            .height(viewState.specs.height)
            .clip(RoundedCornerShape(Radius.Radius400.size))
            .clickable { onCardClick() }
            .withTestTag("TopPlayerCard"),
    ) {
        // Drawn first and filling the card, so every later layer sits on top of it.
        AsyncImage(
            model = viewState.backgroundImageState.getValue(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .withTestTag("TopPlayerBackground"),
        )
        // Placed after the background and before the jersey, so the animation shows over the
        // background but behind the player.
        if (viewState.withLightning) {
            TopPlayerLightning(modifier = Modifier.padding(Spacing.Xxsmall.size))
        }
        // Anchored to the bottom centre with a small bottom inset, so the jersey rests on the
        // card's lower edge whatever its height.
        AsyncImage(
            model = viewState.jerseyImageState.getValue(),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = Spacing.Xsmall.size)
                .padding(bottom = Spacing.Xxsmall.size)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .withTestTag("TopPlayerJersey"),
        )
        // With ContentScale.FillWidth and TopCenter alignment, the image keeps the card's width.
        // When the odds are not visible, the height is capped at 80dp and only the image's top
        // part shows. Otherwise its height follows the image's own proportions. Only the bottom
        // corners are rounded, to match the card's lower edge.
        AsyncImage(
            model = viewState.overlayImageState.getValue(),
            contentDescription = null,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .padding(horizontal = Spacing.Xxsmall.size)
                .padding(bottom = Spacing.Xxsmall.size)
                .fillMaxWidth()
                .conditional(!viewState.oddsViewState.isVisible) {
                    height(80.dp)
                }
                .clip(
                    RoundedCornerShape(
                        bottomStart = Radius.Intermediate.size,
                        bottomEnd = Radius.Intermediate.size,
                    ),
                )
                .align(Alignment.BottomCenter),
        )
        // Drawn above the images so text, scoreboard and odds stay readable over them.
        TopPlayerContent(
            viewState = viewState,
            onOddsClick = onOddsClick,
            onSuspendedOddsClick = onSuspendedOddsClick,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Spacing.Small.size)
                .padding(bottom = Spacing.Small.size),
        )
        // Drawn last with matchParentSize, so the selection image covers the whole card, including
        // the content column.
        if (viewState.isSelected) {
            Image(
                painter = painterResource(id = TopPlayersIconResources.resourceId),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
            )
        }
    }
}

/**
 * Lays out, top to bottom, the position badge, both names, a flexible gap, the timer, the
 * scoreboard and the odds button if it is visible.
 */
@Composable
private fun TopPlayerContent(
    viewState: TopPlayerViewState,
    onOddsClick: (selectionId: Long, event: ClickEvent) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A badge is drawn while the position state is visible; the onGone branch draws a spacer
        // of Medium width in its place.
        viewState.positionViewState
            .onVisible { position: String ->
                TopPlayerBadge(
                    position = position,
                    modifier = Modifier
                        .width(Spacing.Large.size)
                        .padding(horizontal = Spacing.Xxsmall.size),
                )
            }
            .onGone {
                Spacer(
                    modifier = Modifier
                        .width(Spacing.Medium.size),
                )
            }
        // Names are uppercased and cut to one line with an ellipsis, so a long name cannot push
        // the scoreboard down.
        Text(
            modifier = Modifier.withTestTag("TopPlayerFirstName"),
            text = viewState.firstName.uppercase(),
            style = viewState.specs.primaryTextStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = MaterialTheme.colors.playerNameColor,
        )
        Text(
            modifier = Modifier.withTestTag("TopPlayerLastName"),
            text = viewState.lastName.uppercase(),
            style = viewState.specs.secondaryTextStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = MaterialTheme.colors.playerNameColor,
        )
        // Make the space flexible
        Spacer(modifier = Modifier.weight(1f))
        // Display the scoreboard
        val backgroundColor = MaterialTheme.colors.scoreboardBackground
        // Only the top corners are rounded, so the timer sits like a tab on the scoreboard below;
        // background comes before padding, so the colour also covers the padded area.
        ScoreboardTimerComponent(
            viewState = viewState.timerViewState,
            modifier = Modifier
                .background(
                    backgroundColor,
                    shape = RoundedCornerShape(
                        topStart = Radius.Small.size,
                        topEnd = Radius.Small.size,
                    ),
                )
                .padding(horizontal = Spacing.Xxsmall.size),
        )
        // The scoreboard gets the same background colour and a fixed height from
        // ScoreboardComponentHeight.
        ScoreboardComponent(
            viewState = viewState.scoreboardViewState,
            modifier = Modifier
                .height(ScoreboardComponentHeight)
                .background(backgroundColor, shape = RoundedCornerShape(Radius.Large.size))
                .padding(horizontal = Spacing.Xxxsmall.size),
        )
        // Display odds if any
        viewState.oddsViewState.onVisible { oddsViewState: BettingOddsViewState ->
            OddsButton(
                viewState = oddsViewState,
                onClick = {
                    if (viewState.isSuspended) {
                        // isSuspended is read at tap time, so a suspended selection never reaches
                        // onOddsClick.
                        onSuspendedOddsClick()
                    } else {
                        // `it` is the IntOffset the odds button supplies, passed on together with
                        // this player's selectionId.
                        onOddsClick(viewState.selectionId, it)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xxsmall.size),
            )
        }
    }
}

/**
 * Plays the lightning animation once and waits 4000 ms before playing it again, so one cycle lasts
 * the animation's length plus 4 s.
 */
@Composable
fun TopPlayerLightning(modifier: Modifier = Modifier) {
    // Starts as true, so the first run begins as soon as the card appears.
    var isPlaying by remember { mutableStateOf(true) }
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(TopPlayersTextResources.resourceId),
    )
    // With iterations = 1, progress stops at 1f instead of wrapping, which is what the effect
    // below looks for.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isPlaying,
        iterations = 1,
    )

    // Replays the animation 4 seconds after it has stopped
    LaunchedEffect(isPlaying) {
        // Keyed on isPlaying, so the wait starts only when playback stops, and it is cancelled if
        // the card leaves composition during the delay.
        if (!isPlaying) {
            delay(4000)
            isPlaying = true
        }
    }

    // Keyed on progress: reaching 1f sets isPlaying to false, which triggers the delayed replay
    // above. A new run takes progress back down from 1f and up to it again, so this fires once per
    // cycle.
    LaunchedEffect(progress) {
        if (progress == 1f) {
            isPlaying = false
        }
    }

    // Passing progress as a lambda defers reading it until the animation is drawn.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier.fillMaxWidth(),
        alignment = Alignment.TopStart,
    )
}
