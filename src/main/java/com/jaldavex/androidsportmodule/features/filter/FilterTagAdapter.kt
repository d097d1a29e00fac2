/*
 * Every entry gets a TagView holder; only FilterTag entries receive a label and a click handler
 * that pushes the tag into the shared subject.
 */
package com.jaldavex.androidsportmodule.features.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaldavex.tactics.tags.TagView
import io.reactivex.subjects.PublishSubject

/** The [FilterToolbar]'s tags: one [TagView] per [FilterTag]; a click on a tag is sent to [tagClicked]. */
class FilterTagAdapter(private val tagClicked: PublishSubject<FilterTag>) :
    ListAdapter<FilterUi, FilterTagAdapter.TagViewHolder>(FilterDiff) {

    class TagViewHolder(val tagView: TagView) : RecyclerView.ViewHolder(tagView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TagViewHolder(TagView(parent.context))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = getItem(position) as? FilterTag ?: return
        holder.tagView.label.text = tag.label
        /**
         * Captures this bind's tag, so a recycled holder reports the tag it currently shows.
         */
        holder.tagView.setOnClickListener { tagClicked.onNext(tag) }
    }

    /**
     * Both checks use data-class equality, so a relabelled tag is diffed as a removal plus an
     * insertion, not an update.
     */
    private object FilterDiff : DiffUtil.ItemCallback<FilterUi>() {
        override fun areItemsTheSame(oldItem: FilterUi, newItem: FilterUi) = oldItem == newItem

        override fun areContentsTheSame(oldItem: FilterUi, newItem: FilterUi) = oldItem == newItem
    }
}
