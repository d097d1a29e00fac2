/*
 * Companion-object setters that inject dependencies into a LimitsActivity after construction; each
 * one only assigns a single factory to the matching field of the given instance, so a second call
 * replaces the earlier value.
 */
package com.jaldavex.feature.limits.ui.universe

import com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel

/**
 * Sets the factories of [LimitsActivity].
 */
abstract class LimitsActivityInjector {
    companion object {
        /**
         * JvmStatic makes these callable as static methods of LimitsActivityInjector from Java
         * code.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: LimitsActivity,
            viewModelFactory: LimitsViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectFrBasicLimitsViewModelFactory(
            instance: LimitsActivity,
            frBasicLimitsViewModelFactory: LimitsProfileViewModel.ProfileViewProvider,
        ) {
            // A ProfileViewProvider is stored in the frBasicLimitsViewModelFactory field.
            instance.frBasicLimitsViewModelFactory = frBasicLimitsViewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: LimitsActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }
    }
}
