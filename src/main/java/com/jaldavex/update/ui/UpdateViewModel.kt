/*
 * Drives an update prompt: it starts from a view state built from string resources with the
 * secondary button shown, reads the update URL from saved state, and on either button sets the
 * coordinator's suppress flag before emitting a Dismiss or Install effect. buildArguments builds
 * the map whose key matches what the constructor reads.
 */
package com.jaldavex.update.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.update.manager.UpdateCoordinator
import update2.UpdateViewState
import updateresources.R

class UpdateViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val updateManager: UpdateCoordinator,
) : LifecycleBoundViewModel<UpdateViewState, OptionalUpdateEvent>(
    appContext,
    UpdateViewState(
        title = appContext.getString(R.string.title),
        message = appContext.getString(R.string.message),
        bottomButtonText = appContext.getString(R.string.bottom_button_text),
        secondaryButtonText = appContext.getString(R.string.secondary_button_text),
        displaySecondaryButton = true,
    ),
    savedStateHandle,
) {

    /**
     * Throws NullPointerException during construction if the saved state lacks this key;
     * buildArguments supplies it.
     */
    private val updateUrl = savedStateHandle.get<String>(UPDATE_URL)!!

    private fun setUpdateDismissed() {
        updateManager.setSuppressPrompt(true)
    }

    fun onNegativeButtonClicked() {
        setUpdateDismissed()
        emitEffect(OptionalUpdateEvent.Dismiss)
    }

    fun onPositiveButtonClicked() {
        // The prompt is suppressed even when the user chooses to install.
        setUpdateDismissed()
        emitEffect(OptionalUpdateEvent.Install(updateUrl))
    }

    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): UpdateViewModel
    }

    internal companion object {
        const val UPDATE_URL = "updateUrl"

        fun buildArguments(
            updateUrl: String,
        ) = mapOf(
            UPDATE_URL to updateUrl,
        )
    }
}
