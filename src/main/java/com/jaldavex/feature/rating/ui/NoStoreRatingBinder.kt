/*
 * Assigns a given factory to the fragment's viewModelFactory property through a static call that
 * Java code can reach; the binder holds no state of its own.
 */
package com.jaldavex.feature.rating.ui

/**
 * Injects the view model factory into [StoreRatingDialogFragment].
 */
abstract class NoStoreRatingBinder {
    companion object {
        @JvmStatic
        fun bind(
            instance: StoreRatingDialogFragment,
            viewModelFactory: RatePopupViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
