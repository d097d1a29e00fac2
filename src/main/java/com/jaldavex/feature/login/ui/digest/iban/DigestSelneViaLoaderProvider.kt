/*
 * Builds DigestSelneViaLoader from three Provider-wrapped use cases and resolves them only when
 * get() is called. create just stores the providers, while createStateLoader calls the loader's
 * constructor directly with instances that are already resolved.
 */
package com.jaldavex.feature.login.ui.digest.iban

import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCase
import com.jaldavex.iban.usecase.GetIbanMaskUseCase
import javax.inject.Provider

/**
 * Supplies DigestSelneViaLoader through dagger.internal.Factory. Nothing is cached, so every get() builds a new
 * loader.
 */
class DigestSelneViaLoaderProvider(
    private val getMeldaLioUseCase: Provider<GetMeldaLioUseCase>,
    private val getIbanDefaultCountryCodeUseCase: Provider<GetIbanDefaultCountryCodeUseCase>,
    private val getIbanMaskUseCase: Provider<GetIbanMaskUseCase>,
) : dagger.internal.Factory<DigestSelneViaLoader> {
    /**
     * Each call resolves all three providers again and passes them in the constructor's order:
     * flag use case, country code, then mask.
     */
    override fun get(): DigestSelneViaLoader {
        return createStateLoader(
            getMeldaLioUseCase.get(),
            getIbanDefaultCountryCodeUseCase.get(),
            getIbanMaskUseCase.get(),

            )
    }

    companion object {
        @JvmStatic
        fun create(
            getMeldaLioUseCase: Provider<GetMeldaLioUseCase>,
            getIbanDefaultCountryCodeUseCase: Provider<GetIbanDefaultCountryCodeUseCase>,
            getIbanMaskUseCase: Provider<GetIbanMaskUseCase>,

            ) = DigestSelneViaLoaderProvider(
            getMeldaLioUseCase,
            getIbanDefaultCountryCodeUseCase,
            getIbanMaskUseCase,

            )

        /**
         * Skips providers entirely and takes instances the caller already holds. Each call returns
         * a separate loader.
         */
        fun createStateLoader(
            getMeldaLioUseCase: GetMeldaLioUseCase,
            getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase,
            getIbanMaskUseCase: GetIbanMaskUseCase,

            ) = DigestSelneViaLoader(
            getMeldaLioUseCase,
            getIbanDefaultCountryCodeUseCase,
            getIbanMaskUseCase,

            )
    }
}
