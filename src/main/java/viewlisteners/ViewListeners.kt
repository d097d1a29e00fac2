/*
 * Keeps a list of attach listeners on each view in a view tag and dispatches those lists across a
 * view tree. It also stores a boolean tagged flag and can check whether any ancestor is tagged.
 * Reading a view's list creates one when absent.
 */
package viewlisteners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children

private val listenersTagKey = R.id.view_tree_view_attach_listener_tag
private val taggedKey = R.id.view_tree_view_attach_listener_tagged

fun View.addAttachListener(listener: AttachListener) {
    getListeners().add(listener)
}

fun View.dispatchAttached() {
    // Covers the view itself and all its descendants, whereas dispatchChildrenAttached reaches
    // direct children only.
    allViews.forEach { child ->
        child.getListeners().dispatch()
    }
}

fun ViewGroup.dispatchChildrenAttached() {
    children.forEach { child ->
        child.getListeners().dispatch()
    }
}

// The listener list is stored lazily in the view's tags.
private fun View.getListeners() = this.getTag(listenersTagKey) as? ListenerList
    ?: ListenerList().also { this.setTag(listenersTagKey, it) }

fun View.isTagged(): Boolean {
    return getTag(taggedKey) as? Boolean ?: false
}

fun View.hasTaggedParent(): Boolean {
    // Ancestors are parents, which need not be Views, hence the type check.
    return ancestors.any {
        it is View && it.isTagged()
    }
}

fun View.removeAttachListener(listener: AttachListener) {
    getListeners().remove(listener)
}

fun View.setTagged(value: Boolean) {
    setTag(taggedKey, value)
}
