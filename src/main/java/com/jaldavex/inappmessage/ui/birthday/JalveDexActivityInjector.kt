/*
 * Each static method assigns one dependency into the matching lateinit field of a
 * JalveDexActivity. All three must run before the activity first reads a view model, or the lazy
 * initializers fail.
 */
package com.jaldavex.inappmessage.ui.birthday

import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.DeeplinkNavigator

abstract class JalveDexActivityInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: JalveDexActivity,
            viewModelFactory: JalveDexViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: JalveDexActivity,
            deeplinkNavigator: DeeplinkNavigator
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: JalveDexActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }
    }
}
