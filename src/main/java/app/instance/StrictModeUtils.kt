package app.instance

import android.os.StrictMode

object StrictModeUtils {
    /**
     * Run an operation that needs disk reads while bypassing StrictMode's disk read detection.
     */
    @JvmStatic
    inline fun <T> runWithDiskReadsAllowed(operation: () -> T): T {
        // allowThreadDiskReads returns the previous policy, which finally restores even if the
        // operation throws.
        val threadPolicy = StrictMode.allowThreadDiskReads()
        try {
            return operation()
        } finally {
            StrictMode.setThreadPolicy(threadPolicy)
        }
    }
}
