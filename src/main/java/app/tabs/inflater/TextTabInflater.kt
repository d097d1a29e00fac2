/*
 * Builds a TextResourceTabItem for the TabItem tag and stores the extracted text attributes as a
 * view tag.
 */
package app.tabs.inflater

import android.content.Context
import android.util.AttributeSet
import app.ui.tabs.TextResourceTabItem
import app.view.transformer.ViewTagKeys
import com.google.android.material.tabs.TabItem
import dev.b3nedikt.reword.util.extractAttributes

object TextTabInflater : TabInflater {

    private val textAttrs = setOf("text", "android:text")

    private val className = TabItem::class.simpleName.toString()

    override fun tagName(): String {
        return className
    }

    override fun createView(
        context: Context,
        set: AttributeSet?
    ): TabItem {
        // A null set gives null attrs, so the item gets null text and a null tag.
        val attrs = set?.extractAttributes(textAttrs)
        // Only the first extracted entry's value becomes the text.
        return TextResourceTabItem(
            context,
            set,
            attrs?.toList()?.firstOrNull()?.second
        ).apply {
            setTag(ViewTagKeys.attrs, attrs)
        }
    }
}
