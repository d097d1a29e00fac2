package timer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.tactics.timer.Timer
import com.jaldavex.tactics.timer.TimerType
import com.jaldavex.tactics.timer.TimerViewState
import compose.text.stringResource
import reg.jaldavex.sport.R

/**
 * The static form of a Zenvaza timer: a label naming the match phase instead of a countdown.
 * Before the match the timer counts down, so there is no label to show.
 */
@Composable
fun TimerLabel(specs: GoalboosterTimerSpecs, modifier: Modifier = Modifier) {
    val viewState = when (specs.matchPhase) {
        MatchPhase.PREMATCH -> return
        MatchPhase.LIVE -> TimerViewState(TimerType.LIVE, stringResource(R.string.live, "Live"))
        MatchPhase.ENDED -> TimerViewState(TimerType.DEFAULT, stringResource(R.string.matchFinished, "Match finished"))
    }
    Timer(modifier = modifier, viewState = viewState)
}
