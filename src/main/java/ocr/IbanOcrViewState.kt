package ocr

import capture.CapturablePage

/**
 * The IBAN scan screen's state: the page shown, whose hint is drawn over the camera.
 */
data class IbanOcrViewState(
    val pageId: CapturablePage = CapturablePage.INITIAL,
)
