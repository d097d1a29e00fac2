/*
 * Holds one app-wide ViewTransformerRegistry, filled on first access with default transformers and
 * two tab view creators; install adds more, and since transformers are keyed by view type, one
 * whose type is already registered replaces the default.
 */
package app.view.transformer

import app.tabs.inflater.PlainTabInflater
import app.tabs.inflater.TextTabInflater
import dev.b3nedikt.reword.transformer.SearchViewViewTransformer
import dev.b3nedikt.reword.transformer.SupportToolbarViewTransformer
import dev.b3nedikt.reword.transformer.BottomNavigationViewViewTransformer
import dev.b3nedikt.reword.transformer.TextInputLayoutViewTransformer
import dev.b3nedikt.reword.transformer.CollapsingToolbarLayoutViewTransformer
import dev.b3nedikt.reword.transformer.SwitchCompatViewTransformer
import dev.b3nedikt.reword.transformer.ViewViewTransformer
import dev.b3nedikt.reword.transformer.NavigationViewViewTransformer
import dev.b3nedikt.reword.transformer.TextViewViewTransformer
import dev.b3nedikt.reword.transformer.ToolbarViewTransformer
import dev.b3nedikt.reword.transformer.ViewTransformer

object ReWordInstaller {
    /**
     * Kotlin's default lazy is synchronized, so this setup runs once, on the first read of
     * registry.
     */
    private val transformerRegistry by lazy {
        ViewTransformerRegistry().apply {
            // Insertion order matters: for a view whose exact class has no entry, the registry
            // picks the first transformer in this order that the view is an instance of.
            addTransformer(TextViewViewTransformer)
            addTransformer(ToolbarViewTransformer)
            addTransformer(SupportToolbarViewTransformer)
            addTransformer(BottomNavigationViewViewTransformer)
            addTransformer(NavigationViewViewTransformer)
            addTransformer(TextInputLayoutViewTransformer)
            addTransformer(CollapsingToolbarLayoutViewTransformer)
            addTransformer(SwitchCompatViewTransformer)
            addTransformer(SearchViewViewTransformer)
            addTransformer(ViewViewTransformer)
            // Creators are tried in this order when tag names are matched.
            addViewCreator(TextTabInflater)
            addViewCreator(PlainTabInflater)
        }
    }

    val registry: ViewTransformerRegistry
        get() = transformerRegistry

    @JvmStatic
    fun install(vararg viewTransformer: ViewTransformer) {
        viewTransformer.forEach(registry::addTransformer)
    }
}
