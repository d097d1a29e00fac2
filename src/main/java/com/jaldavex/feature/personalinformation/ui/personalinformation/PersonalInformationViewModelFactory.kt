/*
 * Builds PersonalInformationViewModel instances from nine Provider wrappers. The companion's
 * create() stores those providers in a new factory. createViewModel() then reads every provider
 * and hands the nine values, in fixed positional order, to newInstance(). newInstance() forwards
 * them by name into the view model constructor. Because newInstance takes plain values rather than
 * providers, a view model can also be built from objects already in hand. Each createViewModel()
 * call produces a separate view model.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import analytics.AnalyticsManager
import android.content.Context
import com.jaldavex.feature.exclusion.domain.usecase.LiftExclusionUseCase
import com.jaldavex.feature.personalinformation.domain.usecase.IsFranceRegulation
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import com.jaldavex.feature.personalinformation.domain.usecase.ResolveRegulationNavigation
import com.jaldavex.feature.personalinformation.domain.usecase.SubmitPersonalInformation
import com.jaldavex.user.SessionManager
import javax.inject.Provider

/**
 * Holds one Provider wrapper per view-model dependency. get() is called on each wrapper only inside
 * createViewModel, never when the factory is built. Each view model therefore receives whatever
 * the wrappers return at the moment it is requested.
 */
class PersonalInformationViewModelFactory(
    private val appContext: Provider<Context>,
    private val shouldDisplayBirthdateUseCase: Provider<IsFranceRegulation>,
    private val analyticsManager: Provider<AnalyticsManager>,
    private val userManager: Provider<SessionManager>,
    private val canUpdateAddressUseCase: Provider<SubmitPersonalInformation>,
    private val fetchPersonalInformationUseCase: Provider<RefreshPersonalInformation>,
    private val getCloseAccountBehaviorUseCase: Provider<ResolveRegulationNavigation>,
    private val personalInformationConverter: Provider<PersonalInformationStateMapper>,
    private val closeAccountPermanentlyUseCase: Provider<LiftExclusionUseCase>,
) {

    // Builds a view model from the current value of every provider.
    fun createViewModel(): PersonalInformationViewModel =
        Companion.newInstance(
            appContext.get(),
            shouldDisplayBirthdateUseCase.get(),
            analyticsManager.get(),
            userManager.get(),
            canUpdateAddressUseCase.get(),
            fetchPersonalInformationUseCase.get(),
            getCloseAccountBehaviorUseCase.get(),
            personalInformationConverter.get(),
            closeAccountPermanentlyUseCase.get()
        )

    /**
     * Holds two builders. create() returns a factory that still holds the providers, while
     * newInstance() returns a finished view model from resolved values.
     */
    companion object {
        // create() does nothing beyond calling the constructor. It calls get() on none of the
        // providers, so building the factory creates no dependencies. @JvmStatic lets Java code
        // call it as a static method.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            shouldDisplayBirthdateUseCase: Provider<IsFranceRegulation>,
            analyticsManager: Provider<AnalyticsManager>,
            userManager: Provider<SessionManager>,
            canUpdateAddressUseCase: Provider<SubmitPersonalInformation>,
            fetchPersonalInformationUseCase: Provider<RefreshPersonalInformation>,
            getCloseAccountBehaviorUseCase: Provider<ResolveRegulationNavigation>,
            personalInformationConverter: Provider<PersonalInformationStateMapper>,
            closeAccountPermanentlyUseCase: Provider<LiftExclusionUseCase>
        ): PersonalInformationViewModelFactory = PersonalInformationViewModelFactory(
            appContext,
            shouldDisplayBirthdateUseCase,
            analyticsManager,
            userManager,
            canUpdateAddressUseCase,
            fetchPersonalInformationUseCase,
            getCloseAccountBehaviorUseCase,
            personalInformationConverter,
            closeAccountPermanentlyUseCase
        )

        // newInstance has no @JvmStatic, so Java callers reach it through Companion. Its arguments
        // go to the view model by name, so reordering the view model's constructor parameters does
        // not change which value each one receives. The positional order here must still match the
        // call in createViewModel.
        fun newInstance(
            appContext: Context,
            shouldDisplayBirthdateUseCase: IsFranceRegulation,
            analyticsManager: AnalyticsManager,
            userManager: SessionManager,
            canUpdateAddressUseCase: SubmitPersonalInformation,
            fetchPersonalInformationUseCase: RefreshPersonalInformation,
            getCloseAccountBehaviorUseCase: ResolveRegulationNavigation,
            personalInformationConverter: PersonalInformationStateMapper,
            closeAccountPermanentlyUseCase: LiftExclusionUseCase
        ): PersonalInformationViewModel = PersonalInformationViewModel(
            appContext = appContext,
            shouldDisplayBirthdateUseCase = shouldDisplayBirthdateUseCase,
            analyticsManager = analyticsManager,
            userManager = userManager,
            canUpdateAddressUseCase = canUpdateAddressUseCase,
            fetchPersonalInformationUseCase = fetchPersonalInformationUseCase,
            getCloseAccountBehaviorUseCase = getCloseAccountBehaviorUseCase,
            personalInformationConverter = personalInformationConverter,
            closeAccountPermanentlyUseCase = closeAccountPermanentlyUseCase
        )
    }
}
