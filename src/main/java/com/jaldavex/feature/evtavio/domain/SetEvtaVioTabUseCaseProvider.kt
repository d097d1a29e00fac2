/*
 * Provider for SetEvtaVioTabUseCase, built from an untyped handle cast to MyBetsRepository on each
 * get(). Reads through ObserveEvtaVioUseCase see these writes only if both receive the same
 * repository instance.
 */
package com.jaldavex.feature.evtavio.domain

import dagger.internal.Provider
import repositories.MyBetsRepository

class SetEvtaVioTabUseCaseProvider(
    private val evtaVioRepository: javax.inject.Provider<*>,
) : Provider<SetEvtaVioTabUseCase> {
    override fun get(): SetEvtaVioTabUseCase {
        return createUseCase(evtaVioRepository.get() as MyBetsRepository)
    }

    companion object {
        @JvmStatic
        fun create(evtaVioRepository: javax.inject.Provider<*>): SetEvtaVioTabUseCaseProvider {
            return SetEvtaVioTabUseCaseProvider(evtaVioRepository)
        }

        fun createUseCase(evtaVioRepository: MyBetsRepository): SetEvtaVioTabUseCase {
            return SetEvtaVioTabUseCase(evtaVioRepository)
        }
    }
}
