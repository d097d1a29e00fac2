/*
 * Plays a Vibration on the device vibrator, and does nothing while the ringer is silent. The
 * vibrator is looked up once and then kept in this object. If the device supports amplitude
 * control, it gets the VibrationEffect. Otherwise it gets the timing array of the fallback, or of
 * the vibration itself when there is no fallback. Any exception from the vibrator is logged and
 * not rethrown.
 */
package app.haptics

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import io.sentry.android.core.SentryLogcatAdapter

object VibratorHelper {

  private var cachedVibrator: Vibrator? = null
  private var amplitudeUnsupported: Boolean = false

  private fun getVibrator(context: Context): Vibrator {
    val cached = cachedVibrator
    if (cached != null) return cached

    // From API 31 the vibrator is reached through VibratorManager; older versions use the
    // deprecated vibrator service.
    val vibrator = if (Build.VERSION.SDK_INT >= 31) {
      val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
      vibratorManager.defaultVibrator
    } else {
      @Suppress("DEPRECATION")
      context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    cachedVibrator = vibrator
    return vibrator
  }

  fun vibrate(
    context: Context,
    vibration: Vibration,
    fallback: Vibration? = null,
  ) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Only silent mode skips the call, so vibrate-only and normal ringer modes both vibrate.
    val soundIsOff = audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT
    if (soundIsOff) return

    val vibrator = getVibrator(context)
    try {
      if (vibrator.hasAmplitudeControl() && !amplitudeUnsupported) {
        vibrator.vibrate(vibration.toVibrationEffect())
      } else {
        if (fallback != null) {
          @Suppress("DEPRECATION")
          vibrator.vibrate(fallback.toTimings(), -1)
        } else {
          @Suppress("DEPRECATION")
          vibrator.vibrate(vibration.toTimings(), -1)
        }
      }
    } catch (exception: Exception) {
      SentryLogcatAdapter.e("Vibrator", "Unable to vibrate", exception)
    }
  }
}
