package data.upload

import com.datadog.android.core.configuration.g_2

internal data class DataUploadConfiguration(
    val frequency: g_2,
    val maxBatchesPerUploadJob: Int,
) {

    /**
     * The other intervals scale from this base: 500 gives 2500 and 5000.
     */
    val baseIntervalMs = frequency.c()
    val mediumIntervalMs = frequency.c() * 5
    val maxIntervalMs = frequency.c() * 10

    companion object
}
