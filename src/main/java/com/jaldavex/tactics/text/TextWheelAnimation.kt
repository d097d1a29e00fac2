/*
 * Shows a string as a row of characters, each of which slides vertically like a wheel when it
 * changes. A remembered previous string is compared position by position with the new target to
 * pick how far each character slides. Digit-to-digit changes slide by the difference in value. Any
 * other change slides by one character height.
 */
package com.jaldavex.tactics.text

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import theme.Transparent060ThemeSwitchFontOnPrimaryColor

@Composable
fun TextWheelAnimation(
    targetValue: String,
    modifier: Modifier = Modifier,
    initialValue: String = "",
    textStyle: TextStyle = TextStyle.Default,
    textColor: Color = MaterialTheme.colors.Transparent060ThemeSwitchFontOnPrimaryColor,
    textDecoration: TextDecoration? = null,
    softWrap: Boolean = true,
) {
    // Holds the string from the last committed composition; it starts at initialValue so that even
    // the first shown value can animate in from it.
    var previousValue by remember {
        mutableStateOf(initialValue)
    }

    // This runs after each successful composition, so during the next one previousValue still
    // holds the old string while targetValue already holds the new one.
    SideEffect {
        previousValue = targetValue
    }

    Row(modifier) {
        // Each character position gets its own AnimatedContent. A position past the end of the old
        // string compares against null and so takes the default step.
        targetValue.forEachIndexed { index, targetCharacter ->
            val previousCharacter = previousValue.getOrNull(index)

            // Number of character heights to slide: the digit difference, or one step for non-digits
            val step = if (previousCharacter != null && previousCharacter.isDigit() && targetCharacter.isDigit()) {
                // For example, '3' to '7' gives -4, so the new digit enters from four heights
                // above and the old digit leaves four heights below.
                previousCharacter.digitToInt() - targetCharacter.digitToInt()
            } else {
                1
            }

            AnimatedContent(
                targetState = targetCharacter,
                transitionSpec = {
                    slideInVertically { it * step } togetherWith slideOutVertically { -it * step }
                },
                label = "TextWheelAnimation",
            ) { animatedValue ->
                Text(
                    text = animatedValue.toString(),
                    color = textColor,
                    textDecoration = textDecoration,
                    softWrap = softWrap,
                    style = textStyle
                )
            }
        }
    }
}
