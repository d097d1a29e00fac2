/*
 * Screen state whose defaults are empty strings, default AnnotatedStringState values and false, so
 * copy() can change single fields.
 */
package app.talroro.ui

import com.jaldavex.compose.extensions.AnnotatedStringState

data class TalroRoFullscreenViewState(
    val title: String = "",
    val amount: AnnotatedStringState = AnnotatedStringState(),
    val subtitle: AnnotatedStringState = AnnotatedStringState(),
    val ctaActionTitle: String = "",
    val isLoading: Boolean = false,
)
