/*
 * Sets the activity's two injected factory fields from outside the class through one static setter
 * per field. This relies on those fields being internal and mutable, and each setter simply
 * overwrites whatever value was there.
 */
package com.jaldavex.androidsportmodule.features.main.moregame

import com.jaldavex.toolbar.MainHeaderViewModel

internal abstract class MoreGameActivityMembersInjector {

    companion object {

        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: MoreGameActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory
        ) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MoreGameActivity,
            viewModelFactory: MoreGameViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
