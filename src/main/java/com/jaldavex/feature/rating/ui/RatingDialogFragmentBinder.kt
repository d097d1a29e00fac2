/*
 * Sets the view model factory on a NoStoreRatingDialogFragment from static code, filling the field
 * its lazy view model reads.
 */
package com.jaldavex.feature.rating.ui

abstract class RatingDialogFragmentBinder {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: NoStoreRatingDialogFragment,
            viewModelFactory: RatingViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
