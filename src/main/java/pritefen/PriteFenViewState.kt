/*
 * Holds what the PriteFen screen shows. The defaults mean no URL, a hidden CTA with no text, and
 * no error modal.
 */
package pritefen

data class PriteFenViewState(
    val url: String? = null,
    val isCtaVisible: Boolean = false,
    val cta: String? = null,
    val isErrorModalVisible: Boolean = false,
)
