/*
 * Builds RegisterFirstNamesStateMapper instances behind a Dagger Factory: get() resolves the field
 * state mapper and name validator from their providers and hands them to newStateMapper, which
 * calls the constructor, while newInstance wraps the two providers into a factory.
 */
package com.jaldavex.feature.register.ui.firstnames

import dagger.internal.Factory
import javax.inject.Provider
import validation.NameValidator

/**
 * Factory implementation to produce a first name state mapper instance with injected dependencies.
 */
class RegisterFirstNamesStateMapperFactory(
    private val firstNamesFieldViewStateConverter: Provider<FirstNameFieldStateMapper>,
    private val validateNameUseCase: Provider<NameValidator>
) : Factory<RegisterFirstNamesStateMapper> {

    /**
     * The providers are read on every call and a new mapper is constructed each time, using
     * whatever instances the providers return.
     */
    override fun get(): RegisterFirstNamesStateMapper =
        newStateMapper(
            firstNamesFieldViewStateConverter.get(),
            validateNameUseCase.get()
        )

    companion object {
        @JvmStatic
        fun newInstance(
            firstNamesFieldViewStateConverter: Provider<FirstNameFieldStateMapper>,
            validateNameUseCase: Provider<NameValidator>
        ): RegisterFirstNamesStateMapperFactory {
            return RegisterFirstNamesStateMapperFactory(
                firstNamesFieldViewStateConverter,
                validateNameUseCase
            )
        }

        // Takes resolved dependencies rather than providers, so a mapper can be built without
        // going through a factory.
        fun newStateMapper(
            firstNamesFieldViewStateConverter: FirstNameFieldStateMapper,
            validateNameUseCase: NameValidator
        ): RegisterFirstNamesStateMapper {
            return RegisterFirstNamesStateMapper(
                firstNamesFieldViewStateConverter,
                validateNameUseCase
            )
        }
    }
}
