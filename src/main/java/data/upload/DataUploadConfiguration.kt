/*
 * Pairs an upload frequency with a per-job batch limit, and derives three intervals from the
 * frequency's base step.
 */
package data.upload

import com.datadog.android.core.configuration.UploadFrequency

internal data class DataUploadConfiguration(
    val frequency: UploadFrequency,
    val maxBatchesPerUploadJob: Int,
) {

    val baseIntervalMs = frequency.baseStepMs
    /**
     * These body properties are left out of the data class equals and copy. A 1000 ms base step
     * gives 5000 here and 10000 below.
     */
    val mediumIntervalMs = frequency.baseStepMs * 5
    val maxIntervalMs = frequency.baseStepMs * 10

    companion object
}
