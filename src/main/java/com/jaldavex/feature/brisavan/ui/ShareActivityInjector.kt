/*
 * Static helpers that let injection code set three dependencies on a ShareActivity: its screen
 * view model factory, its logo header factory and its screenshot observer.
 */
package com.jaldavex.feature.brisavan.ui

import com.jaldavex.toolbar.LogoHeaderViewModel
import screenshot.MediaStoreObserver

public abstract class ShareActivityInjector {
  public companion object {
    @JvmStatic
    public fun injectViewModelFactory(instance: ShareActivity,
        viewModelFactory: ShareScreenViewModel.ShareScreenViewModelFactory) {
      // Assigns the property directly, so a second call replaces the earlier value, and the three
      // setters can run in any order.
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun injectLogoHeaderViewModelFactory(instance: ShareActivity,
        logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory) {
      instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
    }

    @JvmStatic
    public fun injectScreenshotInterceptor(instance: ShareActivity,
        screenshotInterceptor: MediaStoreObserver) {
      instance.screenshotInterceptor = screenshotInterceptor
    }
  }
}
