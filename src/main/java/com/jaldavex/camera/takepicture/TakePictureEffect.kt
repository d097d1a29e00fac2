package com.jaldavex.camera.takepicture

import androidx.camera.core.ImageCapture

/** What the camera screen's view model asks its activity to do. */
sealed interface TakePictureEffect {
    /** Take a picture with the bound [imageCapture] use case. */
    data class CapturePhoto(val imageCapture: ImageCapture?) : TakePictureEffect

    /** The picture was saved at [path]: hand it back to the caller. */
    data class PhotoTaken(val path: String) : TakePictureEffect

    /** Leave without a picture. */
    data object Close : TakePictureEffect
}
