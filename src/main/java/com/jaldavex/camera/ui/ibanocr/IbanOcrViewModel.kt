/*
 * Reads IBANs with ML Kit text recognition, either from live camera frames or from an image chosen
 * by URI. Both paths pass the recognized Text to processResults, which checks each line with
 * handleIbanText and emits SendIbanDetected for each match, or moves the page to NO_TEXT_FOUND
 * when nothing was read. The lifecycle hooks and the loading-state callback only emit effects for
 * the observing screen to act on.
 */
package com.jaldavex.camera.ui.ibanocr

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LiveData
import app.errorhandling.ErrorReporter
import capture.CapturablePage
import capture.TorchIcons
import com.jaldavex.architecture.LifecycleHookViewModel
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import ocr.IbanOcrViewState
import timber.log.Timber

class IbanOcrViewModel(
    private val appcontext: Context,
) : LifecycleHookViewModel<IbanOcrViewState, IbanOcrEffect>(appcontext, IbanOcrViewState()) {

    /**
     * Replaces the base class's default state so the screen starts on the INITIAL page.
     */
    init {
        updateState {
            IbanOcrViewState(
                pageId = CapturablePage.INITIAL,
            )
        }
    }

    override fun onPauseHook() {
        emitEffect(IbanOcrEffect.ShutdownIbanOcr)
    }

    override fun onResumeHook() {
        emitEffect(IbanOcrEffect.StartIbanOcr)
    }

    fun onCheckPermissions() {
        emitEffect(IbanOcrEffect.BackPressed)
    }

    /**
     * Runs text recognition on a camera frame and checks the recognized lines for an IBAN.
     * The frame is closed once recognition has completed.
     */
    @SuppressLint("UnsafeExperimentalUsageError")
    fun processImageProxy(proxyImage: ImageProxy) {
        val textDetector = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        val inputImage =
            proxyImage.image?.let {
                InputImage.fromMediaImage(
                    it,
                    proxyImage.imageInfo.rotationDegrees,
                )
            }
        if (inputImage != null) {
            textDetector.process(inputImage)
                .addOnSuccessListener { visionText ->
                    processResults(visionText)
                }
                .addOnFailureListener { e ->
                    Timber.d("Error detecting Iban $e")
                }
                .addOnCompleteListener {
                    // Runs after either success or failure, so the frame is released in both cases
                    // and the camera can deliver the next one.
                    proxyImage.close()
                }
        }
    }

    fun processImageUri(imageUri: Uri) {
        val image: InputImage? = try {
            InputImage.fromFilePath(appcontext, imageUri)
        } catch (e: Exception) {
            ErrorReporter.report(e)
            emitEffect(IbanOcrEffect.CancelIbanDetection)
            null
        }
        if (image != null) {
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(image)
                .addOnSuccessListener(
                    ::processResults,
                )
                .addOnFailureListener { e ->
                    Timber.d("Error detecting Iban $e")
                }
        }
    }

    /**
     * Each line of each block is checked separately, so a result with several IBAN-like lines
     * emits several SendIbanDetected effects. Only a result with no blocks at all moves the page
     * to NO_TEXT_FOUND.
     */
    fun processResults(text: Text) = if (!text.textBlocks.isNullOrEmpty()) {
        text.textBlocks.forEach {
            it.lines.forEach {
                handleIbanText(it.text)
            }
        }
    } else {
        updateState {
            it.copy(
                pageId = CapturablePage.NO_TEXT_FOUND,
            )
        }
    }

    fun handleIbanText(text: String) {
        // Whitespace is stripped before matching, but the original text with its spaces is what
        // gets emitted. For example, "DE89 3704 0044 0532 0130 00" becomes 2 letters, 2 digits and
        // 18 alphanumerics, which falls within 14 to 34 and so matches.
        if ("^[A-Z]{2}[0-9]{2}[0-9A-Z]{14,34}".toRegex().containsMatchIn(text.replace("\\s".toRegex(), ""))) {
            try {
                // An IllegalStateException from emitting is swallowed, so processResults continues
                // with the remaining lines.
                emitEffect(IbanOcrEffect.SendIbanDetected(text))
            } catch (e: IllegalStateException) {
                // silent
            }
        }
    }

    fun onStopScan() {
        emitEffect(IbanOcrEffect.OpenLibrary)
    }

    fun onLoadingStateChanged(loadingState: LiveData<Int>?) {
        // A null LiveData or any value other than 1 emits ToggleTorch(true, ON). Only a value of
        // exactly 1 emits ToggleTorch(false, OFF).
        if (loadingState == null || loadingState.value != 1) {
            emitEffect(IbanOcrEffect.ToggleTorch(true, TorchIcons.ON))
        } else {
            emitEffect(IbanOcrEffect.ToggleTorch(false, TorchIcons.OFF))
        }
    }

    interface IbanOcrViewModelFactory {
        fun create(): IbanOcrViewModel
    }
}
