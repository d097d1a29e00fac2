/*
 * Keeps view transformers keyed by view class and an ordered list of tab view creators, used to
 * create views by tag name and to transform inflated views.
 */
package app.view.transformer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.tabs.inflater.TabInflater
import dev.b3nedikt.reword.transformer.ViewTransformer
import dev.b3nedikt.reword.util.extractAttributes

class ViewTransformerRegistry {
    private val transformersByClass: MutableMap<Class<*>, ViewTransformer> = mutableMapOf()
    private val viewCreators: MutableList<TabInflater> = mutableListOf()

    private fun findTransformer(view: View): ViewTransformer? {
        // An exact class match wins; otherwise the first transformer, in insertion order, whose
        // viewType the view is an instance of.
        return transformersByClass[view.javaClass]
            ?: transformersByClass.values.find { it.viewType.isInstance(view) }
    }

    fun createView(name: String, context: Context, attrs: AttributeSet?): View? {
        // Returns null when no creator's tag name equals name.
        return viewCreators.firstOrNull { it.tagName() == name }?.createView(context, attrs)
    }

    fun addTransformer(viewTransformer: ViewTransformer) {
        // Adding a second transformer for the same viewType overwrites the first.
        transformersByClass[viewTransformer.viewType] = viewTransformer
    }

    fun addViewCreator(viewCreator: TabInflater) {
        viewCreators.add(viewCreator)
    }

    fun applyTransformer(view: View, attrs: AttributeSet): View {
        val transformer = findTransformer(view)
        if (transformer != null) {
            val attributeWrapper = attrs.extractAttributes(transformer.supportedAttributes).toMutableMap<String, Number>()
            // Stores the extracted attribute values on the view under ViewTagKeys.ATTRIBUTES
            // before transforming it.
            view.setTag(ViewTagKeys.ATTRIBUTES, attributeWrapper)
            transformer.transform(view, attributeWrapper)
        }
        return view
    }
}
