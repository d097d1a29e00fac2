/*
 * Sets the fragment's lateinit view model factory from outside, which must happen before the
 * fragment first reads viewModel.
 */
package com.jaldavex.camera.ui.ibanocr

abstract class IbanOcrFragmentInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
                instance: IbanOcrFragment,
                viewModelFactory: IbanOcrViewModel.IbanOcrViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
