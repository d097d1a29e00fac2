package com.jaldavex.androidusermodule.android.search

import androidx.recyclerview.widget.RecyclerView

/**
 * The list adapter of a [SearchView]: it holds the last search result, which [setItems] replaces as a
 * whole (null empties the list). Subclasses create and bind the rows of their item type.
 */
abstract class SearchAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val items: MutableList<T> = mutableListOf()

    fun setItems(newItems: List<T>?) {
        items.clear()
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}

/** The name [SearchView] gives its adapter. */
typealias GenericAdapter<T> = SearchAdapter<T>
