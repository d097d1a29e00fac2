package com.jaldavex.sdk.android

import android.content.Context

/**
 * Vibrates only when [context] is not null.
 */
fun vibrateSafely(context: Context?, vibratorType: VibratorHelper.VibrationType) {
    // A null context is skipped silently, with no vibration and no error.
    context?.also { VibratorHelper.vibrate(it, vibratorType) }
}
