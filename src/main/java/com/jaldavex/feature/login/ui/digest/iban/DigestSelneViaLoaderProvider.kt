package com.jaldavex.feature.login.ui.digest.iban

import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCase
import com.jaldavex.iban.usecase.GetIbanMaskUseCase
import mo0.c_2
import vq0.a_2

/**
 * Supplies DigestSelneViaLoader through c_2. Nothing is cached, so every get() builds a new
 * loader.
 */
class DigestSelneViaLoaderProvider(
    private val getMeldaLioUseCase: a_2<GetMeldaLioUseCase>,
    private val getIbanDefaultCountryCodeUseCase: a_2<GetIbanDefaultCountryCodeUseCase>,
    private val getIbanMaskUseCase: a_2<GetIbanMaskUseCase>,
) : c_2<DigestSelneViaLoader> {
    /**
     * Calls get() on all three use-case wrappers each time and passes the results to
     * createStateLoader.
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
            getMeldaLioUseCase: a_2<GetMeldaLioUseCase>,
            getIbanDefaultCountryCodeUseCase: a_2<GetIbanDefaultCountryCodeUseCase>,
            getIbanMaskUseCase: a_2<GetIbanMaskUseCase>,

            ) = DigestSelneViaLoaderProvider(
            getMeldaLioUseCase,
            getIbanDefaultCountryCodeUseCase,
            getIbanMaskUseCase,

            )

        /**
         * Takes use cases that are already resolved. They are passed in constructor order: feature
         * flip, default country code, then mask.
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
