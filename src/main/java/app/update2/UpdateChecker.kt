package app.update2

import com.jaldavex.update.manager.UpdateCoordinator
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Holds no state; every fetchUpdateState() call builds a new chain from stateStream.
 */
class UpdateChecker(
    private val updateManager: UpdateCoordinator
) {

    // Waits at most 1500 ms for the update state and falls back to None on any error
    fun fetchUpdateState(): Single<UpdateResult> = updateManager
        .stateStream
        .firstOrError()
        .timeout(1500, TimeUnit.MILLISECONDS)
        .onErrorReturn { UpdateResult.None }

    companion object
}
