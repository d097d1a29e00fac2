/*
 * Forwards an event id and progress code to the repository's match stream and returns that stream
 * unchanged.
 */
package com.jaldavex.feature.evleza.domain.usecase

import app.evleza.VirtualEventRepository

class GetVirtualEventFlowUseCase(private val virtualEventRepository: VirtualEventRepository) {
    fun observeEvent(eventId: Long, progressCode: String) =
        virtualEventRepository.observeMatch(eventId, progressCode)
}
