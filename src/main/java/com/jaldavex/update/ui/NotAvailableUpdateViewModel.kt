/*
 * Holds the text for a screen where no update is available and emits open-URL effects for two
 * links. The state is built once from string resources at construction. Each action emits an
 * UpdateEvent.OpenUrl that the hosting activity handles.
 */
package com.jaldavex.update.ui

import android.content.Context
import com.jaldavex.architecture.LifecycleBoundViewModel
import update2.UpdateViewState

class NotAvailableUpdateViewModel(
    appContext: Context,
    private val baseUrlSport: String
) : LifecycleBoundViewModel<UpdateViewState, UpdateEvent>(
    appContext = appContext,
    initialState = UpdateViewState(
        appContext.getString(app.update.R.string.app_update_available_title),
        String.format("%s\n\n%s", appContext.getString(app.update.R.string.app_update_not_available_base_message), appContext.getString(app.update.R.string.app_update_upgrade)),
        appContext.getString(app.update.R.string.app_update_support),
    )
) {

    fun openSupportPage() {
        emitEffect(UpdateEvent.OpenUrl("https://support.google.com/googleplay/answer/7513003"))
    }

    fun openNotAvailablePage() {
        // The base is prefixed with no separator added, so a base ending in "/" yields
        // "<base>/notavailableupdate".
        emitEffect(UpdateEvent.OpenUrl("${baseUrlSport}notavailableupdate"))
    }

    /**
     * Takes no arguments, so the context and base URL must come from whatever implements it.
     */
    interface Factory {
        fun createViewModel(): NotAvailableUpdateViewModel
    }
}
