package com.jaldavex.search.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class SearchViewModelProviderFactory(
    private val delegateFactory: SearchViewModelFactory,
) : SearchViewModel.Factory {

    /**
     * Each call goes back through the factory, so every create() builds a new view model.
     */
    override fun create(): SearchViewModel = delegateFactory.createSearchViewModel()

    companion object {
        // Wraps a new instance bound to the given factory in an instance provider.
        @JvmStatic
        fun create(delegateFactory: SearchViewModelFactory): Provider<SearchViewModel.Factory> =
            InstanceFactory.create(SearchViewModelProviderFactory(delegateFactory))
    }
}
