package com.jaldavex.feature.login.ui.digest.limits

import build.constants.AppRegulation
import mo0.c_2
import vq0.a_2

class DigestLimitsViewStateConverterProvider(private val appRegulation: a_2<AppRegulation>) :
    c_2<DigestLimitsViewStateConverter> {

    /**
     * Each get() builds a new converter from the current regulation value.
     */
    override fun get(): DigestLimitsViewStateConverter = newConverter(appRegulation.get())

    companion object {
        // Builds the converter directly from a resolved regulation, without the wrapper.
        fun newConverter(appRegulation: AppRegulation): DigestLimitsViewStateConverter =
            DigestLimitsViewStateConverter(appRegulation)

        @JvmStatic
        fun create(appRegulation: a_2<AppRegulation>): DigestLimitsViewStateConverterProvider =
            DigestLimitsViewStateConverterProvider(appRegulation)
    }
}
