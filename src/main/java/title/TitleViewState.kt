package title

import androidx.annotation.DrawableRes
import text.TextValue

/** A screen title with an icon after it; a highlighted title sits on the secondary background. */
data class TitleViewState(
    val text: TextValue,
    @DrawableRes val icon: Int,
    val isHighlighted: Boolean,
)
