package app.dimens

import betting2.TextResource

/**
 * State of the call-to-action button pinned at the bottom of a screen: its label, whether it can
 * be pressed, whether it shows a loader instead, and whether it is shown at all.
 */
data class BottomCtaViewState(
    val text: TextResource = TextResource.RawText(),
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val isVisible: Boolean = true,
)
