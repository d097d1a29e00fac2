/*
 * Events the take-picture screen sends to its view model; a capture tap carries the ImageCapture
 * to use.
 */
package com.jaldavex.camera.takepicture

import androidx.camera.core.ImageCapture

sealed interface TakePictureUiEvent {

    object CloseClicked : TakePictureUiEvent

    object CameraBindingFailed : TakePictureUiEvent

    data class TakePhotoCtaClicked(
        val imageCapture: ImageCapture,
    ) : TakePictureUiEvent


}
