/*
 * Builds the text for a mandatory update screen from string resources and turns the update action
 * into an open-URL effect. The URL is read from the saved state under the same key that
 * putUpdateUrl writes into an intent. The launching intent must carry that extra before the view
 * model is built.
 */
package com.jaldavex.update.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.LifecycleBoundViewModel
import update2.UpdateViewState

class MandatoryUpdateViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle
) : LifecycleBoundViewModel<UpdateViewState, UpdateEvent>(
    appContext = appContext,
    initialState = UpdateViewState(
        appContext.getString(app.update.R.string.app_update_required_title),
        String.format("%s\n\n%s", appContext.getString(app.update.R.string.app_update_mandatory_base_message), appContext.getString((app.update.R.string.app_update_mandatory_take_minute))),
        appContext.getString(app.update.R.string.app_update_update),
    ),
    savedStateHandle = savedStateHandle
) {

    /**
     * This throws during construction if the "updateUrl" extra is absent, so putUpdateUrl must be
     * called on the launching intent.
     */
    private val updateUrl: String = savedStateHandle.get<String>("updateUrl")!!

    fun openUpdate() {
        emitEffect(UpdateEvent.OpenUrl(updateUrl))
    }

    companion object {
        fun putUpdateUrl(intent: Intent, updateUrl: String) {
            intent.putExtra("updateUrl", updateUrl)
        }
    }

    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): MandatoryUpdateViewModel
    }
}
