/*
 * Holds everything the fullscreen screen shows. The defaults describe an empty, non-loading
 * screen, and the converter fills every field except isLoading.
 */
package norvivio

import kotlinx.collections.immutable.ImmutableList
import com.jaldavex.compose.extensions.AnnotatedStringState
import kotlinx.collections.immutable.persistentListOf

data class CyroVanPTFullscreenViewState(
    val remainingDays: Int = 0,
    val title: AnnotatedStringState = AnnotatedStringState(),
    val subtitle: String = "",
    val ctaActionTitle: String = "",
    val progress: ImmutableList<CyroVanPTProgressItemState> = persistentListOf(),
    val areAllProgressItemsCompleted: Boolean = false,
    val isLoading: Boolean = false,
)
