package scoreboard

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Height of the scoreboard row on a match-of-the-day card, the size of its contestant logos. */
val logoSize: Dp = 56.dp
