/*
 * Lists the towns found for a search. In each row's label, the first match of the typed query is
 * set in bold. setSearchQuery only stores the query, so the bold takes effect on the next bind,
 * such as the full refresh that setTowns triggers.
 */
package com.jaldavex.androidsportmodule.features.register.town

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.features.register.picker.pickerRow
import com.jaldavex.androidusermodule.domain.town.Town

/**
 * The towns found for the typed name ("city postal code", the typed part in bold); a tap hands
 * the town to [onTownSelected].
 */
class TownAdapter(
    private val context: Context,
    private val onTownSelected: (Town) -> Unit
) : RecyclerView.Adapter<TownAdapter.TownViewHolder>() {

    private var towns: List<Town> = emptyList()
    private var searchQuery: String = ""

    fun setSearchQuery(query: String) {
        // The query is trimmed, so that surrounding spaces do not keep the match from being found.
        searchQuery = query.trim()
    }

    fun setTowns(towns: MutableList<Town>?) {
        // A null list shows as no rows.
        this.towns = towns.orEmpty()
        notifyDataSetChanged()
    }

    /** What the empty list says: nothing found for the typed name, or what to type. */
    fun getEmptyText(isActive: Boolean): String =
        context.getString(if (isActive) R.string.SEARCH_EMPTY_TITLE else R.string.townPlaceholder)

    /**
     * Black for an active search, grey for the placeholder.
     */
    fun getEmptyTextColor(isActive: Boolean): Int =
        ContextCompat.getColor(context, if (isActive) R.color.black else R.color.grey)

    override fun getItemCount(): Int = towns.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TownViewHolder = TownViewHolder(pickerRow(context))

    override fun onBindViewHolder(holder: TownViewHolder, position: Int) {
        val town = towns[position]
        val label = town.toString()
        val text = SpannableString(label)
        // indexOf finds an empty query at 0, hence the isNotEmpty guard. Only the first
        // case-insensitive match is bolded, so the query "lis" in "Lisboa" bolds characters 0 to
        // 3.
        val start = label.indexOf(searchQuery, ignoreCase = true)
        if (searchQuery.isNotEmpty() && start >= 0) {
            text.setSpan(StyleSpan(Typeface.BOLD), start, start + searchQuery.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.label.text = text
        // The listener is set again on each bind, so a recycled row hands over the town it now
        // shows.
        holder.label.setOnClickListener { onTownSelected(town) }
    }

    class TownViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
