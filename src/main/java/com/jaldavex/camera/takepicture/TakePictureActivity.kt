/*
 * Hosts a Compose camera screen that takes one photo and returns its file path to the calling
 * activity. createIntent writes the TakePictureData as a saved-state map into the intent extras.
 * The view model factory receives those extras as the SavedStateHandle. The view model emits
 * effects, and handleEffect maps each one to a capture, an OK result carrying the path, or a
 * cancel. The injector must fill both factory fields before either lazy view model is first read,
 * which is why injection runs first in onCreate.
 */
package com.jaldavex.camera.takepicture

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.LocalizedActivity
import app.extensions.toBundle
import camera.inject.CameraInjectors
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.camera.domain.TakePictureData
import com.jaldavex.sdk.android.VibratorHelper
import com.jaldavex.sdk.android.vibrateSafely
import com.jaldavex.sdk.helpers.FileStorageHelper
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import resources.CapturablePage
import timber.log.Timber

class TakePictureActivity : LocalizedActivity() {
    /**
     * Set by TakePictureInjector; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: TakePictureViewModel.TakePictureViewModelFactory

    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    /**
     * Lazy, so the lifecycle observer is added only once, on first access.
     */
    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        checkNotNull(obtainTitleHeaderViewModel()) {
            "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}"
        }.also {
            if (it is LifecycleBoundViewModel<*, *>) {
                lifecycle.addObserver(it)
            }
        }
    }

    /**
     * Forces creation at ON_CREATE, after onCreate has injected the factories, then removes itself
     * so it runs once.
     */
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Force Lazy instantiation
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val viewModel: TakePictureViewModel by lazy {
        checkNotNull(obtainViewModel()) {
            "The ViewModel cannot be provided: ${TakePictureViewModel::class.java}"
        }.also {
            if (it is LifecycleBoundViewModel<*, *>) {
                lifecycle.addObserver(it)
            }
        }
    }

    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Force Lazy instantiation
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Ignores key and handle: the header is built only from fixed settings and the localized
     * title, with a back button.
     */
    private fun obtainTitleHeaderViewModel() = ViewModelProvider(
        this,
        object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                val title = getString(CapturablePage.takePictureTitle)

                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = title,
                        leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK
                    )
                ) as T
            }
        }
    ).get(TitleHeaderViewModel::class.java)

    /**
     * The SavedStateHandle starts from intent.extras, so the view model sees the values written by
     * createIntent and keeps them across process recreation.
     */
    private fun obtainViewModel() = ViewModelProvider(
        this,
        object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
    ).get(TakePictureViewModel::class.java)

    private fun handleEffect(effect: TakePictureEffect) {
        when (effect) {
            is TakePictureEffect.CapturePhoto -> takePicture(effect.imageCapture)
            is TakePictureEffect.PhotoTaken -> {
                val resultIntent = Intent().putExtra(PHOTO_PATH, effect.path)
                // The result is set before finish so the caller receives RESULT_OK with the path
                // under PHOTO_PATH.
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            TakePictureEffect.Close -> {
                // A failed capture is also routed here, so the caller cannot tell an error from
                // the user closing the screen.
                setResult(RESULT_CANCELED)
                finish()
            }
        }

    }

    /**
     * With a null ImageCapture nothing happens: no file is created, there is no vibration and no
     * effect follows.
     */
    private fun takePicture(imageCapture: ImageCapture?) {
        imageCapture?.let { capture ->
            val photoFile = FileStorageHelper.createTempImageFile(context = this)
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
            vibrateSafely(this, VibratorHelper.VibrationType.LIGHT)

            // The main executor runs the callbacks on the UI thread, where setResult, finish and
            // the view model call can run directly.
            capture.takePicture(
                outputOptions, ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exception: ImageCaptureException) {
                        Timber.e(exception, "Photo capture failed: ${exception.message}")
                        // Removes the temporary file created for this capture so a failed shot
                        // leaves no file behind.
                        photoFile.delete()
                        handleEffect(TakePictureEffect.Close)
                    }

                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        val savedUri = Uri.fromFile(photoFile)
                        Timber.i("Photo capture succeeded: $savedUri")
                        // The path goes through the view model rather than straight to setResult,
                        // so the finishing step stays in handleEffect.
                        viewModel.onPhotoTaken(photoFile.absolutePath)
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and before any access to viewModel, whose lazy creation
        // reads the injected factories.
        CameraInjectors.getCameraInjector(this).inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                TakePictureComponent(viewModel)
            }
        }

        // Effects are observed with the activity as owner, so handleEffect runs only while its
        // lifecycle allows.
        viewModel.observeViewEffects(this) {
            handleEffect(it)
        }
    }

    //region Public

    companion object {
        private const val PHOTO_PATH = "PhotoPath"

        /**
         * If an instance already exists in the task, the activities above it are cleared instead
         * of stacking a second camera screen.
         */
        private const val STYLE_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP

        fun createIntent(context: Context, takePictureData: TakePictureData): Intent =
            Intent(context, TakePictureActivity::class.java).apply {
                addFlags(STYLE_FLAGS)
                // The bundle keys must match what TakePictureViewModel reads from its
                // SavedStateHandle.
                putExtras(TakePictureViewModel.toSavedStateMap(takePictureData).toBundle())
            }
    }
    //endregion
}
