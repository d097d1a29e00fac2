/*
 * Exposes the repository's flow, and every read of telmeVelFlow asks the repository for it again.
 */
package app.telmevel

import app.telmevel.repository.TelmeVelRepository
import kotlinx.coroutines.flow.Flow

class TelmeVelFlow(
    private val telmeVelRepository: TelmeVelRepository,
) {

    val telmeVelFlow: Flow<Any> get() = telmeVelRepository.getTelmeVelFlow()
}
