package pelladex

import com.jaldavex.compose.common.FullScreenAnimationViewState
import scoreboard3.ScoreboardTimerViewState
import scoreboard3.ScoreboardViewState
import scoreboard3.StyledText

/**
 * Every field has a default, so PellaDexEventViewState() is a blank starting state: eventId 0,
 * no rows, no scoreboard or timer, every flag false.
 */
data class PellaDexEventViewState(
    val eventId: Long = 0,
    val scoreboardViewState: ScoreboardViewState = ScoreboardViewState.None,
    val timerViewState: ScoreboardTimerViewState = ScoreboardTimerViewState.NoTimer,
    val actionViewState: StyledText = StyledText.None,
    val isRefreshing: Boolean = false,
    val items: List<Pair<String, PellaDexRowState>> = listOf(),
    val isLive: Boolean = false,
    val scrollToTopRequest: Boolean = false,
    val emptyViewVisible: Boolean = false,
    val cartViewVisible: Boolean = false,
    val isBackToTopExtraPaddingVisible: Boolean = false,
    val fullScreenAnimationViewState: FullScreenAnimationViewState = FullScreenAnimationViewState(),
)
