/*
 * Draws a narrow rank column for a mission list entry, with an up-arrow slot at the top, the rank
 * in the middle and a down-arrow slot at the bottom. The middle is chosen by the type of
 * viewState.rank: either resizable text or a looping Lottie animation from a raw resource. Two
 * separate flags on the state control the arrows.
 */
package com.jaldavex.mission.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.widget.AutoResizeText
import designsystem.IconSize
import designsystem.rankMinTextStyle
import designsystem.textStyle22Ba
import designsystem.themeColor041
import leaderboard.LeaderboardRankPositionIconDown
import leaderboard.LeaderboardRankPositionIconUp
import missions.MissionListPositionContentState
import card.state.MissionListPositionViewState

@Composable
public fun MissionListPosition(viewState: MissionListPositionViewState, modifier: Modifier = Modifier) {
    // SpaceBetween pins the first and last children to the column's edges, which leaves the rank
    // between the arrows.
    Column(
        modifier = modifier.width(32.dp).fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Both arrows share this modifier, so they stay the same size.
        val arrowModifier = Modifier.size(IconSize.Medium.value)
        LeaderboardRankPositionIconUp(viewState.isUpArrowVisible, arrowModifier)
        when(val rank = viewState.rank){
            is MissionListPositionContentState.Rank -> {
                AutoResizeText(
                    text = AnnotatedString(rank.value),
                    minFontSize = rankMinTextStyle.fontSize,
                    color = MaterialTheme.colors.themeColor041,
                    maxLines = 1,
                    textStyle = textStyle22Ba,
                )
            }

            is MissionListPositionContentState.Animation -> {
                // The composition loads asynchronously and is null until ready, and
                // LottieAnimation draws nothing in the meantime.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rank.animationRes))
                // The animation loops forever, and restartOnPlay starts it from the beginning
                // whenever isPlaying turns true.
                val progress by animateLottieCompositionAsState(
                    composition,
                    isPlaying = true,
                    restartOnPlay = true,
                    iterations = LottieConstants.IterateForever,
                )
                // Progress is passed as a lambda so it is read at draw time rather than
                // recomposing this column on every frame.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        LeaderboardRankPositionIconDown(viewState.isDownArrowVisible, arrowModifier)
    }
}
