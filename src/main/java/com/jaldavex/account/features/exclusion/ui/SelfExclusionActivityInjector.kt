/*
 * Member-injection helpers for JustifiedSelfExclusionActivity: each static method assigns one
 * dependency to the matching property of the given activity and overwrites any earlier value. The
 * methods do no checks and do not depend on each other, so their call order does not matter.
 * Adding a dependency to the activity means adding another method here.
 */
package com.jaldavex.account.features.exclusion.ui

import account.MyAccountNavigator
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.HeaderViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator
import app.format.SecureWindowApplier

abstract class SelfExclusionActivityInjector {
	companion object {
		@JvmStatic
		fun injectSecureDisplayHelper(instance: JustifiedSelfExclusionActivity,
				secureDisplayHelper: SecureWindowApplier) {
			instance.secureDisplayHelper = secureDisplayHelper
		}

		@JvmStatic
		fun injectTitleHeaderViewModelFactory(instance: JustifiedSelfExclusionActivity,
				titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory) {
			instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
		}

		@JvmStatic
		fun injectViewModelFactory(instance: JustifiedSelfExclusionActivity,
				viewModelFactory: SelfExclusionViewModel.Factory) {
			instance.viewModelFactory = viewModelFactory
		}

		@JvmStatic
		fun injectAccountNavigator(instance: JustifiedSelfExclusionActivity,
				accountNavigator: MyAccountNavigator) {
			instance.accountNavigator = accountNavigator
		}

		@JvmStatic
		fun injectFooterNavigator(instance: JustifiedSelfExclusionActivity,
				footerNavigator: FooterNavigator) {
			instance.footerNavigator = footerNavigator
		}

		@JvmStatic
		fun injectFooterViewModelFactory(instance: JustifiedSelfExclusionActivity,
				footerViewModelFactory: FooterViewModel.FooterContract) {
			instance.footerViewModelFactory = footerViewModelFactory
		}
	}
}
