/*
 * Mutes and restores the music stream volume through AudioManager, storing the last nonzero volume
 * in LocalPreferences so that unmute can return to it. isMuted tracks the last call.
 */
package streaming.player

import android.content.Context
import android.media.AudioManager
import app.preferences.PreferenceKey
import app.settings.LocalPreferences

class VolumeController(
    appContext: Context,
    private val preferences: LocalPreferences
) {

    companion object {
        private val previousVolumeKey = object : PreferenceKey.IntPreferenceKey {
            override val keyName: String = "PreviousVolume"
        }
    }

    private val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    var isMuted: Boolean = false
        private set

    fun mute() {
        isMuted = true
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // A volume of 0 is not stored, so muting twice keeps the earlier level instead of saving
        // 0.
        if (currentVolume > 0) {
            preferences.setInt(previousVolumeKey, currentVolume)
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
    }

    fun unmute() {
        isMuted = false
        // With nothing saved, the current volume is reused; for example, nothing saved and a
        // volume of 0 stays at 0.
        val previous = preferences.getIntOrDefault(previousVolumeKey, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previous, 0)
    }
}
