/*
 * Dagger-style factory for IsFranceRegulation. create stores a Provider of AppRegulation, and get
 * resolves it and hands the value to newUseCase to construct the use case.
 */
package com.jaldavex.feature.personalinformation.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import build.constants.AppRegulation

class IsFranceRegulationFactory(
    private val appRegulation: Provider<AppRegulation>
) : Factory<IsFranceRegulation> {
    /**
     * Resolves the regulation again and constructs a new instance on each call.
     */
    override fun get(): IsFranceRegulation = newUseCase(appRegulation.get())

    companion object {
        @JvmStatic
        fun create(appRegulation: Provider<AppRegulation>): IsFranceRegulationFactory =
            IsFranceRegulationFactory(appRegulation)

        fun newUseCase(appRegulation: AppRegulation): IsFranceRegulation =
            IsFranceRegulation(appRegulation)
    }
}
