/*
 * Pairs the URL to show with its load state, which starts as loading.
 */
package talbetix.bottomsheet

import ui.LoadState

data class WebViewBottomSheetViewState(
    val url: String,
    val loadingState: LoadState = LoadState.IsLoading.INSTANCE,
)
