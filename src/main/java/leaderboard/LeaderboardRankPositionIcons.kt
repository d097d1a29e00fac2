package leaderboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import reg.jaldavex.sport.R

/** The arrow shown above a leaderboard rank that went up since the player last looked. */
@Composable
fun LeaderboardRankPositionIconUp(isVisible: Boolean, modifier: Modifier = Modifier) {
    LeaderboardRankPositionIcon(isVisible, R.raw.leaderboard_rank_up, modifier)
}

/** The arrow shown below a leaderboard rank that went down since the player last looked. */
@Composable
fun LeaderboardRankPositionIconDown(isVisible: Boolean, modifier: Modifier = Modifier) {
    LeaderboardRankPositionIcon(isVisible, R.raw.leaderboard_rank_down, modifier)
}

/**
 * A looping Lottie arrow while visible; hidden, an empty slot of the same size, so a rank change
 * never moves the rank itself.
 */
@Composable
private fun LeaderboardRankPositionIcon(isVisible: Boolean, iconResId: Int, modifier: Modifier) {
    if (isVisible) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(iconResId))
        val progress by animateLottieCompositionAsState(
            composition = composition,
            isPlaying = true,
            iterations = LottieConstants.IterateForever,
        )
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = modifier,
            contentScale = ContentScale.FillBounds,
        )
    } else {
        Spacer(modifier = modifier)
    }
}
