/*
 * Holds fixed text and button flags for the incompatible-build screen as its initial
 * UpdateViewState and turns button actions into OpenUrl effects that the activity handles. The
 * strings are read from appContext once, when the view model is built.
 */
package com.jaldavex.feature.splash.ui.incompatible

import android.content.Context
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.update.ui.UpdateEvent
import javax.inject.Inject
import update2.UpdateViewState
import webview3.SectionType
import webview3.WebViewUrlResolver

/**
 * The later button is hidden, so this screen offers no way to dismiss it; the message button
 * opens the FAQ.
 */
class IncompatibleBuildViewModel @Inject constructor(
    appContext: Context,
    private val baseUrlSport: String,
    private val webViewUrlHelper: WebViewUrlResolver,
) : LifecycleBoundViewModel<UpdateViewState, UpdateEvent>(
    appContext,
    UpdateViewState(
        title = appContext.getString(tactics.R.string.incompatible_build_update_title),
        message = appContext.getString(tactics.R.string.incompatible_build_update_description),
        bottomButtonText = appContext.getString(tactics.R.string.incompatible_build_cta_label),
        displayTopButton = false,
        displayMessageButton = true,
    )
) {
    /**
     * Emits the injected base URL unchanged.
     */
    fun openSportSite() {
        emitEffect(UpdateEvent.OpenUrl(baseUrlSport))
    }

    /**
     * Resolves the FAQ section URL through WebViewUrlResolver on each call, then emits it.
     */
    fun openFaq() {
        emitEffect(UpdateEvent.OpenUrl(webViewUrlHelper.resolve(SectionType.FAQ)))
    }

    /**
     * The activity's saved-state factory calls this, so the view model comes from injection
     * instead of a no-argument constructor.
     */
    interface ViewModelFactory {
        fun createViewModel(): IncompatibleBuildViewModel
    }
}
