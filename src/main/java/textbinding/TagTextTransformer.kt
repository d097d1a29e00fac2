/*
 * Lets Reword retranslate a TagView's text. applyText resolves android:text or text through
 * updateTexts, and TagLabelSetter writes the result into the view's label TextView. viewType and
 * supportedAttributes declare the handled view class and attribute names.
 */
package textbinding

import android.view.View
import android.widget.TextView
import com.jaldavex.tactics.tags.TagView
import dev.b3nedikt.reword.transformer.ViewTransformer
import dev.b3nedikt.reword.util.updateTexts

object TagTextTransformer : ViewTransformer {
    override fun transform(view: View, attrs: MutableMap<String, Number>) {
        (view as TagView).applyText(attrs)
    }

    override val viewType: Class<*> get() {
        return viewClass
    }

    override val supportedAttributes: Set<String> get() {
        return attributeNames
    }

    private val viewClass = TagView::class.java
    private val attributeNames = setOf("android:text", "text")

    private class TagLabelSetter(private val label: TextView) : (CharSequence) -> Unit {
        override fun invoke(text: CharSequence) {
            updateLabel(text)
        }

        fun updateLabel(text: CharSequence) {
            label.setText(text)
        }
    }

    /**
     * The setter is built around label rather than this, so the text lands on that TextView and
     * not on the TagView itself.
     */
    fun TagView.applyText(attrs: MutableMap<String, Number>) {
        attrs.forEach { (key, value) ->
            when (key) {
                "android:text",
                "text" -> updateTexts(value.toInt(), TagLabelSetter(label))
            }
        }
    }
}
