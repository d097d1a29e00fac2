package com.jaldavex.feature.chat.ui.chat.composable

import android.content.Context
import android.os.VibrationEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import haptics.HapticFeedback
import haptics.VibrationPattern

/**
 * A single 10 ms pulse at the device's default amplitude.
 */
private val vibrationPattern = VibrationPattern.OneShot(
    VibrationPattern.Step(
        timing = 10L,
        amplitude = VibrationEffect.DEFAULT_AMPLITUDE
    )
)

@Composable
internal fun VibrateEffect(
) {
    val context = LocalContext.current

    // Unit key runs this once per entry into composition, so recompositions do not vibrate again.
    LaunchedEffect(Unit) {
        triggerVibration(context)
    }
}

internal fun triggerVibration(context: Context) {
    HapticFeedback.vibrate(
        context = context,
        vibrationEffect = vibrationPattern
    )
}
