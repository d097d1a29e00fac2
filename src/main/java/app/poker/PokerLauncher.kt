/*
 * Builds an Intent that opens PokerActivity on the Flutter engine cached under the id
 * "poker_engine", but only when the device reports at least one ABI from SUPPORTED_ABIS. Otherwise
 * it logs the device's ABIs remotely and returns null, so callers must handle a null result.
 */
package app.poker

import android.app.Activity
import android.content.Intent
import com.jaldavex.poker.ui.PokerActivity
import app.disposables.DeviceInfo
import io.flutter.embedding.android.FlutterActivity
import error.logging.RemoteLogger

class PokerLauncher(
    private val remoteLogger: RemoteLogger,
    private val buildWrapper: DeviceInfo,
) {

    fun launch(activity: Activity): Intent? {
        val supportedAbis = buildWrapper.supportedAbis
        // One shared ABI is enough. For example, ["arm64-v8a", "armeabi"] intersects to
        // {"arm64-v8a"} and the screen launches, while ["x86"] intersects to an empty set and the
        // method returns null.
        return if (SUPPORTED_ABIS.intersect(supportedAbis.toSet()).isNotEmpty()) {
            FlutterActivity.CachedEngineIntentBuilder(PokerActivity::class.java, "poker_engine").build(activity)
        } else {
            remoteLogger.e(TAG, "Tried to launch Poker feature on non supported architecture ([${supportedAbis.joinToString()}])")
            null
        }
    }

    private companion object {
        private const val TAG = "Mowgli"

        // Architectures on which the Poker feature can be launched
        private val SUPPORTED_ABIS = setOf("x86_64", "armeabi-v7a", "arm64-v8a")
    }
}
