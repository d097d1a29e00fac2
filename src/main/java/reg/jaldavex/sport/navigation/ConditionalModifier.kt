/*
 * Defines an extension lambda that pads a modifier by the status bar insets.
 */
package reg.jaldavex.sport.navigation

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val ConditionalModifier: @Composable Modifier.() -> Modifier = { statusBarsPadding() }
