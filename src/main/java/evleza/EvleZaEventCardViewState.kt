/*
 * Holds the display state for one event card, a live flag, round and timer visibilities and the
 * list of event view states it shows. Its colors and separator style are chosen from the live flag
 * alone, so switching isLive changes all three together.
 */
package evleza

import kotlinx.collections.immutable.PersistentList
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.eventCardBackground
import app.text.style.eventCardText
import app.text.style.liveEventCardBackground
import app.text.style.liveEventCardText
import betting2.Visibility
import com.jaldavex.tactics.separators.SeparatorType
import kotlinx.collections.immutable.persistentListOf

data class EvleZaEventCardViewState(
    val isLive: Boolean = false,
    val roundName: Visibility = Visibility.Gone,
    val timerViewState: Visibility = Visibility.Gone,
    val eventViewStates: PersistentList<VirtualEventCardViewState> = persistentListOf()
) {
    /**
     * A live card takes the live background and text colors from MaterialTheme and the strong
     * separator, while any other card takes the standard colors and the soft separator.
     */
    val backgroundColor: Color
        @Composable get() =
            if (isLive) MaterialTheme.colors.liveEventCardBackground else MaterialTheme.colors.eventCardBackground
    val textColor: Color
        @Composable get() =
            if (isLive) MaterialTheme.colors.liveEventCardText else MaterialTheme.colors.eventCardText
    val separatorType: SeparatorType
        @Composable get() = if (isLive) SeparatorType.STRONG else SeparatorType.SOFT
}
