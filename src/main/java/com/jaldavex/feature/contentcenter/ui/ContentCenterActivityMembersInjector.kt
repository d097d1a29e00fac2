/*
 * Static setters that assign each injected dependency to the matching lateinit field of
 * ContentCenterActivity, one setter per field. They do no checking of their own, and the
 * activity's lazy view models need the two factory fields set before first use.
 */
package com.jaldavex.feature.contentcenter.ui

import com.jaldavex.toolbar.TitleHeaderViewModel
import deeplink.DeeplinkNavigator

/**
 * No instance is ever needed, since every member lives in the companion and is exposed as a Java
 * static.
 */
abstract class ContentCenterActivityMembersInjector {
    companion object {
        @JvmStatic
        fun injectNavigator(instance: ContentCenterActivity, navigator: ContentCenterNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: ContentCenterActivity,
            deeplinkNavigator: DeeplinkNavigator
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ContentCenterActivity,
            viewModelFactory: ContentCenterViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: ContentCenterActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }
    }
}
