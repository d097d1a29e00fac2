/*
 * Assigns the view model factory to a PermissionsFragment, filling the lateinit field the fragment
 * reads when it creates its view model.
 */
package com.jaldavex.camera.ui.permissions

import com.jaldavex.camera.ui.permissions.PermissionsViewModel.PermissionsViewModelFactory

abstract class PermissionsFragmentInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: PermissionsFragment,
            viewModelFactory: PermissionsViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
