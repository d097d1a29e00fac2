package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.calculation.GetGalsaVexStateUseCase

/**
 * Each get() builds a fresh PlaceBetUseCase, resolving its dependency at that moment.
 */
class PlaceBetUseCaseProvider(
    private val getSingleState: vq0.a_2<GetGalsaVexStateUseCase>,
) : mo0.c_2<PlaceBetUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(getSingleState: vq0.a_2<GetGalsaVexStateUseCase>): PlaceBetUseCaseProvider {
            return PlaceBetUseCaseProvider(getSingleState)
        }
        /**
         * Builds the use case directly, without the provider wrapper.
         */
        fun newInstance(getSingleState: GetGalsaVexStateUseCase) = PlaceBetUseCase(getSingleState)
    }

    override fun get(): PlaceBetUseCase = newInstance(getSingleState.get())
}
