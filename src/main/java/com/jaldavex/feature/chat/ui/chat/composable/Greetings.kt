/*
 * Renders the greeting screen as a centered column: a 156dp bot badge, then a title formatted with
 * greetings.name and a fixed body text. The two texts and their spacers sit inside
 * AnimatedVisibility driven by whether the soft keyboard is open. They animate away while the
 * keyboard is up and come back when it closes, so only the badge stays on screen.
 */
package com.jaldavex.feature.chat.ui.chat.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.text.formattedStringResourceWithPreview
import compose.text.stringResourceWithPreview
import com.jaldavex.feature.chat.ui.ChatBadgeIcons
import com.jaldavex.feature.chat.ui.ChatStrings
import com.jaldavex.feature.chat.ui.chat.ChatViewState
import app.text.style.Spacing
import designsystem.bodyDefaultMedium
import designsystem.headingProductXSmall
import designsystem.textDefault

/**
 * The opt-in is required because WindowInsets.isImeVisible is marked ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun Greetings(
    greetings: ChatViewState.GreetingsViewState,
    modifier: Modifier,
) {
    // In previews there is no keyboard, so the texts stay shown
    val isKeyboardVisible by if (LocalInspectionMode.current) {
        // A constant false State has the same type as the other branch, so the by delegate reads
        // either one the same way.
        remember { mutableStateOf(false) }
    } else {
        // rememberUpdatedState keeps one remembered State and overwrites its value with the
        // current isImeVisible on each recomposition, so the flag tracks the keyboard as the
        // insets change.
        rememberUpdatedState(WindowInsets.isImeVisible)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the badge as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(ChatBadgeIcons.bot),
            contentDescription = null,
            modifier = Modifier.size(156.dp),
        )
        // Visibility is the inverse of the keyboard flag: keyboard open gives false, and the texts
        // leave with the default exit transition. The badge sits outside this block and is
        // unaffected.
        AnimatedVisibility(
            visible = isKeyboardVisible.not(),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This spacer is inside the animated block, so the gap collapses together with the
                // texts.
                Spacer(modifier = Modifier.height(Spacing.Space1000.value))
                // The name is passed as the format argument. copy changes only the line height to
                // 24sp and keeps the rest of the heading style.
                Text(
                    text = formattedStringResourceWithPreview(
                        ChatStrings.greetingsTitle,
                        greetings.name,
                        preview = "Salut John !",
                    ),
                    style = headingProductXSmall.copy(lineHeight = 24.sp),
                    color = MaterialTheme.colors.textDefault,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(Spacing.Space100.value))
                // The body uses the same 24sp line height, colour and centering as the title, so
                // both lines line up visually.
                Text(
                    text = stringResourceWithPreview(
                        ChatStrings.greetingsBody,
                        preview = "Je suis ton assistant\nQue puis-je faire pour toi ?",
                    ),
                    style = bodyDefaultMedium.copy(lineHeight = 24.sp),
                    color = MaterialTheme.colors.textDefault,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
