package capture

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/**
 * The pages of the IBAN scan screen, each with the hint it shows over the camera.
 */
enum class CapturablePage(@StringRes val textRes: Int) {
    INITIAL(R.string.ibanOcrInstruction),
    NO_TEXT_FOUND(R.string.ibanOcrNoTextFound),
}
