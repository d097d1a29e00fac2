/*
 * Builds AcquisitionRepositoryImpl instances from six dependencies. The factory holds a Provider
 * for each dependency, and get() resolves every provider and hands the values to createRepository.
 * create only wraps the providers in a new factory. createRepository builds the repository from
 * values that are already resolved, so callers holding plain instances can skip providers
 * altogether.
 */
package com.jaldavex.feature.acquisition.data.repository

import app.abtest3.AbTestRepository
import app.abtest4.AbTestLabelProvider
import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineDispatcher
import app.loginstate.LoginFlagStore
import regulation.RegulationRules
import app.acquisition.cyrovan.CyroVanRepository

class AcquisitionRepositoryFactory(
    private val acquisitionApiClient: Provider<CyroVanRepository>,
    private val registerHelper: Provider<LoginFlagStore>,
    private val acquisitionRegulationBehavior: Provider<RegulationRules>,
    private val abTestRepository: Provider<AbTestRepository>,
    private val getCurrentAbTestExperienceUseCase: Provider<AbTestLabelProvider>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<AcquisitionRepositoryImpl> {

    /**
     * Each call asks every provider again and builds a fresh repository, so nothing is cached
     * here; two calls give two separate repositories, each with its own relay and coroutine scope.
     */
    override fun get(): AcquisitionRepositoryImpl =
        createRepository(
            acquisitionApiClient.get(),
            registerHelper.get(),
            acquisitionRegulationBehavior.get(),
            abTestRepository.get(),
            getCurrentAbTestExperienceUseCase.get(),
            defaultDispatcher.get(),
        )

    companion object {
        // @JvmStatic exposes create as a static method on the class itself, so Java callers need
        // not go through the Companion instance.
        @JvmStatic
        fun create(
            acquisitionApiClient: Provider<CyroVanRepository>,
            registerHelper: Provider<LoginFlagStore>,
            acquisitionRegulationBehavior: Provider<RegulationRules>,
            abTestRepository: Provider<AbTestRepository>,
            getCurrentAbTestExperienceUseCase: Provider<AbTestLabelProvider>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ): AcquisitionRepositoryFactory =
            AcquisitionRepositoryFactory(
                acquisitionApiClient,
                registerHelper,
                acquisitionRegulationBehavior,
                abTestRepository,
                getCurrentAbTestExperienceUseCase,
                defaultDispatcher
            )

        // Passes values positionally in the constructor's order, and get() relies on it; adding a
        // dependency means changing the constructor, this method, create and get() together.
        fun createRepository(
            acquisitionApiClient: CyroVanRepository,
            registerHelper: LoginFlagStore,
            acquisitionRegulationBehavior: RegulationRules,
            abTestRepository: AbTestRepository,
            getCurrentAbTestExperienceUseCase: AbTestLabelProvider,
            defaultDispatcher: CoroutineDispatcher,
        ): AcquisitionRepositoryImpl =
            AcquisitionRepositoryImpl(
                acquisitionApiClient,
                registerHelper,
                acquisitionRegulationBehavior,
                abTestRepository,
                getCurrentAbTestExperienceUseCase,
                defaultDispatcher
            )
    }
}
