/*
 * Wraps another RecyclerView adapter and shows it with header rows put between its items, mapping
 * each list position either to a header or to a position of the wrapped adapter. setSections fixes
 * where each header sits, and the position lookups read those headers in key order. View types of
 * the wrapped adapter are shifted up by one so that type 0 is free for headers. Any change
 * reported by the wrapped adapter is passed on as a full refresh.
 */
package com.jaldavex.androidsportmodule.features.register

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps a list adapter and puts a header row (sectionLayout, its title in sectionTextId) before
 * the first item of each section.
 */
class SectionAdapter(
    @LayoutRes private val sectionLayout: Int,
    @IdRes private val sectionTextId: Int,
    @Suppress("UNCHECKED_CAST") baseAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A header titled [title] before the item at [firstPosition] of the wrapped adapter. */
    class SectionItem(val firstPosition: Int, val title: CharSequence) {
        /**
         * Set by setSections to where the header sits once the headers before it are counted.
         */
        internal var sectionedPosition = 0
    }

    /**
     * The cast drops the out-projection so that the holders this wrapper creates can be handed
     * back to the wrapped adapter.
     */
    @Suppress("UNCHECKED_CAST")
    private val baseAdapter = baseAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    /**
     * Headers keyed by their position in the sectioned list; setSections adds them in rising key
     * order.
     */
    private val sections = SparseArray<SectionItem>()

    init {
        // Adding a header shifts every later item by one, so a change at one base position has no
        // matching single sectioned position; every event becomes a full refresh.
        this.baseAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    /** Replaces the headers; they are placed in the order of their first positions. */
    fun setSections(vararg sectionItems: SectionItem) {
        sections.clear()
        // offset is the number of headers placed before this one. For headers at base positions 0
        // and 3, the first lands at 0 and the second at 3+1=4. Two headers with the same first
        // position land on consecutive positions.
        sectionItems.sortedBy { it.firstPosition }.forEachIndexed { offset, section ->
            section.sectionedPosition = section.firstPosition + offset
            sections.append(section.sectionedPosition, section)
        }
        notifyDataSetChanged()
    }

    private fun isSectionHeader(position: Int) = sections.get(position) != null

    /**
     * Subtracts the number of headers at or before the position. With headers at 0 and 4, position
     * 5 maps to 5-2=3 and position 2 maps to 2-1=1.
     */
    private fun toBasePosition(sectionedPosition: Int): Int {
        var offset = 0
        for (i in 0 until sections.size()) {
            if (sections.valueAt(i).sectionedPosition > sectionedPosition) break
            offset++
        }
        return sectionedPosition - offset
    }

    /**
     * One row per wrapped item plus one per header.
     */
    override fun getItemCount(): Int = baseAdapter.itemCount + sections.size()

    /**
     * The +1 keeps wrapped view types off SECTION_TYPE; onCreateViewHolder undoes the shift.
     */
    override fun getItemViewType(position: Int): Int =
        if (isSectionHeader(position)) SECTION_TYPE else baseAdapter.getItemViewType(toBasePosition(position)) + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == SECTION_TYPE) {
            SectionViewHolder(LayoutInflater.from(parent.context).inflate(sectionLayout, parent, false), sectionTextId)
        } else {
            baseAdapter.onCreateViewHolder(parent, viewType - 1)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only header positions get a SECTION_TYPE holder, so the cast below matches the holder
        // made for that view type.
        if (isSectionHeader(position)) {
            (holder as SectionViewHolder).title.text = sections.get(position).title
        } else {
            baseAdapter.onBindViewHolder(holder, toBasePosition(position))
        }
    }

    private class SectionViewHolder(view: android.view.View, @IdRes textId: Int) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(textId)
    }

    private companion object {
        const val SECTION_TYPE = 0
    }
}
