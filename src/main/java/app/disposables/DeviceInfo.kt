package app.disposables

import android.os.Build

class DeviceInfo {
    val supportedAbis = Build.SUPPORTED_ABIS

    fun getSdkVersion(): Int {
        // Returns the device SDK level unless the shared override holds a value.
        return cachedSdkInt ?: Build.VERSION.SDK_INT
    }

    companion object {
        // Overrides the reported SDK version when set.
        private var cachedSdkInt: Int? = null
    }
}
