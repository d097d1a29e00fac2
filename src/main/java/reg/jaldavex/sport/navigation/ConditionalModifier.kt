package reg.jaldavex.sport.navigation

import androidx.compose.foundation.layout.q1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable receiver block, the same shape as the blocks handed to conditional.
 */
internal val ConditionalModifier: @Composable Modifier.() -> Modifier = { q1_2.b(this) }
