package app.search.di

import com.jaldavex.search.ui.SearchViewModel

/** What the search bar of the Sports pages takes from the app's graph: its view model factory. */
interface SearchInjector {
    fun searchViewModelFactory(): SearchViewModel.Factory
}

/** The application, which holds the app's graph and hands the search its injector. */
interface SearchInjectorProvider {
    fun searchInjector(): SearchInjector
}
