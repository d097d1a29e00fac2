package scoreboard

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import designsystem.scoreboardTextColor
import designsystem.scoreboardTextStyle

/** One line of the goal-scorer zone (the penalty score), in the scoreboard text style. */
@Composable
internal fun GoalScorersTextComponent(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colors.scoreboardTextColor,
        style = scoreboardTextStyle,
        textAlign = textAlign,
    )
}

/** A side's scorers, one line each, in list order. */
@Composable
internal fun GoalScorersTextComponent(text: List<String>, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Column(modifier = modifier) {
        text.forEach { GoalScorersTextComponent(text = it, textAlign = textAlign) }
    }
}
