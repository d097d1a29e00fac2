/*
 * Drives a take-picture screen whose inputs arrive as a TakePictureData stored in the
 * SavedStateHandle. The init block copies its title and description into state, onResumeHook
 * reports a screen view named for the side being captured, and onEvent and onPhotoTaken turn UI
 * events into effects for the screen to carry out. The handle must hold the entry before
 * construction, because init already reads it.
 */
package com.jaldavex.camera.takepicture

import app.analytics4.AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.camera.domain.TakePictureData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import takepicture.TakePictureState

class TakePictureViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
) : LifecycleBoundViewModel<TakePictureState, TakePictureEffect>(
    appContext = appContext,
    initialState = TakePictureState(),
    savedStateHandle = savedStateHandle
) {
    companion object {
        /**
         * Builds the saved-state map under the same key that getTakePictureData reads, so callers
         * should seed the handle through this.
         */
        fun toSavedStateMap(takePictureData: TakePictureData) =
            mapOf("takePictureData" to takePictureData)
    }

    init {
        updateState { mapState(it) }
    }

    /**
     * Throws NullPointerException when the handle has no entry under that key.
     */
    private fun getTakePictureData() = savedStateHandle.get<TakePictureData>("takePictureData")!!
    /**
     * A null title becomes an empty string, so state never holds null here.
     */
    private fun getTitle() = getTakePictureData().title ?: ""
    private fun getDescription() = getTakePictureData().description ?: ""

    private fun mapState(previousState: TakePictureState): TakePictureState {
        // previousState is not read; both fields are rebuilt from the saved data on each call.
        return TakePictureState(
            title = getTitle(),
            description = getDescription(),
        )
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // isBackSide true reports "Camera/Back" and false reports "Camera/Front", read afresh from
        // saved state on each call.
        analyticsManager.trackOpenScreen(if(getTakePictureData().isBackSide)"Camera/Back" else "Camera/Front")
    }

    private fun navigateBack() {
        emitEffect(TakePictureEffect.Close)
    }

    fun onEvent(event: TakePictureUiEvent) {
        when (event) {
            TakePictureUiEvent.CloseClicked -> navigateBack()
            is TakePictureUiEvent.TakePhotoCtaClicked -> emitEffect(
                TakePictureEffect.CapturePhoto(
                    event.imageCapture
                )
            )

            // A failed camera bind closes the screen the same way the close button does.
            TakePictureUiEvent.CameraBindingFailed -> navigateBack()
        }
    }

    fun onPhotoTaken(photo: String) {
        emitEffect(TakePictureEffect.PhotoTaken(photo))
    }

    /**
     * Callers supply only the SavedStateHandle; the context and analytics manager come from
     * injection.
     */
    @AssistedFactory
    interface TakePictureViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): TakePictureViewModel
    }
}
