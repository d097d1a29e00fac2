package app.challenge.amount

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text.style.TextStyles

/**
 * Size of a reward amount with its currency icon: the icon's size and the amount's text style
 * grow together.
 */
enum class BadgeSize(private val iconSize: Dp, private val textStyle: () -> TextStyle) {
    SMALL(16.dp, { TextStyles.textStyle16Ba }),
    MEDIUM(24.dp, { TextStyles.textStyle22Ba }),
    LARGE(32.dp, TextStyles::textStyle28Ba),
    XLARGE(48.dp, TextStyles::textStyle46Ba);

    fun getSize(): Dp = iconSize

    fun getTextStyle(): TextStyle = textStyle()
}
