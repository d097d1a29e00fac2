/*
 * Data class of view state whose defaults give an empty username, empty secondary and button text
 * states, and a button that is not loading.
 */
package app.jalvedex

data class JalveDexViewState(
    val username: String = "",
    val secondaryTextState: com.jaldavex.compose.extensions.AnnotatedStringState = com.jaldavex.compose.extensions.AnnotatedStringState(),
    val ctaButtonState: com.jaldavex.compose.extensions.AnnotatedStringState = com.jaldavex.compose.extensions.AnnotatedStringState(),
    val isButtonLoading: Boolean = false,
)
