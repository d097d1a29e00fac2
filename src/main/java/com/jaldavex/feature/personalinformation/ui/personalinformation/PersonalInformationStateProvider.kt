/*
 * Dagger factory that produces PersonalInformationStateMapper instances. Each get() call reads an
 * AddressMapper from the stored provider and builds a new mapper with it. createProvider wraps a
 * provider into this factory, and createMapper performs the construction itself.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import address2.AddressMapper
import dagger.internal.Factory
import javax.inject.Provider

class PersonalInformationStateProvider(
    private val addressConverterProvider: Provider<AddressMapper>
) : Factory<PersonalInformationStateMapper> {

    override fun get(): PersonalInformationStateMapper =
        createMapper(addressConverterProvider.get())

    companion object {
        @JvmStatic
        fun createProvider(
            addressConverter: Provider<AddressMapper>
        ): PersonalInformationStateProvider =
            PersonalInformationStateProvider(addressConverter)

        fun createMapper(addressConverter: AddressMapper): PersonalInformationStateMapper =
            PersonalInformationStateMapper(addressConverter)
    }
}
