/*
 * Describes one header button: whether it shows, its label, icon and colours. The defaults give a
 * hidden button.
 */
package app.matchpage

import androidx.annotation.ColorRes
import e70.ColorResIds
import betting2.NO_CTA
import betting2.TextResource

data class MatchPageHeaderButtonViewState(
    val isVisible: Boolean = false,
    val text: TextResource = NO_CTA,
    val buttonIcon: Int = 0,
    @ColorRes val iconTint: Int = ColorResIds.defaultIconTint,
    @ColorRes val textColor: Int = ColorResIds.defaultTextColor,
)
