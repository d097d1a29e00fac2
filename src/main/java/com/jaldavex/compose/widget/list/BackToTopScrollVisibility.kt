/*
 * Works out whether a back-to-top button should show, from a lazy list's scroll position.
 */
package com.jaldavex.compose.widget.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

@Composable
fun LazyListState.rememberBackToTopScrollVisibility(
    numberVisibleItemsThreshold: Int
): State<Boolean> = remember(this, numberVisibleItemsThreshold) {
    derivedStateOf {
        val anyFullItemsScrolled = firstVisibleItemIndex > numberVisibleItemsThreshold

        // With threshold 3, it shows once item 4 or later is first, and then only while the list
        // is idle or cannot scroll further.
        anyFullItemsScrolled && (!isScrollInProgress || !canScrollForward)
    }
}
