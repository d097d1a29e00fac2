/*
 * Injection provider for EvtaVioCountUseCase. Each get() resolves the untyped handle, casts it to
 * MyBetsCountRepository (throwing ClassCastException on any other type) and builds a new use case.
 * The companion offers the same steps as static factories.
 */
package com.jaldavex.feature.evtavio.domain

import dagger.internal.Provider
import repositories.MyBetsCountRepository

class EvtaVioCountUseCaseProvider(
    private val evtaVioCountRepository: javax.inject.Provider<*>,
) : Provider<EvtaVioCountUseCase> {
    override fun get(): EvtaVioCountUseCase {
        return createUseCase(evtaVioCountRepository.get() as MyBetsCountRepository)
    }

    companion object {
        @JvmStatic
        fun create(evtaVioCountRepository: javax.inject.Provider<*>): EvtaVioCountUseCaseProvider {
            return EvtaVioCountUseCaseProvider(evtaVioCountRepository)
        }

        fun createUseCase(evtaVioCountRepository: MyBetsCountRepository): EvtaVioCountUseCase {
            return EvtaVioCountUseCase(evtaVioCountRepository)
        }
    }
}
