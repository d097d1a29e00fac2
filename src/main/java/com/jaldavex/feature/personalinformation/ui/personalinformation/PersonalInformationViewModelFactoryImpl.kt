package com.jaldavex.feature.personalinformation.ui.personalinformation

import mo0.d_2
import mo0.f_2

/**
 * Adapts the factory to PersonalInformationViewModel.Contract. Every createViewModel call goes to
 * the delegate, which constructs a new view model each time.
 */
class PersonalInformationViewModelFactoryImpl(
    private val delegateFactory: PersonalInformationViewModelFactory
) : PersonalInformationViewModel.Contract {
    override fun createViewModel(): PersonalInformationViewModel =
        delegateFactory.createViewModel()

    companion object {
        // Wraps a new instance around the delegate factory.
        @JvmStatic
        fun create(delegateFactory: PersonalInformationViewModelFactory): f_2<PersonalInformationViewModel.Contract> =
            d_2.a(PersonalInformationViewModelFactoryImpl(delegateFactory))
    }
}
