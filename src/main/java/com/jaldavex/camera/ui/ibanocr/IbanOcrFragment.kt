/*
 * Runs a back-camera preview with frame analysis and lets the user pick a library image, handing
 * frames and picked image URIs to IbanOcrViewModel. Button clicks call the view model, which
 * answers through observed effects; StartIbanOcr starts the camera asynchronously, and
 * SendIbanDetected returns its string as EXTRA_TEXT with RESULT_OK and finishes the activity. One
 * single-thread executor is created per view, used for analysis and shut down either by an effect
 * or in onDestroyView. Injection in onCreate has to run before the view model is first read in
 * onViewCreated.
 */
package com.jaldavex.camera.ui.ibanocr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.dialog.LifecycleAwareBase
import camera.ImagePickerHelper
import com.jaldavex.architecture.extensions.assistedViewModels
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.observeViewStates
import com.google.common.util.concurrent.ListenableFuture
import databinding.IbanOcrBinding
import camera.inject.CameraInjectors
import resources.R
import timber.log.Timber
import ocr.IbanOcrViewState
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

class IbanOcrFragment : LifecycleAwareBase() {

    @Inject
    lateinit var viewModelFactory: IbanOcrViewModel.IbanOcrViewModelFactory
    /**
     * The view model is created on first access through the injected factory, so viewModelFactory
     * must be set by then.
     */
    private val viewModel: IbanOcrViewModel by assistedViewModels { viewModelFactory.create() }
    /**
     * Inflated once per fragment instance on first access; onCreateView returns its root.
     */
    private val binding: IbanOcrBinding by lazy { IbanOcrBinding.inflate(layoutInflater) }
    /**
     * Null until the provider future completes, so earlier unbind calls do nothing.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Stays null until a bind succeeds, and while null the torch calls are skipped.
     */
    private var camera: Camera? = null
    private var analysisExecutor: ExecutorService? = null

    private fun bindCamera(cameraExecutor: Executor) {
        // Analysis is requested with the same aspect ratio and rotation as the preview.
        val screenAspectRatio = ImagePickerHelper.aspectRatioIndex(binding.cameraPreview)
        val rotation = binding.cameraPreview.display.rotation
        val preview = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()
        // Frames are delivered on the given single-thread executor, so the view model receives
        // them one at a time off the main thread.
        imageAnalysis.setAnalyzer(cameraExecutor) { imageProxy ->
            onImageAnalyzed(imageProxy)
        }

        try {
            // Clears earlier use cases so a repeated StartIbanOcr rebinds instead of adding to the
            // bound set.
            cameraProvider?.unbindAll()
            // Binding to this fragment ties camera start and stop to the fragment's lifecycle.
            camera = cameraProvider?.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
        } catch (e: Exception) {
            Timber.d("Use case binding failed : ${e.message} ")
            requireActivity().finish()
        }
    }

    private fun onImageAnalyzed(imageProxy: ImageProxy) {
        viewModel.processImageProxy(imageProxy)
    }

    private fun onCaptureClick(view: View) {
        viewModel.onCheckPermissions()
    }

    private fun onTorchClick(view: View) {
        // Passes the current torch state, or null when no camera is bound.
        viewModel.onLoadingStateChanged(camera?.cameraInfo?.torchState)
    }

    private fun onCloseClick(view: View) {
        viewModel.onStopScan()
    }

    private fun renderState(state: IbanOcrViewState) {
        // pageId supplies the string resource shown in the text view.
        binding.textView.setText(state.pageId.textRes)
    }

    private fun handleEffect(
        cameraExecutor: ExecutorService,
        effect: IbanOcrEffect
    ) {
        when (effect) {
            IbanOcrEffect.CancelIbanDetection -> {
                // Only sets the result; the activity stays open until another effect finishes it.
                requireActivity().setResult(Activity.RESULT_CANCELED)
            }

            IbanOcrEffect.BackPressed -> requireActivity().onBackPressed()
            // ExecutorService.shutdown lets queued tasks finish and refuses new ones.
            IbanOcrEffect.ShutdownIbanOcr -> cameraExecutor.shutdown()
            IbanOcrEffect.StartIbanOcr -> startCamera(cameraExecutor)
            is IbanOcrEffect.SendIbanDetected -> {
                val returnIntent = Intent().apply {
                    putExtra(Intent.EXTRA_TEXT, effect.ibanResult)
                }
                requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                requireActivity().finish()
            }

            // 67 is the request code of the image picker, handled in onActivityResult
            IbanOcrEffect.OpenLibrary -> activity?.startActivityFromFragment(
                this@IbanOcrFragment,
                Intent.createChooser(
                    ImagePickerHelper.createPickImageIntent(), resources.getString(R.string.pick_image_title)
                ),
                67
            )

            is IbanOcrEffect.ToggleTorch -> {
                // With no bound camera the torch call is skipped, while the button image still
                // changes.
                camera?.cameraControl?.enableTorch(effect.isEnable)
                binding.torchButton.setImageResource(effect.imageId)
            }
        }
    }

    private fun startCamera(cameraExecutor: Executor) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor, so provider lookup and binding happen on the
        // main thread once the future completes.
        cameraProviderFuture.addListener(
            { onCameraProviderReady(cameraProviderFuture, cameraExecutor) },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun onCameraProviderReady(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        cameraExecutor: Executor
    ) {
        cameraProvider?.unbindAll()
        // get does not block here because the listener only runs after the future has completed.
        cameraProvider = cameraProviderFuture.get()
        // Rebuilt as a back-lens selector before each bind.
        cameraSelector = CameraSelector.Builder().requireLensFacing(
                CameraSelector.LENS_FACING_BACK
            ).build()
        bindCamera(cameraExecutor)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful pick for request 67 that carries an Intent with a non-null
        // URI.
        if (resultCode == Activity.RESULT_OK && requestCode == 67 && data != null) {
            data.data?.let { viewModel.processImageUri(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory, the only field marked @Inject here.
        CameraInjectors.getCameraInjector(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh executor per view; analysisExecutor keeps it so onDestroyView can stop it.
        val cameraExecutor = Executors.newSingleThreadExecutor()
        analysisExecutor = cameraExecutor
        binding.captureButton.setOnClickListener { onCaptureClick(it) }
        binding.torchButton.setOnClickListener { onTorchClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        viewModel.observeViewStates(this) { renderState(it) }
        // Effects reuse the same executor, so StartIbanOcr analyses on it and ShutdownIbanOcr
        // stops it.
        viewModel.observeViewEffects(this) { handleEffect(cameraExecutor, it) }
    }

    override fun onDestroyView() {
        analysisExecutor?.shutdown()
        analysisExecutor = null
        super.onDestroyView()
    }

}
