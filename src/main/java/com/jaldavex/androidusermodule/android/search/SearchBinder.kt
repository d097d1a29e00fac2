package com.jaldavex.androidusermodule.android.search

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Turns the text changes of a search field into search results. Once typing pauses, the query is
 * validated and the result reported to [onValidation] (on the main thread); a valid query is
 * searched, and a newer query (or an invalid one) drops a search that is still running.
 */
class SearchBinder(private val onValidation: (Boolean) -> Unit) {

    fun <T> bind(textChanges: Observable<CharSequence>, search: (String) -> Single<List<T>>): Observable<List<T>> =
        textChanges
            .map { it.toString().trim() }
            .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { onValidation(isValid(it)) }
            .switchMap { query ->
                if (isValid(query)) search(query).toObservable() else Observable.empty()
            }

    private fun isValid(query: String) = query.isNotEmpty()

    private companion object {
        const val DEBOUNCE_MILLIS = 300L
    }
}
