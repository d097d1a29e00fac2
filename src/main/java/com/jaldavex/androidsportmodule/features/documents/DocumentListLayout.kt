/*
 * Lays out a caller-supplied list of views vertically, rebuilding all children on each
 * populateViews call. It can show an empty-state text, separators between items and a toggle row
 * that limits the list to its first three items until expanded. The expanded state lives in this
 * view. Clicking the toggle flips it, rebuilds from the same list and then reports the new state
 * through onSeeMoreClick. hasSeparator, emptyText and hasSeeMore are read only inside
 * populateViews, so set them before calling it.
 */
package com.jaldavex.androidsportmodule.features.documents

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.resources.ColorRes
import app.core.resources.DimenIds
import app.core.resources.LayoutIds
import app.core.resources.StringIds
import app.core.resources.ViewIds

class DocumentListLayout
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Receives the new expanded state after the list has already been rebuilt for it.
    var onSeeMoreClick: ((Boolean) -> Unit)? = null
    var hasSeparator = false
    var emptyText: String? = null
    var hasSeeMore: Boolean = false
    // Kept across populateViews calls; only a click on the toggle row changes it.
    private var seeMoreExpanded: Boolean = false
    // Lazy, so the dimension is resolved on first use rather than during construction.
    private val spacing: Int by lazy {
        resources.getDimensionPixelSize(DimenIds.documentsMargin)
    }

    init {
        orientation = VERTICAL
    }

    // The toggle row captures the list it was built from, so a click rebuilds with the same views.
    // When expanded it shows the "see less" text and its arrow rotated 180 degrees.
    private fun createSeeMoreView(views: List<View>): View {
        val seeMore = LayoutInflater.from(context)
            .inflate(LayoutIds.item_document_seemore, null) as LinearLayout
        seeMore.requireViewById<TextView>(ViewIds.seeMoreText).setText(
            when {
                seeMoreExpanded -> StringIds.documents_status_seeless
                else -> StringIds.documents_status_seemore
            }
        )
        seeMore.requireViewById<ImageView>(ViewIds.seeMoreImage).rotation =
            (if (seeMoreExpanded) 180.0 else 0.0).toFloat()

        seeMore.setOnClickListener {
            seeMoreExpanded = !seeMoreExpanded
            populateViews(views)
            onSeeMoreClick?.invoke(seeMoreExpanded)
        }

        return seeMore
    }

    private fun getSeparatorView(): View {
        return View(context).apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.greyLighter
                )
            )
            // Full width and separatorHeight tall, inset on both sides by the same spacing used as
            // item padding.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(DimenIds.separatorHeight)
            ).also {
                it.setMargins(spacing, 0, spacing, 0)
            }
        }
    }

    fun populateViews(views: List<View>) {
        // Clearing first keeps repeated calls from stacking children, and it detaches the passed
        // views so they can be added again.
        removeAllViews()
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // An empty list with a null emptyText adds nothing, leaving the layout empty.
        if (views.isEmpty() && emptyText != null) {
            val view = LayoutInflater.from(context)
                .inflate(LayoutIds.item_document_text, null) as TextView
            view.setPadding(spacing, spacing, spacing, spacing)
            view.gravity = Gravity.CENTER
            view.text = emptyText
            addView(view, params)
        } else {
            views.forEachIndexed { index, view ->
                if (hasSeeMore && index > 2 && !seeMoreExpanded) {
                    addView(createSeeMoreView(views))
                    return
                }

                // The childCount check puts no separator above the first item, and none is added
                // before a collapsed toggle row.
                if (hasSeparator && childCount > 0) {
                    addView(getSeparatorView())
                }

                // This overwrites any padding the caller set on the view.
                view.setPadding(spacing, spacing, spacing, spacing)
                addView(view, params)

                // When expanded, the toggle row (now "see less") is appended after the last item
                // instead.
                if (hasSeeMore && index == views.lastIndex && seeMoreExpanded) {
                    addView(createSeeMoreView(views))
                }
            }
        }
    }

    companion object
}
