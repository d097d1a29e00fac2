/*
 * Assigns ReferralActivity its view model factory, title header view model factory and
 * ReferralFeatureNavigator by writing each directly to the matching activity property. @JvmStatic
 * makes each setter callable as a static method from Java.
 */
package com.jaldavex.feature.referral.ui.referral

import com.jaldavex.toolbar.TitleHeaderViewModel
import referral.ReferralFeatureNavigator

internal abstract class ReferralActivityInjector {
  companion object {
    @JvmStatic
    fun setViewModelFactory(
      instance: ReferralActivity,
      viewModelFactory: ReferralViewModel.ReferralViewModelFactory,
    ) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    fun setTitleHeaderViewModelFactory(
      instance: ReferralActivity,
      titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory,
    ) {
      instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
    }

    @JvmStatic
    fun setReferralNavigator(instance: ReferralActivity, referralNavigator: ReferralFeatureNavigator) {
      instance.referralNavigator = referralNavigator
    }
  }
}
