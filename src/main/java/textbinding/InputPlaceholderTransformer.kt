/*
 * Lets Reword handle the inputField_placeholder attribute of an InputFieldComposeView. transform
 * casts the view, and applyAttributes passes the attribute's resource id to updateTexts with a
 * PlaceholderSetter. That setter receives the resulting text and hands it to applyPlaceholder.
 */
package textbinding

import android.view.View
import com.jaldavex.tactics.inputfields.InputFieldComposeView
import dev.b3nedikt.reword.transformer.ViewTransformer
import dev.b3nedikt.reword.util.updateTexts

object InputPlaceholderTransformer : ViewTransformer {
    /**
     * A view that is not an InputFieldComposeView makes this cast throw ClassCastException.
     */
    override fun transform(view: View, attrs: MutableMap<String, Number>) {
        (view as InputFieldComposeView).applyAttributes(attrs)
    }

    override val viewType: Class<*> get() {
        return viewClass
    }

    override val supportedAttributes: Set<String> get() {
        return attributeNames
    }

    private val viewClass = InputFieldComposeView::class.java
    private val attributeNames = setOf("inputField_placeholder")

    private class PlaceholderSetter(private val inputField: InputFieldComposeView) : (CharSequence) -> Unit {
        override fun invoke(placeholder: CharSequence) {
            inputField.applyPlaceholder(placeholder)
        }
    }

    private fun InputFieldComposeView.applyPlaceholder(placeholder: CharSequence) {
        placeholder.toString()
    }

    /**
     * Only the inputField_placeholder key is acted on, so any other entry in attrs is skipped and
     * an empty map does nothing.
     */
    fun InputFieldComposeView.applyAttributes(attrs: MutableMap<String, Number>) {
        attrs.forEach { (key, value) ->
            when (key) {
                "inputField_placeholder" -> updateTexts(value.toInt(), PlaceholderSetter(this))
            }
        }
    }
}
