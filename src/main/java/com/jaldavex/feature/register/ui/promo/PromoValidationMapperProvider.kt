/*
 * Dagger factory for PromoValidationMapper. Each get() pulls an ErrorMessageMapper from the
 * provider and builds a new mapper, so nothing is cached here.
 */
package com.jaldavex.feature.register.ui.promo

import dagger.internal.Factory
import javax.inject.Provider
import app.promocode.di.ErrorMessageMapper

public class PromoValidationMapperProvider(private val errorTypeConverter: Provider<ErrorMessageMapper>) : Factory<PromoValidationMapper> {

    override fun get(): PromoValidationMapper = createMapper(errorTypeConverter.get())

    public companion object {

        @JvmStatic
        public fun create(errorTypeConverter: Provider<ErrorMessageMapper>): PromoValidationMapperProvider = PromoValidationMapperProvider(errorTypeConverter)

        // Builds the mapper directly from a ready ErrorMessageMapper, without going through a
        // Provider.
        public fun createMapper(errorTypeConverter: ErrorMessageMapper): PromoValidationMapper = PromoValidationMapper(errorTypeConverter)
    }
}
