/*
 * Acts as a Dagger Factory that builds a new DigestLimitsViewStateConverter on every get, reading
 * the AppRegulation Provider each time. create wraps a Provider in this factory, and newConverter
 * makes the plain constructor call with a resolved value.
 */
package com.jaldavex.feature.login.ui.digest.limits

import build.constants.AppRegulation
import javax.inject.Provider

class DigestLimitsViewStateConverterProvider(private val appRegulation: Provider<AppRegulation>) :
    dagger.internal.Factory<DigestLimitsViewStateConverter> {

    override fun get(): DigestLimitsViewStateConverter = newConverter(appRegulation.get())

    companion object {
        fun newConverter(appRegulation: AppRegulation): DigestLimitsViewStateConverter =
            DigestLimitsViewStateConverter(appRegulation)

        @JvmStatic
        fun create(appRegulation: Provider<AppRegulation>): DigestLimitsViewStateConverterProvider =
            DigestLimitsViewStateConverterProvider(appRegulation)
    }
}
