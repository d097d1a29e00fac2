/*
 * Static helpers that each assign one injected dependency to a TalroRoFullscreenActivity field.
 * They can reach those fields because the fields are internal and both classes share the module.
 */
package com.jaldavex.inappmessage.ui.talroro

import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.DeeplinkNavigator

internal abstract class TalroRoFullscreenActivityInjector {
    public companion object {
        @JvmStatic
        public fun injectViewModelFactory(
            instance: TalroRoFullscreenActivity,
            viewModelFactory: TalroRoViewModel.TalroRoFactory,
        ) {
            // All three helpers must run before onCreate reads these lateinit fields, or the first
            // read throws.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        public fun injectTitleHeaderViewModelFactory(
            instance: TalroRoFullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        public fun injectDeeplinkNavigator(
            instance: TalroRoFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator,
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }
    }
}
