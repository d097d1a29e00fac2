/*
 * Displays a filter button beside a horizontally scrolling row of filter tags, with an edge shadow
 * that appears only when the tags overflow the row. Callers set the button listener, push tag
 * lists through submitFilters and observe tag clicks through tagClicked, which exposes the subject
 * the adapter emits into. The button label comes from the android:text attribute. Attaching
 * installs the listener and item animator and detaching removes them, so the stored listener field
 * lets a re-attached toolbar restore the button's handler.
 */
package com.jaldavex.androidsportmodule.features.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.jaldavex.androidsportmodule.R
import com.jaldavex.sdk.extension.toGone
import com.jaldavex.sdk.extension.toVisible
import com.jaldavex.sdk.extension.use
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FilterToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Falls back to R.string.filter when the layout sets no android:text.
     */
    @StringRes
    private var filterTextRes = R.string.filter

    private var filterClickListener: View.OnClickListener? = null

    /**
     * The adapter pushes clicked tags into this subject, and tagClicked hands it out typed as an
     * Observable.
     */
    private val tagClickSubject = PublishSubject.create<FilterTag>()
    private val tagAdapter =
        FilterTagAdapter(
            tagClickSubject
        )

    /**
     * Rechecks the shadow each time an item animation finishes, because the row's scrollable
     * extent changes as tags are added, removed or moved.
     */
    private val itemAnimator = object : DefaultItemAnimator() {
        override fun onAnimationFinished(viewHolder: RecyclerView.ViewHolder) {
            updateShadowVisibility()
        }
    }


    init {
        LayoutInflater.from(context).inflate(R.layout.filter_toolbar, this, true)

        val a = context.obtainStyledAttributes(attrs, R.styleable.FilterToolbar)

        a.use { mTypedArray ->
            filterTextRes = mTypedArray.getResourceId(
                R.styleable.FilterToolbar_android_text,
                R.string.filter
            )
        }
        requireViewById<TextView>(R.id.filter_btn).setText(filterTextRes)
        requireViewById<RecyclerView>(R.id.filter_tag_container).adapter = tagAdapter
    }

    /**
     * Hides the shadow only when the row can scroll neither left (-1) nor right (1), that is when
     * all tags fit. If it can scroll either way, the shadow is shown.
     */
    fun updateShadowVisibility() {
        if (!requireViewById<RecyclerView>(R.id.filter_tag_container).canScrollHorizontally(-1) && !requireViewById<RecyclerView>(R.id.filter_tag_container).canScrollHorizontally(
                1
            )) {
            requireViewById<ImageView>(R.id.filter_tag_container_shadow).toGone()
        } else {
            requireViewById<ImageView>(R.id.filter_tag_container_shadow).toVisible()
        }
    }

    /**
     * Restores what onDetachedFromWindow cleared, including a listener set earlier through
     * setOnFilterClickListener, and sets the shadow for the current content.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requireViewById<RecyclerView>(R.id.filter_tag_container).itemAnimator = itemAnimator
        requireViewById<TextView>(R.id.filter_btn).setOnClickListener(filterClickListener)
        updateShadowVisibility()
    }

    /**
     * Clears the click listener, the child views and the animator so the detached view holds no
     * outside listener. onAttachedToWindow puts the listener and the animator back if the view is
     * attached again.
     */
    override fun onDetachedFromWindow() {
        requireViewById<TextView>(R.id.filter_btn).setOnClickListener(null)
        requireViewById<RecyclerView>(R.id.filter_tag_container).removeAllViews()
        requireViewById<RecyclerView>(R.id.filter_tag_container).itemAnimator = null

        super.onDetachedFromWindow()
    }

    /**
     * The listener is stored as well as applied, so a later attach can reinstall it after a detach
     * has cleared it from the button.
     */
    fun setOnFilterClickListener(listener: View.OnClickListener) {
        filterClickListener = listener
        requireViewById<TextView>(R.id.filter_btn).setOnClickListener(listener)
    }

    /**
     * Separator items are dropped before the list reaches the adapter, so the tag row never shows
     * them.
     */
    fun submitFilters(filters: List<FilterUi>) {
        tagAdapter.submitList(filters.filter { it !is FilterSeparator })
    }

    val tagClicked: Observable<FilterTag> get() {
        return tagClickSubject
    }
}
