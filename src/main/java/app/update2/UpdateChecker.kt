package app.update2

import com.jaldavex.update.manager.UpdateCoordinator
import io.reactivex.x_2
import java.util.concurrent.TimeUnit

/**
 * Holds no state; every fetchUpdateState() call builds a new chain from stateStream.
 */
class UpdateChecker(
    private val updateManager: UpdateCoordinator
) {

    // Waits at most 1500 ms for the update state and falls back to None on any error
    fun fetchUpdateState(): x_2<UpdateResult> = updateManager
        .stateStream
        .S()
        .K(1500, TimeUnit.MILLISECONDS)
        .C { UpdateResult.None }

    companion object
}
