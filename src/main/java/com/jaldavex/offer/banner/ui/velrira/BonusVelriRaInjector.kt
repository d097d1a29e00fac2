/*
 * Static setters that fill the two injected factory fields of a BonusVelriRaActivity. The class is
 * abstract and has a private constructor, so only its companion functions can be used.
 */
package com.jaldavex.offer.banner.ui.velrira

import com.jaldavex.toolbar.MainHeaderViewModel

abstract class BonusVelriRaInjector private constructor() {

    companion object {
        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: BonusVelriRaActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory,
        ) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: BonusVelriRaActivity,
            viewModelFactory: VelriRaWebViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
