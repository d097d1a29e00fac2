/*
 * Plays one short haptic pulse, either once when a composable enters composition or directly from
 * non-composable code that has a Context.
 */
package com.jaldavex.feature.chat.ui.chat.composable

import android.content.Context
import android.os.VibrationEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.haptics.Vibration
import haptics.HapticFeedback

/**
 * A single pulse of 10 ms at the device default amplitude, shared by every call.
 */
private val vibrationPattern = Vibration.OneShot(
    Vibration.Wave(
        duration = 10L,
        amplitude = VibrationEffect.DEFAULT_AMPLITUDE
    )
)

@Composable
internal fun VibrateEffect(
) {
    val context = LocalContext.current

    // Keyed on Unit, so the pulse fires once each time the effect enters composition and not again
    // on recomposition.
    LaunchedEffect(Unit) {
        triggerVibration(context)
    }
}

internal fun triggerVibration(context: Context) {
    HapticFeedback.play(
        context = context,
        vibration = vibrationPattern
    )
}
