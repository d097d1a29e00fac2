package haptics

import android.content.Context
import android.os.Vibrator
import app.haptics.Vibration

/** Whether haptic feedback plays. */
data class HapticSettings(val enabled: Boolean = true)

/** The settings screens use unless told otherwise: feedback on. */
fun defaultHapticSettings(): HapticSettings = HapticSettings()

/** Plays vibrations on the device's vibrator. */
object HapticFeedback {
    /** Plays [vibration] once, if the settings allow it and the device has a vibrator. */
    fun play(context: Context, vibration: Vibration, settings: HapticSettings = defaultHapticSettings()) {
        if (!settings.enabled) return
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        if (!vibrator.hasVibrator()) return
        vibrator.vibrate(vibration.toVibrationEffect())
    }
}
