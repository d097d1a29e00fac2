package leakdetection

import android.content.SharedPreferences
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * The debug setting that turns leak detection on or off, kept in the app's shared preferences.
 */
class LeakCanaryRepository(private val sharedPreferences: SharedPreferences) {

    private val enabledRelay = BehaviorRelay.createDefault(sharedPreferences.getBoolean(KEY_ENABLED, false))

    /** The current value first, then each change. */
    fun observe(): Observable<Boolean> = enabledRelay

    fun setEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_ENABLED, enabled).apply()
        enabledRelay.accept(enabled)
    }

    private companion object {
        const val KEY_ENABLED = "leak_canary_enabled"
    }
}
