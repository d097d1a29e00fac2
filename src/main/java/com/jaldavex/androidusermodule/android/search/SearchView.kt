/*
 * Base view for searchable lists: it inflates a search box and a RecyclerView, and subclasses
 * provide the query function, the adapter, the layout manager and the hint. Text changes from the
 * edit box go through SearchBinder together with search, and each result list is then loaded into
 * the adapter on the main thread. SearchBinder is also given searchValidation as a callback, which
 * toggles the loading indicator. Both paths end in updateResultsVisibility, so the list is shown
 * only when it has items.
 */
package com.jaldavex.androidusermodule.android.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jaldavex.androidusermodule.R
import com.jaldavex.sdk.extension.setVisible
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.layout_searchview.view.*

abstract class SearchView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    abstract fun search(query: String): Single<List<T>>
    abstract fun getSearchAdapter(): GenericAdapter<T>
    protected abstract fun getSearchLayoutManager(): RecyclerView.LayoutManager
    protected abstract fun getHint(): String

    // The adapter is created on first use and the same instance is reused afterwards.
    protected val lazySearchAdapter by lazy { getSearchAdapter() }

    // searchValidation is handed to SearchBinder here, so an override changes how SearchBinder's
    // validity signal is handled.
    private val searchBinder = SearchBinder(this::searchValidation)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_searchview, this, true)
        // Abstract methods run here during the base constructor, before the subclass's own fields
        // are set, so implementations must not rely on them.
        searchEditText.hint = getHint()

        searchRecyclerView.apply {
            adapter = lazySearchAdapter
            layoutManager = getSearchLayoutManager()
        }
        searchClearButton.setOnClickListener {
            // Clearing the text also sends a new text change into the search stream.
            searchEditText.setText(null)
        }

        val searchText = RxTextView.textChanges(searchEditText)
        // bindView ends the subscription when the view is detached from the window.
        searchBinder.bind(searchText, this::search)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe({ searchResult ->
                searchLoadingView.setVisibility(View.GONE)
                // The result is copied into a mutable list before it goes to the adapter.
                lazySearchAdapter.setItems(searchResult.toMutableList())
                updateResultsVisibility()

            }, {
                // An error hides the spinner but ends the stream, so later text changes bring no
                // more results.
                searchLoadingView.setVisibility(View.GONE)
            })
    }

    open fun searchValidation(isValid: Boolean) {
        // A valid query shows the spinner while the search runs. An invalid one hides it, empties
        // the list and so hides the results.
        searchLoadingView.setVisible(isValid)
        if (!isValid) {
            lazySearchAdapter.setItems(null)
        }
        updateResultsVisibility()
    }

    private fun updateResultsVisibility() {
        // For example, 0 items hides the list, and 1 or more shows it.
        searchRecyclerView.setVisible(lazySearchAdapter.getItemCount() > 0)
    }

    var subtitle: String? = null
        set(value) {
            field = value
            // The setter writes the value straight into the subtitle TextView, and null clears its
            // text.
            findViewById<TextView>(R.id.searchSubtitle)!!.text = value
        }
}
