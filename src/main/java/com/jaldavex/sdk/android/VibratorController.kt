/*
 * Instance wrapper that forwards vibration requests, with its stored context, to VibratorHelper.
 */
package com.jaldavex.sdk.android

import android.content.Context

class VibratorController(private val appContext: Context) {
    fun vibrate(vibratorType: VibratorHelper.VibrationType) =
        VibratorHelper.vibrate(appContext, vibratorType)
}
