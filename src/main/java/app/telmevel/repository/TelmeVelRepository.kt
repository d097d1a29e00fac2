package app.telmevel.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Signals each bet just cancelled (TelmeVel) to whoever watches the user's bets, e.g. the my-bets count poller.
 */
@Singleton
class TelmeVelRepository @Inject constructor() {
    private val telmeVels = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun getTelmeVelFlow(): Flow<Any> = telmeVels

    /** Called once a cancel succeeded. */
    suspend fun telmeVel() {
        telmeVels.emit(Unit)
    }
}
