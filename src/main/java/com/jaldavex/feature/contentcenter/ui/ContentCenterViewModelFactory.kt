package com.jaldavex.feature.contentcenter.ui

/**
 * Builds the content center's view model (ContentCenterViewModelFactoryImpl).
 */
interface ContentCenterViewModelFactory {
    fun create(): ContentCenterViewModel
}
