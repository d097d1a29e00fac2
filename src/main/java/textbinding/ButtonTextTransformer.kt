/*
 * Lets the Reword library retranslate ButtonView text. transform receives a map of attribute names
 * to resource ids, and applyText sends each supported entry through updateTexts to a
 * ButtonTextSetter, which writes the resulting text into the button. viewType and
 * supportedAttributes declare which view class and attributes this object handles.
 */
package textbinding

import android.view.View
import com.jaldavex.tactics.buttons.ButtonView
import dev.b3nedikt.reword.transformer.ViewTransformer
import dev.b3nedikt.reword.util.updateTexts

object ButtonTextTransformer : ViewTransformer {
    /**
     * The view must be a ButtonView, because any other view makes the cast throw
     * ClassCastException.
     */
    override fun transform(view: View, attrs: MutableMap<String, Number>) {
        (view as ButtonView).applyText(attrs)
    }

    override val viewType: Class<*> get() {
        return viewClass
    }

    override val supportedAttributes: Set<String> get() {
        return attributeNames
    }

    private val viewClass = ButtonView::class.java
    private val attributeNames = setOf("android:text", "text")

    private class ButtonTextSetter(private val button: ButtonView) : (CharSequence) -> Unit {
        override fun invoke(string: CharSequence) {
            updateText(string)
        }

        fun updateText(text: CharSequence) {
            button.setText(text)
        }
    }

    fun ButtonView.applyText(attrs: MutableMap<String, Number>) {
        attrs.forEach { (key, value) ->
            when (key) {
                "android:text",
                "text" -> updateTexts(value.toInt(), ButtonTextSetter(this))
            }
        }
    }
}
