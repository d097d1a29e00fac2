/*
 * Display state for a large card's top section; by default the timer and progression are hidden,
 * imageUrl is null, and icon and title use defaults.
 */
package card.state

import com.jaldavex.compose.extensions.AnnotatedStringState
import app.mission.CardDefaults

data class LargeCardTopContentViewState(
    val isTimerVisible: Boolean = false,
    val timerEndTimestamp: Long = 0L,
    val imageUrl: String? = null,
    val iconRes: Int = CardDefaults.defaultIcon,
    val title: AnnotatedStringState = AnnotatedStringState(),
    val isProgressionVisible: Boolean = false,
    val progressionIcons: List<*> = emptyList<Any>(),
)
