// Stand-in for the Reword library (dev.b3nedikt.reword, not served by any registry), written from the app's calls:
// the transformers for the platform, AppCompat and Material views whose texts come from layout attributes.
package dev.b3nedikt.reword.transformer

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import dev.b3nedikt.reword.util.updateTexts

/** One view class and, per attribute name (with or without its namespace prefix), what to set from the resource. */
abstract class AttributeViewTransformer<V : View>(
    private val viewClass: Class<V>,
    private val setters: Map<String, (V, Int) -> Unit>,
) : ViewTransformer {

    override fun transform(view: View, attrs: MutableMap<String, Number>) {
        @Suppress("UNCHECKED_CAST")
        val typed = view as V
        attrs.forEach { (name, id) -> setters[name.substringAfter(':')]?.invoke(typed, id.toInt()) }
    }

    override val viewType: Class<*> get() = viewClass

    override val supportedAttributes: Set<String> get() = setters.keys.flatMapTo(mutableSetOf()) { listOf(it, "android:$it", "app:$it") }
}

private fun <V : View> text(set: V.(CharSequence) -> Unit): (V, Int) -> Unit =
    { view, id -> view.updateTexts(id) { view.set(it) } }


object TextViewViewTransformer : AttributeViewTransformer<TextView>(
    TextView::class.java,
    mapOf("text" to text { setText(it) }, "hint" to text { hint = it }),
)

object ToolbarViewTransformer : AttributeViewTransformer<android.widget.Toolbar>(
    android.widget.Toolbar::class.java,
    mapOf("title" to text { title = it }, "subtitle" to text { subtitle = it }),
)

object SupportToolbarViewTransformer : AttributeViewTransformer<androidx.appcompat.widget.Toolbar>(
    androidx.appcompat.widget.Toolbar::class.java,
    mapOf("title" to text { title = it }, "subtitle" to text { subtitle = it }),
)

/** The menu items' titles are read again by inflating the menu resource anew. */
object BottomNavigationViewViewTransformer : AttributeViewTransformer<BottomNavigationView>(
    BottomNavigationView::class.java,
    mapOf("menu" to { view, id -> view.menu.clear(); view.inflateMenu(id) }),
)

object NavigationViewViewTransformer : AttributeViewTransformer<NavigationView>(
    NavigationView::class.java,
    mapOf("menu" to { view, id -> view.menu.clear(); view.inflateMenu(id) }),
)

object TextInputLayoutViewTransformer : AttributeViewTransformer<TextInputLayout>(
    TextInputLayout::class.java,
    mapOf("hint" to text { hint = it }, "helperText" to text { helperText = it }),
)

object CollapsingToolbarLayoutViewTransformer : AttributeViewTransformer<CollapsingToolbarLayout>(
    CollapsingToolbarLayout::class.java,
    mapOf("title" to text { title = it }),
)

object SwitchCompatViewTransformer : AttributeViewTransformer<SwitchCompat>(
    SwitchCompat::class.java,
    mapOf("text" to text { setText(it) }, "textOn" to text { textOn = it }, "textOff" to text { textOff = it }),
)

object SearchViewViewTransformer : AttributeViewTransformer<SearchView>(
    SearchView::class.java,
    mapOf("queryHint" to text { queryHint = it }),
)

/** Any other view: its content description. */
object ViewViewTransformer : AttributeViewTransformer<View>(
    View::class.java,
    mapOf("contentDescription" to text { contentDescription = it }),
)
