package com.jaldavex.androidsportmodule.features.register.optin

import android.content.Context
import app.common.sport.navigation.Navigator

/** The terms field's links: the terms of use and the privacy policy pages. */
class TermsAndConditionViewModel(private val navigator: Navigator) {

    fun openTermsOfUse(context: Context) = navigator.openTermsOfUse(context)

    fun openPrivacyPolicy(context: Context) = navigator.openPrivacyPolicy(context)
}
