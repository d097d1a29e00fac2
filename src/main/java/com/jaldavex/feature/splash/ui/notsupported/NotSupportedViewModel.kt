/*
 * Chooses the screen texts and button behaviour from the UpdateType stored in saved state. The
 * state is built once in init. With MANDATORY, the continue button does nothing and the update
 * button emits Install. With any other type, both buttons suppress later prompts and emit Dismiss.
 */
package com.jaldavex.feature.splash.ui.notsupported

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.update.manager.UpdateCoordinator
import com.jaldavex.update.ui.OptionalUpdateEvent
import strings.UpdateStrings
import app.update2.UpdateType
import update2.UpdateViewState

class NotSupportedViewModel(
    appContext: Context,
    private val baseUrlSport: String,
    private val updateManager: UpdateCoordinator,
    savedStateHandle: SavedStateHandle
) : LifecycleBoundViewModel<UpdateViewState, OptionalUpdateEvent>(appContext, UpdateViewState(), savedStateHandle) {

    /**
     * The key matches createArguments; if the extra is missing, !! throws NullPointerException
     * during construction.
     */
    private val updateType: UpdateType = savedStateHandle["updateType"]!!

    init {
        updateState { buildState(appContext) }
    }

    /**
     * In the mandatory case the message is two strings joined by a blank line, and "Android 8"
     * fills the first string's format argument.
     */
    private fun buildState(context: Context) = if (updateType.isBelowOreo()) {
        UpdateViewState(
            title = context.getString(UpdateStrings.unsupportedOsTitle),
            message = String.format(
                "%s\n\n%s",
                context.getString(UpdateStrings.unsupportedOsMessage, "Android 8"),
                context.getString(UpdateStrings.unsupportedOsDetails)
            ),
            bottomButtonText = context.getString(UpdateStrings.unsupportedOsButton)
        )
    } else {
        UpdateViewState(
            title = context.getString(UpdateStrings.optionalUpdateTitle),
            message = context.getString(UpdateStrings.optionalUpdateMessage),
            bottomButtonText = context.getString(UpdateStrings.optionalUpdateButton)
        )
    }

    private fun continueToApp() {
        // Prompts are suppressed before Dismiss is emitted, so the flag is already set when the
        // activity finishes.
        updateManager.setSuppressPrompt(true)
        emitEffect(OptionalUpdateEvent.Dismiss)
    }

    fun onContinueClick() {
        // With a mandatory type the click is ignored, so the user cannot continue into the app.
        if (!updateType.isBelowOreo()) continueToApp()
    }

    fun onUpdateClick() {
        if (updateType.isBelowOreo()) {
            // The path is appended with no separator, so baseUrlSport must already end with one.
            emitEffect(OptionalUpdateEvent.Install("${baseUrlSport}notsupportedversion"))
        } else {
            continueToApp()
        }
    }

    /**
     * This screen opens only on devices below Oreo (UpdateCoordinator's NotSupportedVersion): a
     * mandatory update can't be installed there, so the unsupported OS texts are shown and the
     * app can't be entered; an optional one lets the user continue.
     */
    private fun UpdateType.isBelowOreo(): Boolean = this == UpdateType.MANDATORY

    companion object {
        /**
         * This map becomes the intent extras through toBundle in the activity.
         */
        fun createArguments(updateType: UpdateType) = mapOf(
            "updateType" to updateType
        )
    }

    /**
     * Called by the activity's saved-state factory with the handle that holds those extras.
     */
    interface ViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): NotSupportedViewModel
    }
}
