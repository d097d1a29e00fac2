/*
 * Fetches the update requirement, maps it and remembers the last mapped value, returning failures
 * as a Result.
 */
package com.jaldavex.update.data

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.runCatching
import java.util.concurrent.CancellationException
import app.update.UpdateChecker
import app.update.mapper.UpdateMapper
import app.update2.UpdateRequirement

class UpdateRepository(
    private val updateApiClient: UpdateChecker,
    private val updateMapper: UpdateMapper
) {
    var lastUpdate: UpdateRequirement? = null
        private set

    /**
     * Cancellation is rethrown so coroutine cancellation propagates instead of becoming an Err.
     */
    suspend fun fetchUpdate(): Result<UpdateRequirement, Throwable> =
        runCatching {
            val localLastUpdate =
                updateApiClient.checkUpdate().let(updateMapper::mapUpdate)
            // Stored before the !! check, so a null mapping clears lastUpdate and then fails as an
            // Err.
            lastUpdate = localLastUpdate
            localLastUpdate!!
        }.onFailure { error ->
            if (error is CancellationException) throw error
        }
}
