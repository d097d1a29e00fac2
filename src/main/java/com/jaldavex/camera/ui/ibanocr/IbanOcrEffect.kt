/*
 * One-shot commands for the IBAN OCR screen, each of the seven handled by its own branch in
 * IbanOcrFragment.handleEffect.
 */
package com.jaldavex.camera.ui.ibanocr

sealed interface IbanOcrEffect {
    data object StartIbanOcr : IbanOcrEffect
    /**
     * imageId is applied to the torch button as an image resource.
     */
    data class ToggleTorch(val isEnable: Boolean, val imageId: Int) : IbanOcrEffect
    data object OpenLibrary : IbanOcrEffect
    data object ShutdownIbanOcr : IbanOcrEffect
    data object BackPressed : IbanOcrEffect
    data class SendIbanDetected(val ibanResult: String) : IbanOcrEffect
    data object CancelIbanDetection : IbanOcrEffect
}
