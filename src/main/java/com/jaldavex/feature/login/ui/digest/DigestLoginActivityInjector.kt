/*
 * Assigns injected collaborators to a DigestLoginActivity, with one static setter per activity
 * property. Each setter writes exactly one property on the given instance and returns nothing, so
 * calling it twice overwrites the earlier value. The setters do not depend on one another, so they
 * can run in any order. @JvmStatic lets Java callers reach them as static methods of this class.
 */
package com.jaldavex.feature.login.ui.digest

import com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModel
import com.jaldavex.feature.login.ui.digest.birthdate.BirthdateDigestViewModel
import com.jaldavex.feature.login.ui.digest.depositthreshold.DepositThresholdDigestViewModel
import com.jaldavex.feature.login.ui.digest.gatherconsent.DigestGatherConsentViewModel
import com.jaldavex.feature.login.ui.digest.iban.IbanDigestViewModel
import com.jaldavex.feature.login.ui.digest.limits.DigestLimitsViewModel
import com.jaldavex.feature.login.ui.digest.tnc.TncViewModel
import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.DeeplinkNavigator
import digest.DigestNavigator
import app.garririo.limits.LimitsViewModel

/**
 * Sets the injected dependencies on a [DigestLoginActivity].
 */
abstract class DigestLoginActivityInjector {

    /**
     * The outer class is abstract and has no members of its own, so all entry points live in this
     * companion and are called as DigestLoginActivityInjector.injectX(...).
     */
    companion object {

        /**
         * Replaces any navigator already set on the activity; the argument is stored as-is, with
         * no null or duplicate check.
         */
        @JvmStatic
        fun injectDeeplinkNavigator(instance: DigestLoginActivity, deeplinkNavigator: DeeplinkNavigator) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectBirthdateViewModelFactory(
            instance: DigestLoginActivity,
            digestBirthdateViewModelFactory: BirthdateDigestViewModel.Factory
        ) {
            instance.digestBirthdateViewModelFactory = digestBirthdateViewModelFactory
        }

        /**
         * The parameter type is the factory nested inside DigestGatherConsentViewModel, not a
         * plain Factory as used by the birthdate and IBAN setters.
         */
        @JvmStatic
        fun injectGatherConsentViewModelFactory(
            instance: DigestLoginActivity,
            digestGatherConsentViewModelFactory: DigestGatherConsentViewModel.DigestGatherConsentViewModelFactory
        ) {
            instance.digestGatherConsentViewModelFactory = digestGatherConsentViewModelFactory
        }

        @JvmStatic
        fun injectIbanViewModelFactory(
            instance: DigestLoginActivity,
            digestIbanViewModelFactory: IbanDigestViewModel.Factory
        ) {
            instance.digestIbanViewModelFactory = digestIbanViewModelFactory
        }

        /**
         * DigestLimitsViewModel.Factory belongs to the digest limits step. It is separate from the
         * two basic-limits factories set further down, which come from other limits packages.
         */
        @JvmStatic
        fun injectLimitsViewModelFactory(
            instance: DigestLoginActivity,
            digestLimitsViewModelFactory: DigestLimitsViewModel.Factory
        ) {
            instance.digestLimitsViewModelFactory = digestLimitsViewModelFactory
        }

        @JvmStatic
        fun injectDigestNavigator(
            instance: DigestLoginActivity,
            digestNavigator: DigestNavigator
        ) {
            instance.digestNavigator = digestNavigator
        }

        /**
         * Receives the DepositThresholdFactory nested in DepositThresholdDigestViewModel and
         * stores it under the activity's threshold property.
         */
        @JvmStatic
        fun injectThresholdViewModelFactory(
            instance: DigestLoginActivity,
            digestThresholdViewModelFactory: DepositThresholdDigestViewModel.DepositThresholdFactory
        ) {
            instance.digestThresholdViewModelFactory = digestThresholdViewModelFactory
        }

        @JvmStatic
        fun injectTncViewModelFactory(
            instance: DigestLoginActivity,
            digestTncViewModelFactory: TncViewModel.Factory
        ) {
            instance.digestTncViewModelFactory = digestTncViewModelFactory
        }

        @JvmStatic
        fun injectDigestViewModelFactory(
            instance: DigestLoginActivity,
            digestViewModelFactory: DigestViewModel.Factory
        ) {
            instance.digestViewModelFactory = digestViewModelFactory
        }

        /**
         * The property is named a factory, but the value stored is a
         * LimitsProfileViewModel.ProfileViewProvider from the limits profile "fr" package.
         */
        @JvmStatic
        fun injectFrBasicLimitsViewModelFactory(
            instance: DigestLoginActivity,
            frBasicLimitsViewModelFactory: LimitsProfileViewModel.ProfileViewProvider
        ) {
            instance.frBasicLimitsViewModelFactory = frBasicLimitsViewModelFactory
        }

        @JvmStatic
        fun injectLogoHeaderViewModelFactory(
            instance: DigestLoginActivity,
            logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory
        ) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }

        /**
         * Stores a LimitsViewModel.ViewModelBinding. The property is named a factory, but its type
         * differs from the one taken by the fr setter above.
         */
        @JvmStatic
        fun injectPlBasicLimitsViewModelFactory(
            instance: DigestLoginActivity,
            plBasicLimitsViewModelFactory: LimitsViewModel.ViewModelBinding
        ) {
            instance.plBasicLimitsViewModelFactory = plBasicLimitsViewModelFactory
        }
    }
}
