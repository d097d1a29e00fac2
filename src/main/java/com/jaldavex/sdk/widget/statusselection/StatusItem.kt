/*
 * Status flags that are read to choose the icon shown for one selection.
 */
package com.jaldavex.sdk.widget.statusselection

interface StatusItem {
    val isPending: Boolean
    val isWon: Boolean
    val isLost: Boolean
}
