/*
 * Extends the base web view JavaScript interface with one view effect. That effect asks to load an
 * external URL in the app, carrying a navigation strategy, a toolbar configuration and a
 * JavaScript function string for the acknowledgement.
 */
package com.jaldavex.androidsportmodule.features.webview

import androidx.annotation.Keep
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarConfiguration
import com.jaldavex.sdk.webview.BaseWebViewJsInterface

@Keep
interface SportWebViewJsInterface : BaseWebViewJsInterface {
    data class LoadExternalUrlInApp(
        val url: String,
        val inAppNavStrategy: InAppNavStrategy,
        val toolbarConfiguration: ToolbarConfiguration,
        val loadExternalUrlInAppAcknowledgedJsFunction: String,
    ) : BaseWebViewJsInterface.ViewEffect()
}
