package com.jaldavex.androidsportmodule.features.register.picker

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import java.util.SortedMap

/**
 * Scroll listener of the picker list: once the user drags the list, the soft keyboard goes away
 * so that it does not cover the rows (and the letter index, when [indexByLetters] has sections).
 */
class IndexScrollListener(
    private val activity: Activity,
    private val indexByLetters: SortedMap<String, Int>?
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val focus = activity.currentFocus ?: return
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(focus.windowToken, 0)
        }
    }
}
