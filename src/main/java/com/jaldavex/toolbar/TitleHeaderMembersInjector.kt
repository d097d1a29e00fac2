package com.jaldavex.toolbar

abstract class TitleHeaderMembersInjector {

    companion object {
        /**
         * Sets the view model factory on the given [TitleHeader].
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: TitleHeader,
            viewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory,
        ) {
            // Plain property assignment, so the factory must be injected before the header reads
            // it.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
