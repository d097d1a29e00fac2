/*
 * Performs a haptic on the view, using the fallback constant when the device SDK is below the
 * effect's minimum.
 */
package app.haptics

import android.os.Build
import android.view.View

fun View.performHaptic(effect: HapticEffect) {
  performHapticFeedback(
    if (Build.VERSION.SDK_INT >= effect.minSdkVersion) {
      effect.feedbackConstant
    } else {
      effect.fallbackFeedbackConstant
    },
  )
}
