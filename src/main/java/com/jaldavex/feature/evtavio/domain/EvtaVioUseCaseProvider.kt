/*
 * Provider for ObserveEvtaVioUseCase. Each get() resolves the untyped handle, casts it to
 * MyBetsRepository and wraps it in a new use case. createUseCase does the same for an
 * already-typed repository.
 */
package com.jaldavex.feature.evtavio.domain

import dagger.internal.Provider
import repositories.MyBetsRepository

class EvtaVioUseCaseProvider(
    private val evtaVioRepository: javax.inject.Provider<*>,
) : Provider<ObserveEvtaVioUseCase> {
    override fun get(): ObserveEvtaVioUseCase {
        return createUseCase(evtaVioRepository.get() as MyBetsRepository)
    }

    companion object {
        @JvmStatic
        fun create(evtaVioRepository: javax.inject.Provider<*>): EvtaVioUseCaseProvider {
            return EvtaVioUseCaseProvider(evtaVioRepository)
        }

        fun createUseCase(evtaVioRepository: MyBetsRepository): ObserveEvtaVioUseCase {
            return ObserveEvtaVioUseCase(evtaVioRepository)
        }
    }
}
