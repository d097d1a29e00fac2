// Stand-in for Compose's view binding adapter (androidx.compose.ui:ui-viewbinding, not served by the
// registries here), written from the app's calls: a ViewBinding inflated once and hosted in composition.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/** Inflates the binding with [factory] when first composed, shows its root, and runs [update] on each recomposition. */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            val host = FrameLayout(context)
            val binding = factory(LayoutInflater.from(context), host, false)
            host.addView(binding.root)
            host.tag = binding
            host
        },
        modifier = modifier,
        update = { host ->
            @Suppress("UNCHECKED_CAST")
            (host.tag as T).update()
        },
    )
}
