/*
 * Tab layout whose tabs each carry a custom view with a title and a number badge. addTab inflates
 * that view and appends its two TextViews to a list; setupWithViewPager fills titles from the
 * adapter by list index and hides every badge; setNumberPinValue shows or hides one badge by
 * index. The list is always appended to, whatever the tab position, and clearNumberPins empties it
 * without touching the tabs.
 */
package com.jaldavex.androidsportmodule.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.common.res.R
import com.jaldavex.sdk.extension.ViewUtils
import com.google.android.material.tabs.TabLayout

/**
 * Implementation of TabLayout with custom NumberPin
 */
class NumberPinTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private val numberPinViews: MutableList<NumberPinTabViews> = mutableListOf()

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)

        // Create and add the custom_layout view
        val customView = LayoutInflater.from(context).inflate(
            R.layout.tablayout_text_with_numberpin, tab.view, false
        )
        val title = customView.findViewById<TextView>(R.id.tablayout_numberpin_title)
        val value = customView.findViewById<TextView>(R.id.tablayout_numberpin_value)

        // Appended at the end even when position is earlier, so list index follows tab order only
        // when tabs are added in order.
        numberPinViews.add(NumberPinTabViews(title, value))
        tab.setCustomView(customView)
    }

    /** Clear the stored number pin views */
    fun clearNumberPins() {
        numberPinViews.clear()
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)

        // List index is used as the page index, so titles match pages only if the list holds one
        // entry per tab in tab order.
        numberPinViews.forEachIndexed { index, numberPinViews ->

            numberPinViews.title.text = viewPager?.adapter?.getPageTitle(index)
            ViewUtils.setVisible(numberPinViews.value, false)
        }
    }

    /** Set the value of the numberPin at index, shown only when the value is positive */
    fun setNumberPinValue(index: Int, value: Int) {
        // The index must be within the list, otherwise an IndexOutOfBoundsException is thrown; a
        // value of 0 hides the badge but still sets its text to "0".
        ViewUtils.setVisible(numberPinViews[index].value, value > 0)
        numberPinViews[index].value.text = value.toString()
    }
}
