package com.jaldavex.feature.personalinformation.ui.personalinformation

import analytics.AnalyticsManager
import android.content.Context
import com.jaldavex.feature.exclusion.domain.usecase.LiftExclusionUseCase
import com.jaldavex.feature.personalinformation.domain.usecase.IsFranceRegulation
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import com.jaldavex.feature.personalinformation.domain.usecase.ResolveRegulationNavigation
import com.jaldavex.feature.personalinformation.domain.usecase.SubmitPersonalInformation
import com.jaldavex.user.SessionManager
import vq0.a_2

/**
 * Holds one a_2 wrapper per view-model dependency. get() is called on each wrapper only inside
 * createViewModel, never when the factory is built. Each view model therefore receives whatever
 * the wrappers return at the moment it is requested.
 */
class PersonalInformationViewModelFactory(
    private val appContext: a_2<Context>,
    private val shouldDisplayBirthdateUseCase: a_2<IsFranceRegulation>,
    private val analyticsManager: a_2<AnalyticsManager>,
    private val userManager: a_2<SessionManager>,
    private val canUpdateAddressUseCase: a_2<SubmitPersonalInformation>,
    private val fetchPersonalInformationUseCase: a_2<RefreshPersonalInformation>,
    private val getCloseAccountBehaviorUseCase: a_2<ResolveRegulationNavigation>,
    private val personalInformationConverter: a_2<PersonalInformationStateMapper>,
    private val closeAccountPermanentlyUseCase: a_2<LiftExclusionUseCase>,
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

    companion object {
        // create takes the same nine wrappers in the same order as the constructor. @JvmStatic
        // exposes it as a static method to Java callers, so its signature must change together
        // with the constructor's.
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            shouldDisplayBirthdateUseCase: a_2<IsFranceRegulation>,
            analyticsManager: a_2<AnalyticsManager>,
            userManager: a_2<SessionManager>,
            canUpdateAddressUseCase: a_2<SubmitPersonalInformation>,
            fetchPersonalInformationUseCase: a_2<RefreshPersonalInformation>,
            getCloseAccountBehaviorUseCase: a_2<ResolveRegulationNavigation>,
            personalInformationConverter: a_2<PersonalInformationStateMapper>,
            closeAccountPermanentlyUseCase: a_2<LiftExclusionUseCase>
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

        // Named arguments bind each value to its constructor parameter, so reordering the view
        // model's parameters leaves this call correct. createViewModel still passes values by
        // position, so it must follow this parameter order.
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
