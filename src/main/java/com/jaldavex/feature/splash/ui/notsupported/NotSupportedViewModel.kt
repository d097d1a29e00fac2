package com.jaldavex.feature.splash.ui.notsupported

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.update.manager.UpdateCoordinator
import com.jaldavex.update.ui.OptionalUpdateEvent
import resources.UpdateStrings
import app.update2.UpdateType
import update2.UpdateViewState

internal class NotSupportedViewModel(
    appContext: Context,
    private val baseUrlSport: String,
    private val updateManager: UpdateCoordinator,
    savedStateHandle: SavedStateHandle
) : LifecycleBoundViewModel(appContext, UpdateViewState(), savedStateHandle) {

    /**
     * Throws if the extras lack this key, so build them with createArguments.
     */
    private val updateType: UpdateType = savedStateHandle["updateType"]!!

    init {
        updateState { buildState(appContext) }
    }

    private fun buildState(context: Context) = if (updateType.isBelowOreo()) {
        UpdateViewState(
            title = context.getString(UpdateStrings.unsupportedOsTitle),
            description = String.format(
                "%s\n\n%s",
                context.getString(UpdateStrings.unsupportedOsMessage, "Android 8"),
                context.getString(UpdateStrings.unsupportedOsDetails)
            ),
            buttonText = context.getString(UpdateStrings.unsupportedOsButton)
        )
    } else {
        UpdateViewState(
            title = context.getString(UpdateStrings.optionalUpdateTitle),
            description = context.getString(UpdateStrings.optionalUpdateMessage),
            buttonText = context.getString(UpdateStrings.optionalUpdateButton)
        )
    }

    private fun continueToApp() {
        // Set before the dismiss effect, so the flag is already in place when the activity
        // navigates on.
        updateManager.setSuppressPrompt(true)
        emitEffect(OptionalUpdateEvent.Dismiss)
    }

    fun onContinueClick() {
        // Below Oreo there is no way on into the app, so continue does nothing.
        if (!updateType.isBelowOreo()) continueToApp()
    }

    fun onUpdateClick() {
        // Below Oreo the main button opens a URL built from baseUrlSport. No separator is added,
        // so the trailing '/' must come from baseUrlSport.
        if (updateType.isBelowOreo()) {
            emitEffect(OptionalUpdateEvent.Install("${baseUrlSport}notsupportedversion"))
        } else {
            continueToApp()
        }
    }

    companion object {
        fun createArguments(updateType: UpdateType) = mapOf(
            "updateType" to updateType
        )
    }

    interface ViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): NotSupportedViewModel
    }
}
