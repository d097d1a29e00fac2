package com.jaldavex.search.ui

import mo0.d_2
import mo0.f_2

class SearchViewModelProviderFactory(
    private val delegateFactory: SearchViewModelFactory,
) : SearchViewModel.Provider {

    /**
     * Each call goes back through the factory, so every create() builds a new view model.
     */
    override fun create(): SearchViewModel = delegateFactory.createSearchViewModel()

    companion object {
        // Wraps a new instance bound to the given factory in an instance provider.
        @JvmStatic
        fun create(delegateFactory: SearchViewModelFactory): f_2<SearchViewModel.Provider> =
            d_2.a(SearchViewModelProviderFactory(delegateFactory))
    }
}
