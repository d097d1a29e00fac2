/*
 * Shows a back-camera preview with four corner markers and a title header above a fixed bottom
 * panel, which holds title and description text and a capture button. The public composable reads
 * view state from the view model and passes the model's onEvent to the private view as its event
 * callback. The view keeps an ImageCapture in remembered state. After the PreviewView is laid out,
 * a listener on the camera provider replaces that ImageCapture with one matched to the view's
 * rotation and aspect ratio, then binds it and the preview to the composition's lifecycle owner. A
 * button press sends the current ImageCapture to the view model, and a binding failure is sent as
 * a separate event.
 */
package com.jaldavex.camera.takepicture

import android.widget.LinearLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.toolbar.TitleHeaderComponent
import com.google.common.util.concurrent.ListenableFuture
import camera.ImagePickerHelper
import app.text.style.IconSize
import app.text.style.Spacing
import app.text.style.actionButton
import app.text.style.actionButtonIcon
import app.text.style.actionButtonPressed
import app.text.style.cornerMarkerTint
import app.text.style.descriptionTextStyle
import app.text.style.panelBackground
import app.text.style.panelText
import app.text.style.titleTextStyle
import takepicture.TakePictureState
import icons.IconResources
import timber.log.Timber

@Composable
fun TakePictureComponent(
    viewModel: TakePictureViewModel
) {
    // Read through a State delegate, so reading it here makes this composable recompose when a new
    // TakePictureState arrives.
    val takePictureState by viewModel.viewStatesAsState()

    TakePicureView(
        state = takePictureState,
        event = viewModel::onEvent,
    )
}

@Composable
private fun TakePicureView(state: TakePictureState, event: (TakePictureUiEvent) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // A placeholder instance lets the click handler always have an ImageCapture to send. It stays
    // unbound until the provider listener below assigns a configured one. Because it is remembered
    // state, the replacement survives recomposition.
    var imageCapture by remember {
        mutableStateOf<ImageCapture>(
            ImageCapture
                .Builder()
                .build()
        )
    }
    // The same source is given to clickable below, so isPressed follows touches on the capture
    // button and drives its colour.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("TakePictureContainerView"),
    ) {
        // weight(1f) gives the preview area all the height left over after the 280dp bottom panel.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            // The factory runs only when the view is first created, so the camera is set up once
            // and not again on each recomposition.
            AndroidView(
                factory = { context ->
                    PreviewView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        // FILL_CENTER scales the stream to cover the view and crops the overflow
                        // instead of letterboxing.
                        scaleType = PreviewView.ScaleType.FILL_CENTER
                        implementationMode = PreviewView.ImplementationMode.COMPATIBLE

                        // Posting defers setup until the view is attached and laid out. Before
                        // that, display is null and the view has no size for the aspect-ratio
                        // calculation.
                        post {
                            val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
                                ProcessCameraProvider.getInstance(context)
                            // The listener runs on the main executor after the future completes,
                            // so get() returns without blocking and view calls here are on the UI
                            // thread.
                            cameraProviderFuture.addListener(
                                {
                                    val cameraProvider: ProcessCameraProvider =
                                        cameraProviderFuture.get()
                                    val cameraSelector = CameraSelector.Builder()
                                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                                        .build()
                                    // The same ratio feeds both the preview and the capture target
                                    // size, so the captured image matches the framing the user
                                    // sees.
                                    val aspectRatio =
                                        ImagePickerHelper.aspectRatioIndex(this@apply)
                                    val rotation = this@apply.display.rotation
                                    val preview = Preview.Builder()
                                        .setTargetAspectRatio(aspectRatio)
                                        .setTargetRotation(rotation)
                                        .build()
                                    // Assigning the state swaps out the placeholder. From then on,
                                    // taps send this instance, which is the one bound below.
                                    imageCapture = ImageCapture.Builder()
                                        .setTargetRotation(rotation)
                                        .setTargetResolution(
                                            ImagePickerHelper.getTargetSize(
                                                aspectRatio
                                            )
                                        )
                                        .build()

                                    // Any failure in unbinding, binding or attaching the surface
                                    // is logged and reported as CameraBindingFailed. The rest of
                                    // the UI still renders.
                                    try {
                                        // Must unbind the use-cases before rebinding them.
                                        cameraProvider.unbindAll()

                                        // Binding to the composition's lifecycle owner lets the
                                        // camera start and stop as that lifecycle moves between
                                        // states.
                                        cameraProvider.bindToLifecycle(
                                            lifecycleOwner, cameraSelector, preview, imageCapture
                                        )

                                        // The surface provider is set after binding, so frames go
                                        // to this PreviewView once the preview use case is active.
                                        preview.setSurfaceProvider(this@apply.surfaceProvider)
                                    } catch (exception: Exception) {
                                        Timber.d("Use case binding failed : ${exception.message} ")
                                        event(TakePictureUiEvent.CameraBindingFailed)
                                    }
                                },
                                ContextCompat.getMainExecutor(context)
                            )
                        }
                    }
                },
            )

            Column(modifier = Modifier.fillMaxSize()) {
                TitleHeaderComponent(
                    onLeftButtonClick = { event(TakePictureUiEvent.CloseClicked) },
                )

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // Each pair places one copy of the same drawable in a corner. The angles
                    // differ by 90° between neighbouring corners, e.g. −45° at top-start and 135°
                    // at bottom-end.
                    listOf(
                        Alignment.TopStart to -45f,
                        Alignment.TopEnd to 45f,
                        Alignment.BottomStart to -135f,
                        Alignment.BottomEnd to 135f
                    ).forEach { (alignment, angle) ->
                        Icon(
                            modifier = Modifier
                                .padding(Spacing.Xsmall.value)
                                .size(IconSize.Medium.value)
                                .rotate(angle)
                                .align(alignment),
                            painter = painterResource(id = IconResources.CornerIcon),
                            contentDescription = null,
                            tint = MaterialTheme.colors.cornerMarkerTint,
                        )
                    }
                }
            }
        }

        // The fixed 280dp height is what the preview Box's weight is measured against.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(280.dp)
                .background(MaterialTheme.colors.panelBackground)
                .padding(horizontal = Spacing.Small.value),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.padding(top = Spacing.Xlarge.value),
                text = state.title,
                style = titleTextStyle,
                color = MaterialTheme.colors.panelText,
                textAlign = TextAlign.Center,
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.value),
                text = state.description,
                style = descriptionTextStyle,
                color = MaterialTheme.colors.panelText,
                textAlign = TextAlign.Center,
            )

            // indication is null on the clickable below, so this colour swap is the only visual
            // press feedback.
            val containerColor =
                if (isPressed) MaterialTheme.colors.actionButtonPressed else MaterialTheme.colors.actionButton

            Box(
                modifier = Modifier
                    .padding(top = Spacing.Xlarge.value)
                    .size(60.dp)
                    .background(containerColor, RoundedCornerShape(40.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        role = Role.Button,
                    ) {
                        // Sends whichever ImageCapture the state holds at tap time. Before the
                        // provider listener has run, that is the unbound placeholder.
                        event(TakePictureUiEvent.TakePhotoCtaClicked(imageCapture))
                    }
                    .withTestTag("TakePictureActionButton"),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = IconResources.TAKE_PICTURE_ICON),
                    contentDescription = null,
                    modifier = Modifier.size(IconSize.Medium.value),
                    tint = MaterialTheme.colors.actionButtonIcon
                )
            }
        }
    }
}
