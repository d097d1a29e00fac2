package app.haptics

import android.os.VibrationEffect

/** The app's vibration presets: a short tick, and the pulse played where amplitude can't be set. */
object MainDispatchers {

    fun main(): Vibration = Vibration.OneShot(Vibration.Wave(duration = 30L, amplitude = VibrationEffect.DEFAULT_AMPLITUDE))

    fun default(): Vibration = Vibration.OneShot(Vibration.Wave(duration = 60L, amplitude = VibrationEffect.DEFAULT_AMPLITUDE))
}
