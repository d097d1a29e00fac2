/*
 * Suspends until the repository's telmeVel() call completes, adding nothing of its own.
 */
package app.telmevel

import app.telmevel.repository.TelmeVelRepository

class TelmeVelUseCase(
    private val telmeVelRepository: TelmeVelRepository,
) {
    suspend fun telmeVel() {
        telmeVelRepository.telmeVel()
    }
}
