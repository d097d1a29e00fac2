/*
 * Fetches the search injector from the application context, which must implement
 * SearchInjectorProvider or the cast throws.
 */
package app.search.di

import android.content.Context

fun Context.getSearchInjector(): SearchInjector =
    (applicationContext as SearchInjectorProvider).searchInjector()
