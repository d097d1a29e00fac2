package app.view.transformer

import app.tabs.inflater.PlainTabInflater
import app.tabs.inflater.TextTabInflater
import dev.b3nedikt.reword.transformer.a_2
import dev.b3nedikt.reword.transformer.b_2
import dev.b3nedikt.reword.transformer.c_2
import dev.b3nedikt.reword.transformer.d_2
import dev.b3nedikt.reword.transformer.e_2
import dev.b3nedikt.reword.transformer.f_2
import dev.b3nedikt.reword.transformer.g_2
import dev.b3nedikt.reword.transformer.h_2
import dev.b3nedikt.reword.transformer.i_2
import dev.b3nedikt.reword.transformer.j_2
import dev.b3nedikt.reword.transformer.k_2

object ReWordInstaller {
    /**
     * Created on first access to registry, so a call to install also triggers creation. The
     * fallback lookup walks transformers in this registration order, so reordering can change
     * which one handles a subclass view.
     */
    private val transformerRegistry by lazy {
        ViewTransformerRegistry().apply {
            addTransformer(i_2)
            addTransformer(j_2)
            addTransformer(b_2)
            addTransformer(c_2)
            addTransformer(h_2)
            addTransformer(d_2)
            addTransformer(e_2)
            addTransformer(f_2)
            addTransformer(a_2)
            addTransformer(g_2)
            addViewCreator(TextTabInflater)
            // Creators are matched by tag name in this order, and the first match wins.
            addViewCreator(PlainTabInflater)
        }
    }

    val registry: ViewTransformerRegistry
        get() = transformerRegistry

    @JvmStatic
    fun install(vararg viewTransformer: k_2) {
        viewTransformer.forEach(registry::addTransformer)
    }
}
