/*
 * Answers to the TabLayout tag name and builds a TextResourceTabLayout in its place.
 */
package app.tabs.inflater

import android.content.Context
import android.util.AttributeSet
import app.ui.tabs.TextResourceTabLayout
import com.google.android.material.tabs.TabLayout

object PlainTabInflater : TabInflater {

    private val className = TabLayout::class.simpleName.toString()

    override fun tagName(): String {
        return className
    }

    override fun createView(
        context: Context,
        set: AttributeSet?
    ): TabLayout {

        // Passes the attribute set through unchanged, so a null set stays null.
        return TextResourceTabLayout(
            context,
            set
        )
    }
}
