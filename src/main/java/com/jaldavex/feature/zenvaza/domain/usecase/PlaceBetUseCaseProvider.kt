/*
 * Factory for PlaceBetUseCase: create stores a provider of GetGalsaVexStateUseCase, and each get()
 * resolves that provider and builds a new PlaceBetUseCase from the result through newInstance.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.calculation.GetGalsaVexStateUseCase

class PlaceBetUseCaseProvider(
    private val getSingleState: javax.inject.Provider<GetGalsaVexStateUseCase>,
) : dagger.internal.Factory<PlaceBetUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(getSingleState: javax.inject.Provider<GetGalsaVexStateUseCase>): PlaceBetUseCaseProvider {
            return PlaceBetUseCaseProvider(getSingleState)
        }
        fun newInstance(getSingleState: GetGalsaVexStateUseCase) = PlaceBetUseCase(getSingleState)
    }

    override fun get(): PlaceBetUseCase = newInstance(getSingleState.get())
}
