package app.tabs.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Creates the view for one layout tag in place of the normal inflation (ViewTransformerRegistry matches by
 * [tagName]).
 */
interface TabInflater {
    fun tagName(): String

    fun createView(context: Context, set: AttributeSet?): View
}
