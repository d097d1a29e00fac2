/*
 * Performs a one-shot vibration whose length comes from VibrationType. It is skipped when the
 * ringer is silent, and failures are logged rather than thrown.
 */
package com.jaldavex.sdk.android

import android.content.Context
import android.media.AudioManager
import android.os.VibrationEffect
import android.os.Vibrator
import timber.log.Timber

/**
 *   Vibrator wrapper that uses [VibrationEffect] for a one-shot vibration.
 */
object VibratorHelper {

    @JvmStatic
    fun vibrate(context: Context, vibratorType: VibrationType) {
        // We need to check that the phone is not in silent mode
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val mode = audio.ringerMode

        // Only silent mode blocks the vibration, so RINGER_MODE_VIBRATE and RINGER_MODE_NORMAL
        // both vibrate.
        if (mode != AudioManager.RINGER_MODE_SILENT) {
            val vibrator = VibratorCompat.getVibrator(context)
            try {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        vibratorType.getTimeInMillis(),
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } catch (e: Exception) {
                // The local exception class keeps the original as its cause and gives the logged
                // error its own distinct type.
                class CannotVibrateException(source: Throwable) : Exception(source)
                Timber.e(CannotVibrateException(e))
            }
        }
    }

    /**
     * Durations are in milliseconds; for example, MEDIUM gives createOneShot(100,
     * DEFAULT_AMPLITUDE).
     */
    enum class VibrationType(private val timeInMillis: Long) {
        LIGHT(4L),
        MEDIUM(100L),
        HIGH(400L);

        fun getTimeInMillis() = timeInMillis
    }
}
