package com.jaldavex.feature.evtavio.domain

import javax.inject.Provider

/**
 * Takes no dependencies, and every get() returns a new EvtaVioPollingUseCase that has no state.
 */
class EvtaVioPollingUseCaseProvider : Provider<EvtaVioPollingUseCase> {
    override fun get(): EvtaVioPollingUseCase {
        return createUseCase()
    }

    companion object {
        @JvmStatic
        fun create(): EvtaVioPollingUseCaseProvider {
            return EvtaVioPollingUseCaseProvider()
        }

        fun createUseCase(): EvtaVioPollingUseCase {
            return EvtaVioPollingUseCase()
        }
    }
}
