/*
 * Static setters that assign the toolbar factory and the view-model factory to a VelriRaActivity
 * instance. Each call overwrites the current field value, and the class itself cannot be
 * instantiated.
 */
package com.jaldavex.offer.banner.ui.velrira

import com.jaldavex.toolbar.MainHeaderViewModel

abstract class VelriRaInjector private constructor() {

    companion object {
        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: VelriRaActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory,
        ) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(instance: VelriRaActivity, viewModelFactory: VelriRaViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
