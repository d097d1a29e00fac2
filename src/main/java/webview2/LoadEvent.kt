package webview2

/**
 * What the in-app web view client reports while a page loads: InAppWebViewClient emits these and
 * BaseWebViewModel.onLoadEvent turns them into its loading and error state.
 */
sealed interface LoadEvent {
    data object Started : LoadEvent

    data object Finished : LoadEvent

    data class Failed(val error: Throwable) : LoadEvent
}
