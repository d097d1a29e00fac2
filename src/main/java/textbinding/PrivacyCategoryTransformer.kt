/*
 * Lets Reword retranslate both texts of a PrivacyCenterCategoryView. applyText sends android:text
 * and text to a CategoryTextSetter and sends title to a CategoryTitleSetter. updateTexts resolves
 * each attribute's resource id, and the chosen setter writes the result into the view. viewType
 * and supportedAttributes tell Reword which views and attributes to route here.
 */
package textbinding

import android.view.View
import com.jaldavex.rgpd.ui.PrivacyCenterCategoryView
import dev.b3nedikt.reword.transformer.ViewTransformer
import dev.b3nedikt.reword.util.updateTexts

object PrivacyCategoryTransformer : ViewTransformer {
    override fun transform(view: View, attrs: MutableMap<String, Number>) {
        (view as PrivacyCenterCategoryView).applyText(attrs)
    }

    override val viewType: Class<*> get() {
        return viewClass
    }

    override val supportedAttributes: Set<String> get() {
        return attributeNames
    }

    private val viewClass = PrivacyCenterCategoryView::class.java
    private val attributeNames = setOf("android:text", "text", "title")

    private class CategoryTextSetter(private val view: PrivacyCenterCategoryView) : (CharSequence) -> Unit {
        override fun invoke(text: CharSequence) {
            updateText(text)
        }

        fun updateText(text: CharSequence) {
            view.setText(text)
        }
    }

    private class CategoryTitleSetter(private val view: PrivacyCenterCategoryView) : (CharSequence) -> Unit {
        override fun invoke(title: CharSequence) {
            updateTitle(title)
        }

        fun updateTitle(title: CharSequence) {
            view.setTitle(title)
        }
    }

    /**
     * A map holding both android:text and text calls updateTexts twice for the body, so the entry
     * met last in iteration order sets the final text. The title entry is handled independently of
     * both.
     */
    fun PrivacyCenterCategoryView.applyText(attrs: MutableMap<String, Number>) {
        attrs.forEach { (key, value) ->
            when (key) {
                "android:text",
                "text" -> updateTexts(value.toInt(), CategoryTextSetter(this))
                "title" -> updateTexts(value.toInt(), CategoryTitleSetter(this))
            }
        }
    }
}
