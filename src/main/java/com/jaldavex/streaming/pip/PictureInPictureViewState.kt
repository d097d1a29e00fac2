/*
 * Screen state for picture-in-picture, with the loading indicator visible at first.
 */
package com.jaldavex.streaming.pip

data class PictureInPictureViewState(
    val loadingVisible: Boolean = true
) {
    override fun hashCode(): Int {
        var result = loadingVisible.hashCode()
        return result
    }
}
