/*
 * Lets TabLayout turn each added child into a tab, then updates the newest tab, at tabCount - 1,
 * through updateTabForView. That step copies the child's ViewTagKeys.tag value onto the tab's
 * view. For a TextResourceTabItem that has a resource id, it also replaces the tab text with that
 * resource. The update must run after super.addView, because the tab only exists from then on.
 */
package app.ui.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import app.view.transformer.ViewTagKeys

/**
 * A [TabLayout] that copies view tags to its tabs and sets tab text from [TextResourceTabItem] children.
 */
class TextResourceTabLayout(
    context: Context,
    attrs: AttributeSet?,
) : TabLayout(context, attrs) {

    override fun addView(child: View?) {
        super.addView(child)
        updateTabForView(child, tabCount - 1)
    }

    override fun addView(child: View?, index: Int) {
        super.addView(child, index)
        // TabLayout appends the tab at the end whatever the index, so the last tab is updated.
        updateTabForView(child, tabCount - 1)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        updateTabForView(child, tabCount - 1)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        updateTabForView(child, tabCount - 1)
    }

    private fun copyTagToTab(view: View?, index: Int) {
        val tabForView: TabLayout.Tab = getTabAt(index) ?: return
        val tabCustomView = tabForView.view ?: return
        // A null child or an absent tag sets null, which clears any earlier tag on the tab view.
        tabCustomView.setTag(ViewTagKeys.tag, view?.getTag(ViewTagKeys.tag))
    }

    private fun updateTabForView(view: View?, index: Int) {
        copyTagToTab(view, index)
        setTabTextFromView(view, index)
    }

    private fun setTabTextFromView(view: View?, index: Int) {
        // Plain TabItem children stop here and keep the text TabLayout already set.
        val textResourceTabItem = view as? TextResourceTabItem ?: return
        val textResourceId = textResourceTabItem.textResourceId ?: return
        val tab = getTabAt(index) ?: return
        tab.setText(context.resources.getText(textResourceId))
    }
}
