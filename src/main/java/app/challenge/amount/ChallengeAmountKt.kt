/*
 * Shows an amount string on one line in AutoResizeText, whose minimum font size is set to 8 sp.
 * Style and color default to TextStyles.textStyle28Ba and the theme's themeColor121, and callers
 * can pass their own.
 */
package app.challenge.amount

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.text.style.TextStyles
import app.text.style.themeColor121
import com.jaldavex.compose.widget.AutoResizeText
import unit.sp

@Composable
fun ChallengeAmount(
    amount: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyles.textStyle28Ba(),
    color: Color = MaterialTheme.colors.themeColor121,
) {
    AutoResizeText(
        text = AnnotatedString(amount),
        minFontSize = 8.sp,
        modifier = modifier,
        color = color,
        maxLines = 1,
        textStyle = textStyle,
    )
}
