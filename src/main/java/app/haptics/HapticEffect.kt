package app.haptics

import android.os.Build
import android.view.HapticFeedbackConstants

/**
 * A haptic feedback of the app: the view feedback constant played from [minSdkVersion] on, and the
 * older one played below it.
 */
enum class HapticEffect(
    val minSdkVersion: Int,
    val feedbackConstant: Int,
    val fallbackFeedbackConstant: Int,
) {
    /** A light tick as a slider's value moves a step. */
    SLIDER_TICK(
        minSdkVersion = Build.VERSION_CODES.UPSIDE_DOWN_CAKE,
        feedbackConstant = HapticFeedbackConstants.SEGMENT_FREQUENT_TICK,
        fallbackFeedbackConstant = HapticFeedbackConstants.CLOCK_TICK,
    ),
}
